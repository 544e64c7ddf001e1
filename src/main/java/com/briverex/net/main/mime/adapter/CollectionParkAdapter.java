/*
 * Binds a saved item to the item_collection_park row, which shows the address instead of a save
 * time, plus picture, text, a bold type label and a delete button. A delete tap sends collectType
 * and typeID to the IDeleteCollection listener from setiDeleteCollection. collectType also sets
 * the label text and which detail screen a row tap opens. The values 0 through 3 map to activity,
 * park, information article and house type, with typeID as the extra.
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
import com.briverex.net.main.activity.activity.ActivityDetailActivity;
import com.briverex.net.main.information.activity.InformationDetailActivity;
import com.briverex.net.main.mime.entity.CollectionInfo;
import com.briverex.net.main.mime.iinterface.IDeleteCollection;
import com.briverex.net.main.parkjoin.activity.HouseTypeDetailAct;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.utils.ImageLoadHelper;

public class CollectionParkAdapter extends LBaseAdapter<CollectionInfo> {
    /**
     * Looked up on each delete tap; without one, the tap is ignored.
     */
    IDeleteCollection iDeleteCollection;

    public void setiDeleteCollection(IDeleteCollection iDeleteCollection) {
        this.iDeleteCollection = iDeleteCollection;
    }

    public CollectionParkAdapter(Context context) {
        super(context, R.layout.item_collection_park, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, final CollectionInfo item) {
        // The address is set straight from the item, with no formatting.
        helper.setText(R.id.tv_address, item.getAddress());
        ImageLoadHelper.loadPic(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tv_content, item.getContent());
        TextView tvOri = (TextView)helper.getView(R.id.tv_ori);
        // Bolding through getPaint changes the paint this label draws with.
        TextPaint paint = tvOri.getPaint();
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDeleteCollection != null) {
                    // Only the listener acts; the adapter's list is left as it is.
                    iDeleteCollection.doDelete(item.getCollectType(), item.getTypeID());
                }
            }
        });
        paint.setFakeBoldText(true);
        // The label texts are 活动 activity, 园区 park, 资讯 information and 户型 house type. The tap
        // handler is set on the whole row view, separate from the delete button's handler.
        switch (item.getCollectType()){
            case 0:
                helper.setText(R.id.tv_ori, "活动");
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                        // activityID is a String, made by appending an empty string to typeID.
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
                        // parkID, and articleID below, are put in typeID's own type, not converted
                        // to String.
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
                        // roomID is a String, matching activityID.
                        intent.putExtra("roomID", item.getTypeID() + "");
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }
}
