/*
 * Binds a row for a followed user: avatar, user name and a follow toggle. The state is the boolean
 * isConcern. When it is true, the button shows 已关注 ("Following") and a tap unfollows through
 * IDeleteConcern. When it is false, the button shows +关注 ("+Follow") and a tap follows through
 * IAddConcern. Both calls pass getConcernUserID, and the button and the item flip state right
 * after the call.
 */
package com.briverex.net.main.mime.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.mime.entity.IdolInfo;
import com.briverex.net.main.mime.iinterface.IAddConcern;
import com.briverex.net.main.mime.iinterface.IDeleteConcern;
import com.briverex.net.utils.ImageLoadHelper;

public class IdolsAdapter extends LBaseAdapter<IdolInfo> {

    public IdolsAdapter(Context context) {
        super(context, R.layout.item_idols, null);
    }

    /**
     * Read on each tap. If the listener a tap needs is null, neither the request nor the button
     * changes.
     */
    IAddConcern iAddConcern;
    IDeleteConcern iDeleteConcern;

    public void setiAddConcern(IAddConcern iAddConcern) {
        this.iAddConcern = iAddConcern;
    }

    public void setiDeleteConcern(IDeleteConcern iDeleteConcern) {
        this.iDeleteConcern = iDeleteConcern;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IdolInfo item) {
        // The look follows the item's own state, so a recycled view keeps no previous row's look.
        final TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        tvStatus.setBackgroundResource(item.isConcern() ? R.drawable.round_corner_bg_fans : R.drawable.round_corner_bg_fans_un);
        tvStatus.setTextColor(Color.parseColor(item.isConcern() ? "#ffffff" : "#e56e18"));
        tvStatus.setText(item.isConcern() ? "已关注" : "+关注");
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap decides from the item, not the view, so the toggle follows the stored
                // state.
                if (item.isConcern()) {
                    if (iDeleteConcern != null) {
                        iDeleteConcern.doDelete(item.getConcernUserID());
                        tvStatus.setBackgroundResource(R.drawable.round_corner_bg_fans_un);
                        tvStatus.setTextColor(Color.parseColor("#e56e18"));
                        tvStatus.setText("+关注");
                        // Saving the new flag on the item lets the bind code above draw the
                        // current state when this row is bound again.
                        item.setConcern(false);
                    }
                } else {
                    if (iAddConcern != null) {
                        iAddConcern.doAdd(item.getConcernUserID());
                        tvStatus.setBackgroundResource(R.drawable.round_corner_bg_fans);
                        tvStatus.setTextColor(Color.parseColor("#ffffff"));
                        tvStatus.setText("已关注");
                        item.setConcern(true);
                    }
                }
            }
        });
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
        ImageLoadHelper.loadPic(mContext, item.getHeadImg(), ivHead);
        helper.setText(R.id.tv_name, item.getUserName());
    }
}
