/*
 * Shows the message hub as a fixed list of three rows, one for each business type 0, 1 and 2.
 * afterCreate fills these placeholder rows before requesting notifyIndex, so they are visible
 * while loading. Success lets the base class handle the response and then reads what the adapter
 * holds. It rebuilds the three rows, copies time, unread count and content from loaded items of
 * the same type, and ends load-more so that no further pages are requested.
 */
package com.briverex.net.main.message.activity;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.message.adapter.MessageAdapter;
import com.briverex.net.main.message.entity.MessageInfo;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageListAct extends RefreshListActivity<MessageInfo> {


    @Override
    protected HashMap<String, String> getRequestMap() {
        // Only the login map is sent, with no paging keys, because the hub is a single fixed page.
        return LUtils.getLoginRequestMap(true);
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new MessageAdapter(this);
        initAdapter(1, 10);
        gerOriData();
        initData();
    }

    /**
     * Builds rows that have only a business type set, so the list shows its three entries before
     * the server answers.
     */
    private void gerOriData() {
        ArrayList<MessageInfo> messageInfos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setBusinessType(i);
            messageInfos.add(messageInfo);
        }
        adapter.setNewData(messageInfos);
    }

    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        servlet = Constant.notifyIndex;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "消息", "");
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        super.Success(actionId, object);
        // Fresh rows are built on each response, so values from an earlier response cannot carry
        // over.
        ArrayList<MessageInfo> messageInfos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setBusinessType(i);
            messageInfos.add(messageInfo);
        }
        ArrayList<MessageInfo> messageInfoArrayList = (ArrayList) adapter.getData();
        // For each loaded item, the row with the same business type always takes its unread count,
        // but takes time and content only when they are not null. An item of type 5 matches no row
        // and is dropped. If two items have type 1, the later one wins.
        if (null != messageInfoArrayList && messageInfoArrayList.size() > 0) {
            for (int i = 0; i < messageInfoArrayList.size(); i++) {
                for (int j = 0; j < messageInfos.size(); j++) {
                    if (messageInfos.get(j).getBusinessType() == messageInfoArrayList.get(i).getBusinessType()) {
                        if (messageInfoArrayList.get(i).getCreateTime() != null)
                            messageInfos.get(j).setCreateTime(messageInfoArrayList.get(i).getCreateTime());
                        messageInfos.get(j).setUnReadNum(messageInfoArrayList.get(i).getUnReadNum());
                        if (messageInfoArrayList.get(i).getContent() != null)
                            messageInfos.get(j).setContent(messageInfoArrayList.get(i).getContent());
                    }
                }

            }
            adapter.setNewData(messageInfos);
        } else {
            // With nothing loaded, the three bare rows are shown.
            adapter.setNewData(messageInfos);
        }
        // Marks loading as finished so no next page is requested; the true argument hides the
        // end-of-list footer.
        adapter.loadMoreEnd(true);
    }
}
