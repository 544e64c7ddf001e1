/*
 * Renders ActivityMessageVo items into item_activity_message rows, showing an avatar, a name, a
 * shortened time and the content. convert loads the image through ImageLoadHelper and sets the
 * three texts through BaseViewHolder. A MessageListener can be stored with setCommunityListener.
 */
package com.briverex.net.main.activity.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.activity.entity.ActivityMessageVo;
import com.briverex.net.utils.ImageLoadHelper;

public class ActivityMessageAdapter extends LBaseAdapter<ActivityMessageVo> {
    MessageListener messagelistener;

    public ActivityMessageAdapter(Context context) {
        // Passes null as the initial data, so the adapter starts with no items.
        super(context, R.layout.item_activity_message, null);
    }

    public void setCommunityListener(MessageListener messagelistener) {
        this.messagelistener = messagelistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityMessageVo item) {
        // The cast requires iv_img in item_activity_message to be a CircularImage; any other view
        // type throws ClassCastException here.
        ImageLoadHelper.loadPic(mContext, item.getImg(), (CircularImage) helper.getView(R.id.iv_img));
        // The setText calls can be chained because BaseViewHolder returns itself from each one.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, LUtils.timeChangeShort(item.getTime()))
                .setText(R.id.tv_content, item.getContent());
    }

    public interface MessageListener {
        void comment(int index, ActivityMessageVo messageVo);

        void praise(int index, ActivityMessageVo messageVo);

        void unPraise(int index, ActivityMessageVo messageVo);
    }
}
