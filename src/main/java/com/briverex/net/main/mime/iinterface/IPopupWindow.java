/*
 * Callbacks from a popup: an item tap, given by position, child position and value, and its
 * dismissal.
 */
package com.briverex.net.main.mime.iinterface;

public interface IPopupWindow {
    void onItemOnclick(int position,int childPosition, String value);

    void onPopDismiss();
}
