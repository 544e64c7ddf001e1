/*
 * Binds community feed posts to two row layouts, one showing a single picture and one showing a
 * horizontal strip of pictures, and wires each row's taps. On every bind, convert fills in the
 * author, time, counts and like and comment icons. It then builds a fresh picture adapter for
 * multi-image rows and a fresh reply adapter for every row, handing the reply adapter the listener
 * given to setReplyListener. Comment and like taps reach the CommunityListener only when one is
 * set and the user is logged in. Long-pressing the description opens a popup whose button copies
 * the saved title to the clipboard.
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.ItemDivider;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.wisdom.activity.ImageDetail;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.main.wisdom.activity.OtherWisdomCircleActivity;
import com.briverex.net.main.wisdom.entity.CommunityInfoVo;
import com.briverex.net.utils.CirImageLoadHelper;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WisdomCommunityAdapter extends BaseMultiItemQuickAdapter<CommunityInfoVo, BaseViewHolder> {
    /**
     * Receives comment, praise and unpraise callbacks; while it is null, taps on the comment and
     * like areas do nothing.
     */
    CommunityListener communityListener;

    public CommunityReplyAdapter.CommunityReplyListener getReplyListener() {
        return replyListener;
    }

    public void setReplyListener(CommunityReplyAdapter.CommunityReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Handed to each reply adapter created in convert, so rows bound before it is set keep a null
     * listener until they are bound again.
     */
    CommunityReplyAdapter.CommunityReplyListener replyListener;

    public void setCommunityListener(CommunityListener communityListener) {
        this.communityListener = communityListener;
    }

    /**
     * The context argument is not stored; convert uses the base class's mContext. The list starts
     * with no data, and each item's type picks one of the two layouts registered here.
     */
    public WisdomCommunityAdapter(Context context) {
        super(null);
        addItemType(CommunityInfoVo.SINGLE_IMG, R.layout.item_wisdom_community_single);
        addItemType(CommunityInfoVo.MULTI_IMG, R.layout.item_wisdom_community_multi);
    }

    /**
     * Created on the first bind and then shared by every picture strip, giving white gaps of width
     * 3.0 between pictures.
     */
    ItemDivider picDe;

    @Override
    protected void convert(final BaseViewHolder helper, final CommunityInfoVo item) {
        if ( picDe == null ) {
            picDe = new ItemDivider( mContext ).setDividerColor( ColorUtils._ffffff ).setDividerWidth( 3.0 );
        }
        // Items of any other type are left unbound.
        if ((helper.getItemViewType() == CommunityInfoVo.SINGLE_IMG) || (helper.getItemViewType() == CommunityInfoVo.MULTI_IMG)) {
            // Counts are concatenated with an empty string so setText receives text rather than an
            // int that would be read as a resource id.
            helper.setText(R.id.tv_name, item.getNickName())
                    .setText(R.id.tv_time, LUtils.timeChangeShort(item.getCreateTime()))
                    .setText(R.id.tv_praise_num, ""+item.getLikeNum())
                    .setText(R.id.tv_comment_num, ""+item.getCommentNum())
                    .setText(R.id.tv_time, LUtils.timeChangeShort(item.getCreateTime()));
            // The description view is hidden when the title is null or empty.
            helper.setText(R.id.tv_desc, item.getTitle()).setVisible(R.id.tv_desc, !TextUtils.isEmpty(item.getTitle()));
            // Long press on the description offers to copy it
            helper.getView(R.id.tv_desc).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The title is stored in a field because the popup's copy button reads it
                    // later, and each long press rebuilds the popup through setMyPop before
                    // showing it below the description.
                    copy = item.getTitle();
                    setMyPop(mContext);
                    mPopTop.showAsDropDown(helper.getView(R.id.tv_desc), 0, 0, 5);
                    return true;
                }
            });
            helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // IDs are compared as long values, so two separate Long objects holding the
                    // same number count as a match. A match opens the user's own post list;
                    // otherwise the other user's circle opens with the ID passed as a string under
                    // "otherUserID".
                    if(LUtils.getMyApplication().userInfo.getUserID().longValue()==item.getUserID().longValue()){
                        Intent intent=new Intent(mContext, MyCommunityListsActivity.class);
                        mContext.startActivity(intent);
                    }else{
                        Intent intent=new Intent(mContext, OtherWisdomCircleActivity.class);
                        intent.putExtra("otherUserID",item.getUserID()+"");
                        mContext.startActivity(intent);
                    }
                }
            });
            // A null or zero flag shows the plain like icon and any other value shows the
            // highlighted one; the comment flag below follows the same rule.
            if (item.getHaveLike() == null || item.getHaveLike() == 0) {
                helper.setImageResource(R.id.iv_praise_icon, R.mipmap.icon_like);
            } else {
                helper.setImageResource(R.id.iv_praise_icon, R.mipmap.icon_like_pre);
            }
            if (item.getHaveComment() == null || item.getHaveComment() == 0) {
                helper.setImageResource(R.id.iv_comment, R.mipmap.icon_comment);
            } else {
                helper.setImageResource(R.id.iv_comment, R.mipmap.icon_comment_pre);
            }
            ImageLoadHelper.loadPicWithHead(mContext, item.getHeadImg(), (CircularImage) helper.getView(R.id.iv_head));
            CircularImage circularImage = (CircularImage) helper.getView(R.id.iv_head);
            // The avatar uses the same routing as the name: the user's own list for a matching ID,
            // otherwise the other user's circle.
            circularImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(LUtils.getMyApplication().userInfo.getUserID().longValue()==item.getUserID().longValue()){
                        Intent intent=new Intent(mContext, MyCommunityListsActivity.class);
                        mContext.startActivity(intent);
                    }else{
                        Intent intent=new Intent(mContext, OtherWisdomCircleActivity.class);
                        intent.putExtra("otherUserID",item.getUserID()+"");
                        mContext.startActivity(intent);
                    }

                }
            });
            // Single-image rows load only the first comma-separated path; for example,
            // "a.jpg,b.jpg" loads "a.jpg". An empty or null string hides the image view.
            if(helper.getItemViewType()==CommunityInfoVo.SINGLE_IMG) {
                if (TextUtils.isEmpty(item.getImages())) {
                    helper.setVisible(R.id.iv_img, false);
                } else {
                    helper.setVisible(R.id.iv_img, true);
                    String[] imgs = item.getImages().split(",");
                    CirImageLoadHelper.loadCirPic(mContext, imgs[0], (ImageView) helper.getView(R.id.iv_img), 20, 0,
                            RoundedCornersTransformation.CornerType.ALL);
                    helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer receives a one-element list that holds the images string
                            // exactly as stored, and it opens at index 0.
                            ArrayList<String> imgs = new ArrayList<>();
                            imgs.add(item.getImages());
                            Intent intent = new Intent(mContext, ImageDetail.class);
                            intent.putExtra("data", imgs);
                            intent.putExtra("index", 0);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }else{
                // Multi-image rows get a new horizontal picture adapter on every bind, filled from
                // the comma-split images string.
                List<String> imgList= Arrays.asList(item.getImages().split(","));
                RecyclerView pics = helper.getView(R.id.rv_imgs);
                CommunityPicAdapter picAdapter = new CommunityPicAdapter(mContext);
                pics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                pics.setAdapter(picAdapter);
                picAdapter.setNewData(imgList);
                // Removing the shared divider before adding it keeps a recycled RecyclerView from
                // holding the same decoration twice.
                pics.removeItemDecoration(picDe); pics.addItemDecoration(picDe);
                picAdapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The string is split again at tap time, so the list and the tapped
                        // position line up with the strip; tapping the second picture opens the
                        // viewer at index 1.
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.addAll(Arrays.asList(item.getImages().split(",")));
                        Intent intent = new Intent(mContext, ImageDetail.class);
                        intent.putExtra("data", imgs);
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
            }
                // Replies are rebound on every bind with a new vertical adapter that receives the
                // row's position. A null comment list becomes an empty list.
                RecyclerView replies = helper.getView(R.id.rv_reply);
                CommunityReplyAdapter replyAdapter = new CommunityReplyAdapter(mContext,helper.getPosition());
                replyAdapter.setCommunityListener(replyListener);
                replies.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                replies.setAdapter(replyAdapter);
                replyAdapter.setNewData(item.getTdynamicComments()==null? new ArrayList<>():item.getTdynamicComments());

            helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed to the listener is read when the tap happens, not when
                    // the row was bound. A logged-out user gets a short toast and no callback.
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
                            // A like flag greater than zero means the post is already liked, so
                            // the tap asks to unlike it; a null, zero or negative flag asks to
                            // like it.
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

            if (helper.getItemViewType() == CommunityInfoVo.SINGLE_IMG) {
            }
        }


    }


    /**
     * Callbacks for the comment and like areas; each receives the row position and its item.
     */
    public interface CommunityListener {
        public void comment(int position, CommunityInfoVo item);

        public void unPraise(int position, CommunityInfoVo item);

        public void praise(int position, CommunityInfoVo item);
    }

    /**
     * State for the copy popup: copy holds the text to copy, w holds the last measured screen
     * width, and tvPopCopy holds the button inside the popup view.
     */
    private String copy; private PopupWindow mPopTop; private int w; private TextView tvPopCopy;
    /**
     * Builds a new popup on each call, one third of the screen wide and as tall as its content. It
     * is focusable and touchable outside, with a transparent background drawable so an outside tap
     * can dismiss it.
     */
    private void setMyPop(Context context) {
        mPopTop = new PopupWindow(context);
        w = getScreenWidth(context);
        mPopTop.setWidth(w / 3);
        mPopTop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopTop.setBackgroundDrawable(dw);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.pop_copy, null);

        tvPopCopy = (TextView) conentView.findViewById(R.id.tv_pop_copy);

        // tvPopCopy must be assigned before this call, because setContentViewClickListener uses
        // that field rather than its argument.
        setContentViewClickListener(conentView);
        mPopTop.setContentView(conentView);
    }

    private void setContentViewClickListener(View conentView) {
        tvPopCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Puts the saved text on the clipboard, then closes the popup.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(copy);
                mPopTop.dismiss();
            }
        });
    }

    /**
     * Returns the default display's width in pixels; for example, 1080 gives a popup 360 wide.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
