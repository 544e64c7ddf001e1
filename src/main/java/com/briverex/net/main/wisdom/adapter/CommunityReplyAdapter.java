/*
 * Binds reply rows under a post in two layouts: single-name rows for plain replies and multi-name
 * rows for replies aimed at another user. Tapping a nickname opens the signed-in user's own post
 * list when the ID matches; otherwise it opens another user's screen for that ID. Tapping the
 * reply text while logged in, or long-pressing it, reports to CommunityReplyListener two
 * positions: the one fixed at construction and the reply's own row position. Rows of any other
 * type are left unbound.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.main.wisdom.activity.OtherWisdomCircleActivity;
import com.briverex.net.main.wisdom.entity.CommunityInfoVo;

import java.util.ArrayList;
import java.util.List;

public class CommunityReplyAdapter extends BaseMultiItemQuickAdapter<CommunityInfoVo.TdynamicCommentsBean, BaseViewHolder> {
   CommunityReplyListener  communityListener;

    public CommunityReplyListener getCommunityListener () {
        return communityListener;
    }

    public void setCommunityListener ( CommunityReplyListener communityListener ) {
        this.communityListener = communityListener;
    }

    /**
     * Starts with no data, and addItemType ties each reply type to its layout. The given position
     * is stored as doPosition for the callbacks.
     */
    public CommunityReplyAdapter ( Context context ,int position) {
        super(null);
        addItemType(CommunityInfoVo.TdynamicCommentsBean.SINGLE_NAME, R.layout.item_community_single_name);
        addItemType(CommunityInfoVo.TdynamicCommentsBean.MULTI_NAME,R.layout.item_community_multi_name );
        doPosition=position;
    }

    /**
     * Callback for reply actions. doPositon is the position given to the adapter's constructor,
     * and replyPositon is the reply's row position at the moment of the click or long press.
     */
    public  interface CommunityReplyListener{
        public void delete(int doPositon,int replyPositon, CommunityInfoVo.TdynamicCommentsBean tdynamicCommentsBean);
        public void reply(int doPositon,int replyPositon,CommunityInfoVo.TdynamicCommentsBean tdynamicCommentsBean);
    }
    int doPosition;

    @Override
    protected void convert (   BaseViewHolder helper, CommunityInfoVo.TdynamicCommentsBean item ) {
        ArrayList<String> colors = new ArrayList<>();
        List<String> values = new ArrayList<>();
        colors.add("#4c4948");
        values.add(item.getNickName());

        if (helper.getItemViewType() ==   CommunityInfoVo.TdynamicCommentsBean.SINGLE_NAME ||helper.getItemViewType() ==CommunityInfoVo.TdynamicCommentsBean.MULTI_NAME ){
            TextView tv_reply = helper.getView(R.id.tv_reply);
            tv_reply.setText(item.getNickName());
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick ( View v ) {
                    // IDs are compared through longValue because == on two Long objects would
                    // compare references, not values. A null ID on either side throws here.
                    if (LUtils.getMyApplication().userInfo.getUserID().longValue() == item.getUserID().longValue()){
                        Intent intent=new Intent(mContext,MyCommunityListsActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        Intent intent=new Intent(mContext,OtherWisdomCircleActivity.class);
                        // The ID is passed as a String, built by concatenation, under the
                        // "otherUserID" key.
                        intent.putExtra("otherUserID",""+item.getUserID());
                        mContext.startActivity(intent);
                    }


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
                        if (lApplication.isLogin()){
                            // helper.getPosition() is read inside the click, so it gives the row's
                            // position when tapped rather than when bound.
                            communityListener.reply(doPosition,helper.getPosition(),item);
                        }
                        else {
                            Toast.makeText(lApplication,"没登录",Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });
            // The long press is consumed by returning true, so it never also triggers the reply
            // click on the same view.
            tv_desc.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick ( View v ) {
                    if (communityListener!=null) {
                        communityListener.delete(doPosition,helper.getPosition(), item);
                    }
                    return true;
                }
            });


            // Multi-name rows also show the connecting label and the target user's nickname.
            // Tapping that nickname follows the same own-or-other rule, using the target user's
            // ID.
            if (helper.getItemViewType() == CommunityInfoVo.TdynamicCommentsBean.MULTI_NAME) {
                helper.getView(R.id.tv_ConstantReply).setVisibility(View.VISIBLE);
                TextView tvArguedUserName = helper.getView(R.id.tv_arguedUserName);
                tvArguedUserName.setText(item.getArguedNikeName());
                tvArguedUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick ( View v ) {
                        if (LUtils.getMyApplication().userInfo.getUserID().longValue() == item.getArguedUserID().longValue()){
                            Intent intent=new Intent(mContext,MyCommunityListsActivity.class);
                            mContext.startActivity(intent);
                        }else {
                            Intent intent=new Intent(mContext,OtherWisdomCircleActivity.class);
                            intent.putExtra("otherUserID",""+item.getArguedUserID());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
            // Time is set inside the type check, so it is filled only for the two reply types.
            helper.setText(R.id.tv_time, LUtils.timeChangeShort(item.getCreateTime()));
        }
    }
}
