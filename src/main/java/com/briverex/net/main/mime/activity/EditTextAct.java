package com.briverex.net.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;

/**
 * One text field edited for the screen that started it: the value comes in under the extra key
 * and goes back under the same key with RESULT_OK when "保存" is tapped. The caller saves it.
 */
public abstract class EditTextAct extends BaseAct {
    private final String key;
    private final String title;

    /**
     * Package-private, so only subclasses here can use it. Each subclass supplies the no-argument
     * constructor that Android needs.
     */
    EditTextAct(String key, String title) {
        this.key = key;
        this.title = title;
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_edit_text;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, title, "保存");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        // A missing extra leaves the field empty.
        etContent.setText(getIntent().getStringExtra(key));
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is trimmed first. An empty result is still returned with RESULT_OK.
                // Leaving through the back arrow sets no result.
                setResult(RESULT_OK, new Intent().putExtra(key, etContent.getText().toString().trim()));
                finish();
            }
        });
    }
}
