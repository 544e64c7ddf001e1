/*
 * Renders ActivityInfo.WordInfo messages: avatar, nickname, short time, content, a like icon
 * chosen by isLike, and a nested RecyclerView of replies. Each bind builds a new CommunityAdapter
 * for the reply list. Taps on the like and comment icons reach the MessageListener from
 * setCommunityListener along with the row position, but only when a listener is set. If the user
 * is not logged in, the tap opens LoginAct instead. A like tap calls praise or unPraise depending
 * on the item's current isLike value.
 */
package com.briverex.net.main.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.wisdom.entity.ActivityInfo;
import com.briverex.net.utils.ImageLoadHelper;

public class MessageAdapter extends LBaseAdapter<ActivityInfo.WordInfo> {
    MessageListener messagelistener;

    public MessageAdapter(Context context) {
        super(context, R.layout.item_activity_message, null);
    }

    public void setCommunityListener(MessageListener messagelistener) {
        this.messagelistener = messagelistener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ActivityInfo.WordInfo item) {
        ImageLoadHelper.loadPic(mContext, item.getHeadImg(), (CircularImage) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, LUtils.timeChangeShort(Long.valueOf(item.getCreateTime())))
                .setText(R.id.tv_content, item.getContent());
        // Only 0 shows the plain icon, and any other value shows the praised one. For example,
        // with isLike 1 the praised icon appears and a tap calls unPraise.
        if (item.getIsLike() == 0) {
            helper.setImageResource(R.id.iv_praise, R.mipmap.service_btn_activity_praise);
        } else {
            helper.setImageResource(R.id.iv_praise, R.mipmap.service_btn_activity_praised);
        }
        // The listener is replaced on every bind, so a recycled row always acts on the item it is
        // currently showing.
        helper.getView(R.id.iv_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, not even the login redirect.
                if (messagelistener != null) {
                    if (MyApplication.getInstance().isLogin()) {
                        if (item.getIsLike() == 0) {
                            // helper.getPosition() is read when the tap happens rather than at
                            // bind time.
                            messagelistener.praise(helper.getPosition(), item);
                        } else {
                            messagelistener.unPraise(helper.getPosition(), item);
                        }
                    }else{
                        Intent intent = new Intent(mContext, LoginAct.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        RecyclerView rvReply = helper.getView(R.id.rv_reply);
        // Each bind creates a fresh reply adapter and passes the row position as its display
        // argument. It shares this adapter's listener, so reply rows report to the same callbacks.
        CommunityAdapter replyAdapter = new CommunityAdapter(mContext, helper.getPosition());
        replyAdapter.setCommunityListener(messagelistener);
        rvReply.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvReply.setAdapter(replyAdapter);
        // Loads the nested list from the item's public queryParkActivityCommentListVos field.
        replyAdapter.setNewData(item.queryParkActivityCommentListVos);
        // Comment taps go through the same listener check and login check as the like icon.
        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messagelistener != null) {
                    if (MyApplication.getInstance().isLogin()) {
                        messagelistener.comment(helper.getPosition(), item);
                    }else{
                        Intent intent = new Intent(mContext, LoginAct.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    public interface MessageListener {
        void comment(int index, ActivityInfo.WordInfo messageVo);

        void praise(int index, ActivityInfo.WordInfo messageVo);

        void unPraise(int index, ActivityInfo.WordInfo messageVo);

        void reply(int index, ActivityInfo.WordInfo messageVo);
    }
}
