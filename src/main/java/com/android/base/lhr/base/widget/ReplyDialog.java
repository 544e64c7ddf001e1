/*
 * Bottom-anchored, full-width dialog with one text field and a send label, built from a layout in
 * onCreate. The hint, starting text and button caption given to the constructor fill it in.
 * Tapping the label passes the trimmed field text to the onFinishListener; the dialog does not
 * dismiss itself, so the listener decides whether to close it. onStart asks for the soft keyboard
 * to stay visible, and dismiss hides it again before closing.
 */
package com.android.base.lhr.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.lhr.R;

public class ReplyDialog extends AlertDialog implements View.OnClickListener {
    Context context;
    /**
     * text must not be null when the dialog is shown, because onCreate calls text.length() on it.
     */
    String hint = "", text = "", commentText = "发送";
    public EditText etReply;
    public TextView tvComment;
    onFinishListener finishListener;

    public ReplyDialog(Context context, onFinishListener finishListener,
                       String hint, String text, String commentText) {
        super(context);
        this.context = context;
        this.finishListener = finishListener;
        this.hint = hint;
        this.text = text;
        this.commentText = commentText;
    }

    @Override
    public void onClick(View v) {
        // Only the send label triggers the listener, and tvComment exists only after onCreate has
        // run.
        if (v.getId() == tvComment.getId()) {
            if (finishListener != null)
                finishListener.finish(etReply.getText().toString().trim());
        }
    }

    public ReplyDialog(Context context, onFinishListener finishListener,
                       String hint, String text) {
        // The default caption matches the field's initial value.
        this(context, finishListener, hint, text, "发送");
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, while the field still has a window
        // token.
        hideSoft(etReply);
        super.dismiss();
    }

    public void hideSoft(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // When there is no view, for example on a dismiss before onCreate set etReply, the
            // decor view's token is used instead.
            if (v != null) {
                imm.showSoftInput(v, InputMethodManager.HIDE_NOT_ALWAYS);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏键盘
            } else {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 强制隐藏键盘
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_article_reply);
        etReply = (EditText) findViewById(R.id.et_reply);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        tvComment.setOnClickListener(this);
        etReply.setHint(hint);
        etReply.setText(text);
        // Puts the cursor after the prefilled text.
        etReply.setSelection(text.length());
        tvComment.setText(commentText);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The keyboard is requested every time the dialog starts.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置显示位置
        window.setAttributes(wl);
    }

    /**
     * finish receives the trimmed text, which may be empty.
     */
    public interface onFinishListener {
        public void finish(String s);
    }
}
