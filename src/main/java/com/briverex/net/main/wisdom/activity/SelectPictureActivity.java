/*
 * Lets the user tick pictures from the device's media store, shown newest first in a three-column
 * grid. selected holds the ticked paths in the order they were ticked. It drives both the check
 * marks drawn by convert and the result: the "完成" button returns it under
 * "intent_selected_picture" with RESULT_OK.
 */
package com.briverex.net.main.wisdom.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.ArrayList;

/**
 * 选择图片: the pictures of the device's media store, newest first; up to extra "intent_max_num"
 * can be ticked, and "完成" returns their paths in "intent_selected_picture".
 */
public class SelectPictureActivity extends BaseAct {
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At most this many paths can be ticked; the limit is 9 when the caller gives none.
        final int maxNum = getIntent().getIntExtra("intent_max_num", 9);
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("intent_selected_picture", selected));
                MyApplication.getInstance().removeAct(SelectPictureActivity.this);
            }
        });
        RecyclerView rvPictures = (RecyclerView) findViewById(R.id.rv_pictures);
        rvPictures.setLayoutManager(new GridLayoutManager(this, 3));
        final LBaseAdapter<String> adapter = new LBaseAdapter<String>(this, R.layout.item_select_picture, getPictures()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageLoadHelper.loadPic(mContext, "file://" + item, (ImageView) helper.getView(R.id.iv_img));
                // On each rebind the tick is shown or hidden from the current contents of
                // selected.
                helper.setVisible(R.id.v_check, selected.contains(item));
            }
        };
        adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String path = adapter.getItem(position);
                // A second tap unticks a picture. A new tick is refused once the limit is reached,
                // so with maxNum 3 and three pictures ticked, a fourth tap only shows "最多选择3张".
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxNum) {
                    selected.add(path);
                } else {
                    Util.ToastUtils.showToast(SelectPictureActivity.this, "最多选择" + maxNum + "张");
                }
                // Rebinds only the tapped cell, so its tick follows the change.
                adapter.notifyItemChanged(position);
            }
        });
        rvPictures.setAdapter(adapter);
    }

    private ArrayList<String> getPictures() {
        ArrayList<String> paths = new ArrayList<>();
        // Reads only the DATA column, which holds the file path, ordered by DATE_ADDED descending;
        // that is why column 0 is read below.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor != null) {
            while (cursor.moveToNext())
                paths.add(cursor.getString(0));
            cursor.close();
        }
        return paths;
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_select_picture;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "选择图片", "完成");
    }
}
