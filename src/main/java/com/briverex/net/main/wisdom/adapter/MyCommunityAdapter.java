/*
 * Binds the rows of a user's post list, with text posts and picture posts each using their own
 * layout. Each picture post gets its own horizontal picture list. What a tap does depends on
 * whether the post's user ID matches the signed-in user. Owner taps open the post detail, while
 * taps on another user's pictures open a full-screen image viewer. Like and comment counts and the
 * delete action appear only on the owner's posts, and delete passes the post ID to
 * DelCircleInterface.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.ItemDivider;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.wisdom.activity.CommunityDetailActivity;
import com.briverex.net.main.wisdom.activity.ImageDetail;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;
import com.briverex.net.main.wisdom.interfaces.DelCircleInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCommunityAdapter extends BaseMultiItemQuickAdapter<MyCommunityInfo, BaseViewHolder> {

    /**
     * Must be set before an owner taps delete, since the click calls it without a null check.
     */
    DelCircleInterface  delCircleInterface;

    public void setDelCircleInterface ( DelCircleInterface delCircleInterface ) {
        this.delCircleInterface = delCircleInterface;
    }

    /**
     * Starts with no data, and TEXT and IMG items each map to their own layout.
     */
    public MyCommunityAdapter ( Context context ) {
        super(null);

        addItemType(MyCommunityInfo.TEXT, R.layout.item_my_community_text);
        addItemType(MyCommunityInfo.IMG,R.layout.item_my_community_img );

    }

    /**
     * One white divider of width 3, made on the first bind and shared by every picture list.
     */
    ItemDivider picDe;

    @Override
    protected void convert ( BaseViewHolder helper, MyCommunityInfo item ) {
        if (picDe == null) {
            picDe = new ItemDivider(mContext).setDividerColor(ColorUtils._ffffff).setDividerWidth(3d);
        }

        if (helper.getItemViewType() == MyCommunityInfo.TEXT || helper.getItemViewType() == MyCommunityInfo.IMG) {
            if (helper.getItemViewType() == MyCommunityInfo.TEXT) {
                helper.setText(R.id.tv_content, item.getTitle());
                LinearLayout ll=helper.getView(R.id.ll);
                // Only the owner's text post opens the detail screen. For other users the click
                // listener is cleared, so a recycled row keeps no earlier one.
                if (LUtils.getMyApplication().userInfo.getUserID().longValue() == item.getUserID().longValue()){
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mContext,CommunityDetailActivity.class);
                            intent.putExtra("info",item);
                            mContext.startActivity(intent);
                        }
                    });
                }else {
                    ll.setOnClickListener(null);
                }

            } else {
                // Images is a comma-separated string, so "a.jpg,b.jpg" becomes two entries. A null
                // string throws here.
                List<String> imgs= Arrays.asList(item.getImages().split(","));
                RecyclerView pics = helper.getView(R.id.rv_image);
                // A new picture adapter is made on each bind, so a recycled row shows only this
                // post's pictures and listeners.
                CommunityPicAdapter picAdapter=new CommunityPicAdapter(mContext);
                pics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                pics.setAdapter(picAdapter);
                picAdapter.setNewData(imgs);
                // Removing the shared divider before adding it keeps a recycled list from stacking
                // the same decoration twice.
                pics.removeItemDecoration(picDe);
                pics.addItemDecoration(picDe);

                if (LUtils.getMyApplication().userInfo.getUserID().longValue() == item.getUserID().longValue()){
                    picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent=new Intent(mContext,CommunityDetailActivity.class);
                                // The whole post goes along as the "info" extra, which requires
                                // MyCommunityInfo to be Serializable or Parcelable.
                                intent.putExtra("info",item);
                                mContext.startActivity(intent);
                        }
                    });
                }else {
                    // Uses LBaseAdapter's own item click hook here, not the library's
                    // setOnItemClickListener used for the owner.
                    picAdapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ArrayList<String> imgs = new ArrayList<>();
                            // The list is copied into an ArrayList so it can travel in the Intent
                            // as a Serializable extra. The tapped index goes under "index".
                            imgs.addAll(Arrays.asList(item.getImages().split(",")));
                            Intent intent=new Intent(mContext, ImageDetail.class);
                            intent.putExtra("data",imgs);
                            intent.putExtra("index",position);
                            mContext.startActivity(intent);
                        }
                    });
                }


            }
            // Post time is shown as month and day using the given pattern.
            helper.setText(R.id.tv_time, LUtils.getTime(item.getCreateTime(), "MM月dd日"));
        }

        // These views are looked up for every row, so both layouts must contain them.
        TextView tvDel=helper.getView(R.id.tv_del);
        ImageView imgLike=helper.getView(R.id.iv_like_icon);
        ImageView imgComment=helper.getView(R.id.iv_comment_icon);
        TextView tvLikeNum=helper.getView(R.id.tv_like_num);
        TextView tvCommentNum=helper.getView(R.id.tv_comment_num);

        // Owner-only block; on other users' rows, all five views are hidden.
        if (LUtils.getMyApplication().userInfo.getUserID().longValue()==item.getUserID().longValue()){
            imgLike.setVisibility(View.VISIBLE);
            imgComment.setVisibility(View.VISIBLE);
            tvLikeNum.setVisibility(View.VISIBLE);
            tvCommentNum.setVisibility(View.VISIBLE);

            // A null or zero haveLike flag shows the plain icon, and any other value shows the
            // filled one. The comment icon follows the same rule.
            if (item.getHaveLike()==null||item.getHaveLike()==0){
                helper.setImageResource(R.id.iv_like_icon,R.mipmap.icon_like);
            }else {
                helper.setImageResource(R.id.iv_like_icon,R.mipmap.icon_like_pre);
            }

            // Concatenation turns the count into a String, so a null count prints as "null".
            tvLikeNum.setText(""+item.getLikeNum());

            if (item.getHaveComment()==null||item.getHaveComment()==0){
                imgComment.setImageResource(R.mipmap.icon_comment);
            }else {
                imgComment.setImageResource(R.mipmap.icon_comment_pre);
            }

            tvCommentNum.setText(""+item.getCommentNum());

            tvDel.setVisibility(View.VISIBLE);
            tvDel.setText("删除");
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick ( View v ) {
                    // Sends only the post ID; this adapter does not remove the row itself.
                    delCircleInterface.del(item.getDynamicID());
                }
            });
        }else {
            tvLikeNum.setVisibility(View.GONE);
            tvCommentNum.setVisibility(View.GONE);
            imgComment.setVisibility(View.GONE);
            imgLike.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
        }
    }
}
