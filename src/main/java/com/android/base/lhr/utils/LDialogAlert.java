package com.android.base.lhr.utils;

/**
 * Content of a two-button message dialog (title, message, left and right button texts) and the
 * listener for its buttons; {@link LMessageAlert} shows it.
 */
public class LDialogAlert {

    /**
     * A message with the buttons "取消" (left) and "确定" (right); an empty title shows none.
     */
    public static Message showMessage(String title, String message) {
        // Left is "取消", right is "确定".
        return new Message(title, message, "取消", "确定");
    }

    /**
     * What a message dialog shows; an empty button text hides that button.
     */
    public static class Message {
        /**
         * Public and final, so a message cannot change after it is built.
         */
        public final String title, message, leftText, rightText;

        public Message(String title, String message, String leftText, String rightText) {
            this.title = title;
            this.message = message;
            this.leftText = leftText;
            this.rightText = rightText;
        }
    }

    /**
     * left() runs on the first (left) button, right() on the second.
     */
    public interface TwoBtnListener {
        /**
         * Neither method is called for a button that is hidden.
         */
        void left();

        void right();
    }
}
