/*
 * Binds a follower row: avatar, user name and a follow button. The button's look comes from
 * isConcern: 2 shows the +关注 ("+Follow") style and other values show the 已关注 ("Following") style.
 * A tap with isConcern 1 calls IDeleteConcern, and any other value calls IAddConcern, both with
 * getFansUserID. Right after the call, the button and the item's isConcern switch to the other
 * state.
 */
package com.briverex.net.main.mime.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.mime.entity.FansInfo;
import com.briverex.net.main.mime.iinterface.IAddConcern;
import com.briverex.net.main.mime.iinterface.IDeleteConcern;
import com.briverex.net.utils.ImageLoadHelper;

public class FansAdapter extends LBaseAdapter<FansInfo> {

    public FansAdapter(Context context) {
        super(context, R.layout.item_fans,null);
    }
    /**
     * Both listeners are optional and read at tap time. If the one a tap needs is null, neither
     * the button nor the item changes.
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
    protected void convert(BaseViewHolder helper, final FansInfo item) {
       final TextView tvStatus = (TextView)helper.getView(R.id.tv_status);
       if (item.getIsConcern() == 2){
           // Debug logs only; they do not affect the row.
           Log.d("TAGDD","isconcern");
           tvStatus.setBackgroundResource(R.drawable.round_corner_bg_fans_un);
           tvStatus.setTextColor(Color.parseColor("#e56e18"));
           tvStatus.setText("+关注");
       }else{
           Log.d("TAGDD","notconcern");
           tvStatus.setBackgroundResource(R.drawable.round_corner_bg_fans);
           tvStatus.setTextColor(Color.parseColor("#ffffff"));
           tvStatus.setText("已关注");
       }
       tvStatus.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The flag is written back to the item so the row shows the new state when it is
               // bound again. The values 2 and 1 match the ones tested above.
               if (item.getIsConcern() == 1) {
                   if (iDeleteConcern!=null){
                       iDeleteConcern.doDelete(item.getFansUserID());
                       tvStatus.setBackgroundResource(R.drawable.round_corner_bg_fans_un);
                       tvStatus.setTextColor(Color.parseColor("#e56e18"));
                       tvStatus.setText("+关注");
                       item.setIsConcern(2);
                   }
               } else {
                   if (iAddConcern!=null){
                       iAddConcern.doAdd(item.getFansUserID());
                       tvStatus.setBackgroundResource(R.drawable.round_corner_bg_fans);
                       tvStatus.setTextColor(Color.parseColor("#ffffff"));
                       tvStatus.setText("已关注");
                       item.setIsConcern(1);
                   }
               }
           }
       });
       ImageView ivHead = (ImageView)helper.getView(R.id.iv_head);
       ImageLoadHelper.loadPic(mContext,item.getHeadImg(),ivHead);
       helper.setText(R.id.tv_name,item.getUserName());
    }
}
