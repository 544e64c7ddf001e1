/*
 * Binds each community post into one of two row layouts, text or image, and wires the post's like,
 * comment and reply controls to a CommunityListener set by the host. For each row, convert formats
 * the date, builds a coloured liked-by line and shows the like and comment counts with filled or
 * empty icons. It then fills either a single thumbnail or a horizontal picture strip, followed by
 * a nested reply list. Image taps open ImageDetail; comment and like taps go through the listener
 * and are dropped while it is null.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.ItemDivider;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.wisdom.activity.ImageDetail;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 社区adapter
 */
public class CommunityDetailAdapter extends BaseMultiItemQuickAdapter<MyCommunityInfo, BaseViewHolder> {

    /**
     * Shared with every nested reply adapter, so callbacks from replies reach the same host.
     */
    CommunityListener communityListener;

    public void setCommunityListener(CommunityListener communityListener) {
        this.communityListener = communityListener;
    }

    /**
     * Registers the two view types: TEXT rows use the text layout and IMG rows the multi-picture
     * layout. convert binds no views for any other type.
     */
    public CommunityDetailAdapter(Context context) {
        super(null);
        addItemType(MyCommunityInfo.TEXT, R.layout.item_wisdom_communitydetail_text);
        addItemType(MyCommunityInfo.IMG, R.layout.item_wisdom_communitydetail_multi);
    }

