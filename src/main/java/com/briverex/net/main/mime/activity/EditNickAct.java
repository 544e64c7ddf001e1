package com.briverex.net.main.mime.activity;

/**
 * Edits the user's nickname, in and out under the "nick" extra.
 */
public class EditNickAct extends EditTextAct {
    public EditNickAct() {
        // The value comes back under "nick", titled "修改昵称".
        super("nick", "修改昵称");
    }
}
