package com.briverex.net.main.service.mvp_rx_retro.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Reply of the live position call; infobean is null while the bus reports no position.
 */
@Getter
@Setter
@NoArgsConstructor
public class BusRealPosition {
    /**
     * Converted only from replies with status 200, and may still be null.
     */
    private LatLon infobean;
}
