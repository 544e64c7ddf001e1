/*
 * Binds a saved item to the item_collection_news row, showing the full save time, picture, text, a
 * bold type label and a delete button. Tapping delete passes collectType and typeID to the
 * IDeleteCollection listener set through setiDeleteCollection. The same collectType picks the
 * label and the detail screen that a row tap opens: activity for 0, park for 1, information
 * article for 2 and house type for 3. typeID goes along as the extra.
 */
package com.briverex.net.main.mime.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.activity.activity.ActivityDetailActivity;
import com.briverex.net.main.information.activity.InformationDetailActivity;
import com.briverex.net.main.mime.entity.CollectionInfo;
import com.briverex.net.main.mime.iinterface.IDeleteCollection;
import com.briverex.net.main.parkjoin.activity.HouseTypeDetailAct;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.utils.ImageLoadHelper;

public class CollectionNewsAdapter extends LBaseAdapter<CollectionInfo> {
    /**
     * Checked at tap time; while it is null, the delete button does nothing.
     */
    IDeleteCollection iDeleteCollection;

    public void setiDeleteCollection(IDeleteCollection iDeleteCollection) {
        this.iDeleteCollection = iDeleteCollection;
    }

    public CollectionNewsAdapter(Context context) {
        super(context, R.layout.item_collection_news, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, final CollectionInfo item) {
        // The pattern gives year, month and day with Chinese markers plus a 24-hour hour and
        // minute. This is fuller than the month-day form used by CollectionAdapter.
        helper.setText(R.id.tv_time, LUtils.getTime(item.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
        ImageLoadHelper.loadPic(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tv_content, item.getContent());
        TextView tvOri = (TextView)helper.getView(R.id.tv_ori);
        // The label's own paint is changed, so the fake bold set below shows in this TextView.
        TextPaint paint = tvOri.getPaint();
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDeleteCollection != null) {
                    // The adapter's data is not changed here; only the listener is called.
                    iDeleteCollection.doDelete(item.getCollectType(), item.getTypeID());
                }
            }
        });
        paint.setFakeBoldText(true);
        // A row tap opens the detail screen for the type. The delete button has its own listener,
        // so a tap on it goes to delete and not to a detail.
        switch (item.getCollectType()){
            case 0:
                helper.setText(R.id.tv_ori, "活动");
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                        // activityID goes as a String, built by appending an empty string to
                        // typeID.
                        intent.putExtra("activityID", item.getTypeID() + "");
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                helper.setText(R.id.tv_ori, "园区");
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ParkJoinDetailActivity.class);
                        // parkID, and articleID below, keep typeID's own type rather than a
                        // String, so those detail screens must read that type.
                        intent.putExtra("parkID", item.getTypeID());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                helper.setText(R.id.tv_ori, "资讯");
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, InformationDetailActivity.class);
                        intent.putExtra("articleID", item.getTypeID());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 3:
                helper.setText(R.id.tv_ori, "户型");
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HouseTypeDetailAct.class);
                        // roomID is a String, like activityID.
                        intent.putExtra("roomID", item.getTypeID() + "");
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
