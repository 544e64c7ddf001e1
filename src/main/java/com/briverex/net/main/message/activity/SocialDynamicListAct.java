/*
 * 社区动态 screen: lists community activity from notifyCommunity page by page and lets the user reply
 * to an entry. afterCreate gives the adapter a reply listener that opens a dialog titled with the
 * sender's name. A non-empty reply posts a comment under action id 31 and closes the dialog.
 * Success lets the base class handle every result first, then shows a toast when action 31
 * succeeds.
 */
package com.briverex.net.main.message.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.message.adapter.SocialDynamicAdapter;
import com.briverex.net.main.message.dialog.ReplyDialogForMessage;
import com.briverex.net.main.message.entity.SocialDynamicInfo;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 社区动态
 */

public class SocialDynamicListAct extends RefreshListActivity<SocialDynamicInfo> {


    @Override
    protected HashMap<String, String> getRequestMap() {
        // Each page request carries the current page index and size on top of the login map.
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new SocialDynamicAdapter(this);
        ((SocialDynamicAdapter) adapter).addOnReplyClickListener(new SocialDynamicAdapter.OnReplyClickListener() {
            @Override
            public void onClick(final SocialDynamicInfo item) {
                // A new dialog is made for each tap. item and replyDialog are final so the nested
                // listener can read them.
                final ReplyDialogForMessage replyDialog = ReplyDialogForMessage.newInstance();
                replyDialog.showDialog(replyDialog, getFragmentManager(), "回复: " + item.getSenderName(), "", "回复");
                replyDialog.addOnDialogReplyClickListerner(new ReplyDialogForMessage.OnDialogReplyClickListener() {
                    @Override
                    public void onReplyClick(String msg) {
                        // An empty reply only shows a toast and leaves the dialog open so the user
                        // can type.
                        if (TextUtils.isEmpty(msg)) {
                            Util.ToastUtils.showToast(SocialDynamicListAct.this, "请输入回复内容");
                        } else {
                            HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                            // Appending "" turns each value into text, so a null value is sent as
                            // the string "null".
                            map.put("arguedUserID", item.getSenderID() + "");
                            map.put("arguedNikeName", item.getSenderName() + "");
                            map.put("dynamicID", item.getBusinessID() + "");
                            map.put("content", msg + "");
                            map.put("commentType", "2");
                            // The dialog closes right after posting, before the result is known,
                            // and action id 31 is what Success checks.
                            okHttpActionHelper.post(31, Constant.commentInsert, map, SocialDynamicListAct.this);
                            replyDialog.dismiss();
                        }
                    }
                });
            }
        });
        initAdapter(0, 1);
        initData();
    }

    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        servlet = Constant.notifyCommunity;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "社区动态", "");
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The base class handles every result, including the comment post, before the toast.
        super.Success(actionId, object);
        if (actionId == 31) {
            Util.ToastUtils.showToast(this, "评论成功");
        }
    }
}