    /**
     * Holds the joined liker names for the row being bound. It is reset to null at the start of
     * each convert, so a row without likes does not show the previous row's names.
     */
    private String substring;
    /**
     * Created lazily once and shared by all picture strips.
     */
    ItemDivider picDe;
    @Override
    protected void convert(final BaseViewHolder helper, final MyCommunityInfo item) {
        //点赞的人昵称
        ArrayList<String> colors = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<MyCommunityInfo.TdynamicLikesBean> tdynamicLikes = item.getTdynamicLikes();
        StringBuffer sb = new StringBuffer();
        substring = null;
        // Names are joined with a leading comma that substring(1) then drops: likers A and B give
        // ",A,B" and then "A,B". colors and values are built as pairs, one colour for the names
        // and another for the suffix, and are passed to LUtils.getHtmlString.
        if (tdynamicLikes != null && tdynamicLikes.size() != 0) {
            for (int i = 0; i < tdynamicLikes.size(); i++) {
                sb.append("," + tdynamicLikes.get(i).getNickName());
            }
            substring = sb.toString().substring(1, sb.length());
            colors.add("#5B5B5B");
            values.add(substring);
            colors.add("#D83E30");
            values.add(" 觉得赞");
        }
        if (picDe == null) {
            picDe = new ItemDivider(mContext).setDividerColor(ColorUtils._ffffff).setDividerWidth(3.0);
        }

        if (helper.getItemViewType() == MyCommunityInfo.TEXT || helper.getItemViewType() == MyCommunityInfo.IMG) {
            // With this pattern, the first five characters are the four-digit year plus its suffix
            // character and go to tv_year; the rest, month and day, go to tv_time.
            String str = LUtils.getTime(item.getCreateTime(), "yyyy年MM月dd日");
            String year = str.substring(0, 5);
            String date = str.substring(5, str.length());
            helper.setText(R.id.tv_time, date)
                    .setText(R.id.tv_year, year)
                    .setText(R.id.tv_desc, item.getTitle())
                    .setText(R.id.tv_comment_num, "" + item.getCommentNum())
                    .setVisible(R.id.tv_desc, !TextUtils.isEmpty(item.getTitle()));

            TextView tvPraise = helper.getView(R.id.tv_praise);

            if (substring == null) {
                tvPraise.setVisibility(View.GONE);
            } else {
                tvPraise.setVisibility(View.VISIBLE);
                tvPraise.setText(Html.fromHtml(LUtils.getHtmlString(colors, values)));
            }

            // A null count is treated as zero here and for comments below, which also picks the
            // unfilled icon.
            if (item.getLikeNum() == null || item.getLikeNum() == 0) {
                helper.setText(R.id.tv_praise_num, "0");
                helper.setImageResource(R.id.iv_praise_icon, R.mipmap.icon_like);
            } else {
                helper.setText(R.id.tv_praise_num, "" + item.getLikeNum());
                helper.setImageResource(R.id.iv_praise_icon, R.mipmap.icon_like_pre);
            }


            if (item.getCommentNum() == null || item.getCommentNum() == 0) {
                helper.setImageResource(R.id.iv_comment, R.mipmap.icon_comment);
            } else {
                helper.setImageResource(R.id.iv_comment, R.mipmap.icon_comment_pre);
            }

            if (helper.getItemViewType() == MyCommunityInfo.TEXT) {
                // Text posts may still carry images; only the first of the comma-separated URLs is
                // loaded, and the image view is hidden when there are none.
                if (TextUtils.isEmpty(item.getImages())) {
                    helper.setVisible(R.id.iv_img, false);

                } else {
                    helper.setVisible(R.id.iv_img, true);
                    String[] imgs = item.getImages().split(",");
                    ImageLoadHelper.loadPic(mContext, imgs[0], (ImageView) helper.getView(R.id.iv_img));
                    helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imgs = new ArrayList<String>();
                            imgs.add(item.getImages());
                            Intent intent = new Intent(mContext, ImageDetail.class);
                            intent.putExtra("data", imgs);
                            intent.putExtra("index", 0);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else if (helper.getItemViewType() == MyCommunityInfo.IMG) {
                // Image posts get a new picture adapter on each bind, and tapping a picture opens
                // ImageDetail with the full URL list and the tapped position.
                List<String> imgs = Arrays.asList(item.getImages().split(","));

                RecyclerView pics = helper.getView(R.id.rv_imgs);
                CommunityPicAdapter picAdapter = new CommunityPicAdapter(mContext);
                pics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                pics.setAdapter(picAdapter);
                picAdapter.setNewData(imgs);
                // The shared divider is removed before it is added, so a recycled strip keeps
                // exactly one decoration instead of gaining another on every bind.
                pics.removeItemDecoration(picDe);
                pics.addItemDecoration(picDe);
                picAdapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> imgs = new ArrayList<String>();
                        imgs.addAll(Arrays.asList(item.getImages().split(",")));
                        Intent intent = new Intent(mContext, ImageDetail.class);
                        intent.putExtra("data", imgs);
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
            }

            RecyclerView replies = helper.getView(R.id.rv_reply);
            // The reply adapter receives the row position and the host listener; a null comment
            // list is replaced with an empty one so the nested list is cleared.
            CommunityDetailReplyAdapter replyAdapter = new CommunityDetailReplyAdapter(mContext, helper.getPosition());
            replyAdapter.setCommunityListener(communityListener);
            replies.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            replies.setAdapter(replyAdapter);
            replyAdapter.setNewData(item.getTdynamicComments()==null? new ArrayList<MyCommunityInfo.TdynamicCommentsBean>():item.getTdynamicComments());

            helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comment taps need both a listener and a logged-in user; without a login a
                    // toast is shown instead. The position is read when the tap happens, not when
                    // the row is bound.
                    if (communityListener != null) {
                        MyApplication lApplication = MyApplication.getInstance();
                        if (lApplication.isLogin()) {
                            communityListener.comment(helper.getPosition(), item);
                        } else {
                            Toast.makeText(lApplication, "没登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            helper.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (communityListener != null) {
                        MyApplication lApplication = MyApplication.getInstance();
                        if (lApplication.isLogin()) {
                            // A haveLike value above zero sends unPraise; null or zero sends
                            // praise.
                            if (item.getHaveLike() != null && item.getHaveLike() > 0) {
                                communityListener.unPraise(helper.getPosition(), item);
                            } else {
                                communityListener.praise(helper.getPosition(), item);
                            }
                        } else {
                            Toast.makeText(lApplication, "没登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            if (helper.getItemViewType() == MyCommunityInfo.TEXT) {
            }
        }
    }


    /**
     * Callbacks the host implements; this adapter calls comment, praise and unPraise itself and
     * hands the listener to each nested reply adapter.
     */
    public interface CommunityListener {

        public void comment(int position, MyCommunityInfo item);

        public void praise(int position, MyCommunityInfo item);

        public void unPraise(int position, MyCommunityInfo item);


        public void reply(int position, MyCommunityInfo.TdynamicCommentsBean commenBean);

        public void delete(int position, MyCommunityInfo.TdynamicCommentsBean commenBean);
    }
}
