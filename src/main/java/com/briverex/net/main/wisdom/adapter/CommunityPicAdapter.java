package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.utils.ImageLoadHelper;

/**
 * Horizontal strip of a post's pictures (stored names); a tap goes to the item click listener.
 */
public class CommunityPicAdapter extends LBaseAdapter<String> {

    public CommunityPicAdapter(Context context) {
        // Starts with no data; the pictures are set later.
        super(context, R.layout.item_home_pic, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Items are stored names, which ImageLoadHelper prefixes with the server address.
        ImageLoadHelper.loadPic(mContext, item, (ImageView) helper.getView(R.id.iv_item_img));
    }
}
