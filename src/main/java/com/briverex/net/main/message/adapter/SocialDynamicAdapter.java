/*
 * Shows interactions on posts, one per row: comments, replies, likes and follows. Each row shows
 * the sender's name, avatar and relative time, plus the post's image, author name and title. The
 * action code then chooses which of these views show and what the wording says. Tapping the avatar
 * opens the user's own community list when the sender is the logged-in user, and otherwise the
 * sender's circle page with their id. The reply button passes the row's item to the single
 * listener that the host registers with addOnReplyClickListener.
 */
package com.briverex.net.main.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.message.entity.SocialDynamicInfo;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.main.wisdom.activity.OtherWisdomCircleActivity;
import com.briverex.net.utils.ImageLoadHelper;

public class SocialDynamicAdapter extends LBaseAdapter<SocialDynamicInfo>
{
    private OnReplyClickListener onReplyClickListener;

    public SocialDynamicAdapter(Context mContext)
    {
        super(mContext, R.layout.item_social_dynamic, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialDynamicInfo item)
    {
        helper.setOnClickListener(R.id.iv_sender_header, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both ids are unboxed to primitives before ==, so their values are compared
                // rather than the boxed objects.
                if (LUtils.getMyApplication().userInfo.getUserID().intValue() == item.getSenderID().longValue())
                {  //是自己
                    Intent intent = new Intent(mContext, MyCommunityListsActivity.class);
                    mContext.startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(mContext, OtherWisdomCircleActivity.class);
                    // The sender id is passed on as a string, built by concatenating with an empty
                    // string.
                    intent.putExtra("otherUserID", item.getSenderID() + "");
                    mContext.startActivity(intent);
                }
            }
        });
        final ImageView ivHead = helper.getView(R.id.iv_head);//被评论的动态文件图片
        TextView tvNick = helper.getView(R.id.tv_nick);//被评论人昵称
        TextView tvReply = helper.getView(R.id.tv_reply);//回复内容
        TextView tvBtnReply = helper.getView(R.id.tv_btn_reply);
        ImageView ivTypeHint = helper.getView(R.id.iv_type_hint);

        helper.setText(R.id.tv_name, item.getSenderName());//评论人
        helper.setText(R.id.tv_time, LUtils.timeChangeShort(item.getCreateTime()));//回复时间
        ImageView ivSenderHeader = helper.getView(R.id.iv_sender_header);//评论人头像
        ImageLoadHelper.loadPic(mContext, item.getSenderImg(), ivSenderHeader);
        // For likes (action 0) and follows (action 3) this prefixed reply text is overwritten
        // further down, so it only stays for comments and replies.
        tvReply.setText(":  " + item.getContent());//评论人回复内容
        ImageLoadHelper.loadPic(mContext, item.getDynamicImgs(), ivHead);//被评论的动态文件图片
        helper.setText(R.id.tv_nick, item.getDynamicUserName());// 被评论人昵称
        helper.setText(R.id.tv_content, item.getDynamicTitle());//被回复内容
        helper.getView(R.id.tv_btn_reply).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onReplyClickListener.onClick(item);
            }
        });
        TextView tvHintType = helper.getView(R.id.tv_hint_type);//回复类型
        // Each of the four branches sets the type icon, reply button, post image and nick
        // explicitly, because a recycled row may still carry another action's state. Actions 1 and
        // 2 differ only in their label.
        if (item.getAction() == 1)
        {//评论回复
            tvBtnReply.setVisibility(View.VISIBLE);


            ivHead.setVisibility(View.VISIBLE);
            tvNick.setVisibility(View.VISIBLE);
            ivTypeHint.setVisibility(View.GONE);
            tvHintType.setText("评论");
        }
        else if (item.getAction() == 2)
        {//回复回复
            tvBtnReply.setVisibility(View.VISIBLE);


            ivHead.setVisibility(View.VISIBLE);
            tvNick.setVisibility(View.VISIBLE);
            ivTypeHint.setVisibility(View.GONE);
            tvHintType.setText("回复");
        }
        else if (item.getAction() == 0)
        {//点赞
            ivTypeHint.setVisibility(View.VISIBLE);
            ivTypeHint.setImageResource(R.mipmap.icon_like_pre);
            tvReply.setText("点赞");
            tvHintType.setText("给");
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            tvBtnReply.setVisibility(View.INVISIBLE);

            ivHead.setVisibility(View.GONE);
            tvNick.setVisibility(View.GONE);

        }
        else if (item.getAction() == 3)
        {//关注
            ivTypeHint.setImageResource(R.mipmap.icon_like);
            ivTypeHint.setVisibility(View.VISIBLE);
            tvReply.setText("关注");
            tvHintType.setText("给");
            tvBtnReply.setVisibility(View.INVISIBLE);

            ivHead.setVisibility(View.GONE);
            tvNick.setVisibility(View.GONE);

        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void addOnReplyClickListener(OnReplyClickListener onReplyClickListener)
    {
        this.onReplyClickListener = onReplyClickListener;
    }

    public interface OnReplyClickListener
    {
        void onClick(SocialDynamicInfo dynamicInfo);
    }
}
