package com.briverex.net.main.wisdom.interfaces;

import android.view.View;

/**
 * Declares one callback, showListDialog, that receives a View from its caller.
 */
public interface GridPicInterface {
    void showListDialog(View view);
}
