package com.briverex.net.main.mime.activity;

/**
 * Edits the user's name, in and out under the "name" extra.
 */
public class EditNameAct extends EditTextAct {
    public EditNameAct() {
        // The value comes back under "name", titled "修改姓名".
        super("name", "修改姓名");
    }
}
