/*
 * Binds reply comments of type CommentListVosBean into item_activity_comment rows, each showing
 * the nickname followed by a colon and then the content. MessageAdapter creates one of these for
 * every message row and passes its own listener in through setCommunityListener.
 */
package com.briverex.net.main.activity.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.wisdom.entity.ActivityInfo;

public class CommunityAdapter extends LBaseAdapter<ActivityInfo.WordInfo.CommentListVosBean> {
    MessageAdapter.MessageListener messageListener;

    public CommunityAdapter(Context context, int display) {
        super(context, R.layout.item_activity_comment, null);
    }

    public MessageAdapter.MessageListener getCommunityListener() {
        return messageListener;
    }

    public void setCommunityListener(MessageAdapter.MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActivityInfo.WordInfo.CommentListVosBean item) {
        // For a nickname X the view shows "X:". A null nickname shows as "null:" because of Java
        // string concatenation.
        helper.setText(R.id.tv_nickName, item.getNickName() + ":");
        helper.setText(R.id.tv_content, item.getContent());
    }
}
