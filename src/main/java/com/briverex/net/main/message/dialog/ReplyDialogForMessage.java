/*
 * A reply input dialog, pinned to the bottom edge at full width, with a hint, prefilled text and a
 * button label. A caller creates it with newInstance and then calls showDialog. showDialog stores
 * the hint and content before show, so initView can apply them when onCreateView inflates the
 * layout, and it raises the keyboard 200 ms later. Tapping the comment button passes the current
 * text to the reply listener. On dismiss, the dismiss listener receives the edit field first, and
 * then the keyboard is hidden.
 */
package com.briverex.net.main.message.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.briverex.net.R;

public class ReplyDialogForMessage extends DialogFragment
{

    /**
     * This stays null until onCreateView runs. The keyboard helpers catch the resulting exception
     * if they are called earlier.
     */
    public EditText edReply;
    TextView tvComment;
    private OnDismissListener onDismissListener;

    View view;
    String hint;
    String content;
    String commentText;

    public void setHint(String hint)
    {
        this.hint = hint;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setCommentText(String commentText)
    {
        this.commentText = commentText;
    }

    public static final ReplyDialogForMessage newInstance()
    {
        return new ReplyDialogForMessage();
    }

    public void showDialog(ReplyDialogForMessage dialog, FragmentManager fm, String hint, final String content, String commentText)
    {
        dialog.setHint(hint);
        dialog.setContent(content);
        // An empty or null label leaves commentText unchanged, so the label set earlier stays.
        if (!TextUtils.isEmpty(commentText))
        {
            setCommentText(commentText);
        }
        dialog.show(fm, "");
        // show commits the fragment transaction asynchronously, so the views do not exist yet at
        // this point. The 200 ms delay gives onCreateView time to assign edReply before focus is
        // requested.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                popupkeyboard();
            }
        }, 200);


    }

    private OnDialogReplyClickListener onDialogReplyClickListener;

    public interface OnDialogReplyClickListener
    {
        void onReplyClick(String content);
    }

    public void addDissmissListener(OnDismissListener listener)
    {
        this.onDismissListener = listener;
    }

    public interface OnDismissListener
    {
        void beforeDismiss(EditText editText);
    }

    public void addOnDialogReplyClickListerner(OnDialogReplyClickListener onDialogReplyClickListener)
    {
        this.onDialogReplyClickListener = onDialogReplyClickListener;
    }

    /**
     * 弹出软键盘
     */
    public void popupkeyboard()
    {
        try
        {
            // Focusable in touch mode lets requestFocus succeed on a touch screen, and
            // showSoftInput acts on the focused field.
            edReply.setFocusable(true);
            edReply.setFocusableInTouchMode(true);
            edReply.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) edReply.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edReply, 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hidekeyboard()
    {
        try
        {
            edReply.setFocusable(true);
            edReply.setFocusableInTouchMode(true);
            edReply.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) edReply.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding goes through the field's window token, so it has an effect only while the
            // view is still attached to a window.
            inputManager.hideSoftInputFromWindow(edReply.getWindowToken(), 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.window_article_reply, container);
        initView();
        return view;
    }

    private void initView()
    {
        tvComment = (TextView) view.findViewById(R.id.tv_comment);
        tvComment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onDialogReplyClickListener != null)
                {
                    // The text is turned into a String by concatenation. The dialog is not
                    // dismissed here, so the listener decides whether to close it.
                    onDialogReplyClickListener.onReplyClick(edReply.getText() + "");
                }
            }
        });
        edReply = (EditText) view.findViewById(R.id.et_reply);
        edReply.setHint(hint);
        // content is null in a dialog the system recreates; the field is then empty.
        edReply.setText(content);
        // Moves the cursor to the end of any prefilled text.
        edReply.setSelection(edReply.getText().length());
        tvComment.setText(commentText);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The BottomDialog style supplies the look, and the window attributes below pin the dialog
        // to the bottom edge at full width.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.window_article_reply);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        // 保证水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 设置显示位置
        window.setAttributes(wl);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The listener runs first so it can read or save the typed text while the field still
        // holds it.
        if (onDismissListener != null)
        {
            onDismissListener.beforeDismiss(edReply);
        }
        hidekeyboard();
        super.onDismiss(dialog);
        hidekeyboard();
    }

}
