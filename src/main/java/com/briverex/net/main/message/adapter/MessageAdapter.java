/*
 * Renders one row per message kind in the message list and sends taps to that kind's screen. The
 * business type picks the icon, the label and the click target: 0 opens the social dynamic list,
 * and 1 and 2 open the shared notice list with messageType 1 or 2. After the switch, every row
 * gets its latest time and content. The content view is hidden when the content is empty, and an
 * unread badge is shown only for a positive count. Tapping a clickable row also hides its badge
 * straight away.
 */
package com.briverex.net.main.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.message.activity.ActivityImformListAct;
import com.briverex.net.main.message.activity.SocialDynamicListAct;
import com.briverex.net.main.message.entity.MessageInfo;

/**
 * 消息列表
 */

public class MessageAdapter extends LBaseAdapter<MessageInfo>
{

    public MessageAdapter(Context mContext)
    {
        super(mContext, R.layout.item_message, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item)
    {
        switch (item.getBusinessType())
        {
            case 0:
                helper.setImageResource(R.id.iv_head, R.mipmap.personal_center_my_message_community_dynamic);
                helper.getConvertView().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The badge is hidden on the spot, without waiting for the list to reload
                        // with a zero unread count.
                        TextView tvUnRead = helper.getView(R.id.tv_unread);
                        tvUnRead.setVisibility(View.GONE);
                        mContext.startActivity(new Intent(mContext, SocialDynamicListAct.class));
                    }
                });
                helper.setText(R.id.tv_type, "社区动态");
                break;
            case 1:
                helper.setImageResource(R.id.iv_head, R.mipmap.personal_center_my_message_event_notification);
                helper.getConvertView().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        TextView tvUnRead = helper.getView(R.id.tv_unread);
                        tvUnRead.setVisibility(View.GONE);
                        // messageType tells the shared notice list whether to show activity
                        // notices (1) or system notices (2, below).
                        mContext.startActivity(new Intent(mContext, ActivityImformListAct.class).putExtra("messageType", 1));
                    }
                });
                helper.setText(R.id.tv_type, "活动通知");
                break;
            case 2:
                helper.setImageResource(R.id.iv_head, R.mipmap.personal_center_my_message_systematic_notification);
                helper.getConvertView().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mContext.startActivity(new Intent(mContext, ActivityImformListAct.class).putExtra("messageType", 2));
                        TextView tvUnRead = helper.getView(R.id.tv_unread);
                        tvUnRead.setVisibility(View.GONE);
                    }
                });
                helper.setText(R.id.tv_type, "系统通知");
                break;
            case 3:
                helper.setImageResource(R.id.iv_head, R.mipmap.personal_center_my_message_park_notice);
                break;
            default:
                // Unknown kinds clear the listener, so a recycled row from a clickable kind does
                // not keep opening that kind's screen.
                helper.getConvertView().setOnClickListener(null);
        }
        // A kind with no message yet has no time.
        helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : LUtils.getTime(item.getCreateTime(), "MM-dd HH:mm"));
        helper.setText(R.id.tv_content, item.getContent());
        TextView tvContent = helper.getView(R.id.tv_content);
        // Empty or null content collapses the view so the row shows no blank line. VISIBLE has to
        // be set back in the other branch because row views are reused.
        if (TextUtils.isEmpty(item.getContent()))
        {
            tvContent.setVisibility(View.GONE);
        }
        else
        {
            tvContent.setVisibility(View.VISIBLE);
        }
        TextView tvUnRead = helper.getView(R.id.tv_unread);
        if (item.getUnReadNum() > 0)
        {
            tvUnRead.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into text. Passing the int itself
            // to setText would be read as a string resource id.
            tvUnRead.setText(item.getUnReadNum() + "");
        }
        else
        {
            tvUnRead.setVisibility(View.GONE);
        }

    }
}
