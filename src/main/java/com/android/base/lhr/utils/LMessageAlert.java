package com.android.base.lhr.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows {@link LDialogAlert.Message}s as an AlertDialog with up to two buttons.
 */
public class LMessageAlert {
    /**
     * Mode with only the left button; its tap does not close the dialog (forced choice).
     */
    private static final int MODE_ONE_BUTTON = 2;
    private final Context context;

    public LMessageAlert(Context context) {
        this.context = context;
    }

    /**
     * Builds a Message with custom button texts.
     */
    public static LDialogAlert.Message showMessage(String title, String message, String leftText, String rightText) {
        return new LDialogAlert.Message(title, message, leftText, rightText);
    }

    /**
     * Cancelable dialog with the message centred.
     */
    public void showDialog(View contentView, LDialogAlert.Message msg, LDialogAlert.TwoBtnListener listener, int mode) {
        showDialog(contentView, msg, listener, mode, false, Gravity.CENTER, null);
    }

    /**
     * Shows the message. contentView (may be null) is shown under the message; mode 2 shows only
     * the left button and keeps the dialog open after its tap; any other mode shows both buttons,
     * and a tap closes the dialog, then runs the listener. An empty button text hides that button.
     * notCancelable blocks back and outside taps; gravity places the message text; onDismiss (may
     * be null) runs when the dialog closes.
     */
    public void showDialog(View contentView, LDialogAlert.Message msg, final LDialogAlert.TwoBtnListener listener,
                           final int mode, boolean notCancelable, int gravity,
                           DialogInterface.OnDismissListener onDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg.message)
                .setCancelable(!notCancelable)
                .setOnDismissListener(onDismiss);
        if (!TextUtils.isEmpty(msg.title))
            builder.setTitle(msg.title);
        if (contentView != null)
            builder.setView(contentView);
        if (!TextUtils.isEmpty(msg.leftText))
            builder.setNegativeButton(msg.leftText, null);
        if (mode != MODE_ONE_BUTTON && !TextUtils.isEmpty(msg.rightText))
            builder.setPositiveButton(msg.rightText, null);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!notCancelable);
        dialog.show();
        // The message view exists only after show(). It can be missing, hence the null check.
        TextView tvMessage = (TextView) dialog.findViewById(android.R.id.message);
        if (tvMessage != null)
            tvMessage.setGravity(gravity);
        View left = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (left != null)
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode 2 keeps the dialog open, so only the listener can move on.
                    if (mode != MODE_ONE_BUTTON)
                        dialog.dismiss();
                    if (listener != null)
                        listener.left();
                }
            });
        View right = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (right != null)
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before right() runs, so the listener can open another
                    // dialog.
                    dialog.dismiss();
                    if (listener != null)
                        listener.right();
                }
            });
    }
}
