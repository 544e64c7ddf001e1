/*
 * Single-method callback that passes a ParkInfo to its implementer.
 */
package com.briverex.net.main.service.iinterface;

import com.briverex.net.main.home.entity.ParkInfo;

public interface OnParkSwicthListener {
    void onParkSwicthClick(ParkInfo info);

}
