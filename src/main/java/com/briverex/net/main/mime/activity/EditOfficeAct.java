package com.briverex.net.main.mime.activity;

/**
 * Edits the user's office (work) address, in and out under the "address" extra.
 */
public class EditOfficeAct extends EditTextAct {
    public EditOfficeAct() {
        // Shares the "address" key with EditAddressAct, so their results look alike.
        super("address", "编辑办公地点");
    }
}
