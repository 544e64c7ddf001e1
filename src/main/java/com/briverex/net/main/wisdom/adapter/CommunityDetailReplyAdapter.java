/*
 * Binds reply rows under a post. A plain reply uses a one-name layout, and a reply aimed at
 * another user uses a two-name layout; the item's type picks which. Clicking the reply text asks
 * the listener to start a reply, but only while the user is logged in. A long press asks the
 * listener to delete the reply. Both calls carry the position handed to the constructor, not the
 * row's own index, and neither action does anything until a listener is set.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailReplyAdapter extends BaseMultiItemQuickAdapter<MyCommunityInfo.TdynamicCommentsBean, BaseViewHolder>{
   CommunityDetailAdapter.CommunityListener   communityListener;

    public CommunityDetailAdapter.CommunityListener getCommunityListener () {
        return communityListener;
    }

    public void setCommunityListener ( CommunityDetailAdapter.CommunityListener communityListener ) {
        this.communityListener = communityListener;
    }

    /**
     * Passes null data to the library, so the adapter starts with no rows. The two addItemType
     * calls tie each reply type to its layout.
     */
    public CommunityDetailReplyAdapter ( Context context , int position) {
        super(null);
        dosition=position;
        addItemType(MyCommunityInfo.TdynamicCommentsBean.SINGLE_NAME, R.layout.item_community_single_name);
        addItemType(MyCommunityInfo.TdynamicCommentsBean.MULTI_NAME,R.layout.item_community_multi_name );
    }

    /**
     * Position given to the constructor, passed unchanged to every reply and delete callback from
     * this adapter.
     */
    int dosition;
    @Override
    protected void convert ( BaseViewHolder helper , MyCommunityInfo.TdynamicCommentsBean item ) {
        ArrayList<String> colors = new ArrayList<>();
        List<String> values = new ArrayList<>();
        colors.add("#4c4948");
        values.add(item.getNickName());
        TextView tv_reply = helper.getView(R.id.tv_reply);
        tv_reply.setText(item.getNickName());
        // Tapping the replier's nickname only shows a fixed long toast here; no listener is
        // called.
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
                Toast.makeText(mContext,"UserId",Toast.LENGTH_LONG).show();
            }
        });
        TextView tv_desc = helper.getView(R.id.tv_reply_desc);
        tv_desc.setText(item.getContent());

        tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
            //点击评论
                if (communityListener!=null){
                    MyApplication lApplication = MyApplication.getInstance();
                    // Login is checked at click time, not at bind time. When the user is logged
                    // out, no callback is made and a short notice says so.
                    if (lApplication.isLogin()){
                        communityListener.reply(dosition,item);
                    }
                    else {
                        Toast.makeText(lApplication,"没登录",Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        tv_desc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick ( View v ) {
                     if (communityListener!=null){
                         communityListener.delete(dosition, item);
                     }

                // Returning true consumes the long press, so the plain click listener on the same
                // view does not also fire.
                return true;
            }
        });


        // Only two-name rows get this block, which shows the connecting label and fills in the
        // target user's nickname. One-name rows skip it.
        if (helper.getItemViewType()== MyCommunityInfo.TdynamicCommentsBean.MULTI_NAME){
            helper.getView(R.id.tv_ConstantReply).setVisibility(View.VISIBLE);
            TextView tvArguedUserName  = helper.getView(R.id.tv_arguedUserName);
            tvArguedUserName.setText(item.getArguedNikeName());
            tvArguedUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick ( View v ) {
                    Toast.makeText(mContext,"tvArguedUserId",Toast.LENGTH_LONG).show();
                }
            });
        }
        // Creation time is shortened by LUtils.timeChangeShort for both layouts.
        helper.setText(R.id.tv_time, LUtils.timeChangeShort(item.getCreateTime()));
    }
}
