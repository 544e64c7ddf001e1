package com.android.base.lhr.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text rows in a dialog at the bottom of the window; tapping row i runs listener i.
 */
public class LListAlert {

    /**
     * Shows the rows and returns the dialog; the listeners close it themselves. width and height
     * are the window's layout sizes (e.g. MATCH_PARENT, WRAP_CONTENT). The anchor view is not used.
     */
    public static AlertDialog showListDialog(View anchor, Context context, List<String> items,
                                             ArrayList<View.OnClickListener> listeners, int width, int height) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Rows are 48 dp high.
        int rowHeight = Util.DimenTrans.dip2px(context, 48);
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between rows and are 1 pixel, not 1 dp, high.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(ColorUtil._e7e7e7);
                list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setGravity(Gravity.CENTER);
            // The size is in sp.
            row.setTextSize(16);
            row.setTextColor(ColorUtil._4c4948);
            // Rows without a listener do nothing when tapped; extra listeners are ignored.
            if (listeners != null && i < listeners.size())
                row.setOnClickListener(listeners.get(i));
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(list).create();
        dialog.show();
        // The window is placed after show(), when the dialog's window layout is in use.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // width and height are window layout values such as MATCH_PARENT or WRAP_CONTENT.
        dialog.getWindow().setLayout(width, height);
        return dialog;
    }
}
