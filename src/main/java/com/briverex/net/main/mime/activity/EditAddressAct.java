package com.briverex.net.main.mime.activity;

/**
 * Edits the user's address, in and out under the "address" extra.
 */
public class EditAddressAct extends EditTextAct {
    public EditAddressAct() {
        // Shares the "address" key with EditOfficeAct, so their results look alike.
        super("address", "修改地址");
    }
}
