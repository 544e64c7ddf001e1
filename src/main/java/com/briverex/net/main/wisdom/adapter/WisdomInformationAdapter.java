/*
 * Binds news articles to single-image or multi-image rows and opens the article detail screen when
 * a row is tapped. convert sets the collect icon, the title, the time, the collect and view counts
 * and a summary with a fixed label in front. It then either loads the first image path into a
 * rounded view or fills a new horizontal picture adapter. In both cases the tap passes the item's
 * article ID as "articleID".
 */
package com.briverex.net.main.wisdom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.information.activity.InformationDetailActivity;
import com.briverex.net.main.wisdom.entity.InformationVo;
import com.briverex.net.utils.CirImageLoadHelper;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WisdomInformationAdapter extends BaseMultiItemQuickAdapter<InformationVo, BaseViewHolder> {
    /**
     * Stored and returned by its accessors only; the interface declares no methods, and convert
     * never calls it.
     */
    InformationListener informationListener;
    /**
     * Created on the first bind and shared by every picture strip; it is removed before being
     * added so a recycled RecyclerView holds it only once.
     */
    HorizontalItemDe picDe;
    /**
     * The same spacing value is passed to both the shared divider and each picture adapter.
     */
    private int picSpace = 5;
    public InformationListener getInformationListener() {
        return informationListener;
    }

    public void setInformationListener(InformationListener informationListener) {
        this.informationListener = informationListener;
    }

    /**
     * The stored context builds the detail intents, while the base class's mContext loads images
     * and starts activities.
     */
    public WisdomInformationAdapter(Context context) {
        super(null);
        addItemType(InformationVo.SINGLE_IMG, R.layout.item_wisdom_information_single);
        addItemType(InformationVo.MULTI_IMG, R.layout.item_wisdom_information_multi);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InformationVo item) {
        if ( picDe == null ) {
            picDe = new HorizontalItemDe( mContext, 0,picSpace);
        }
        if ((helper.getItemViewType() == InformationVo.SINGLE_IMG) || (helper.getItemViewType() == InformationVo.MULTI_IMG)) {
            // A null or zero collect flag shows one icon, and any other value shows the other.
            if (item.getIsCollect() == null || item.getIsCollect() == 0) {
                helper.setImageResource(R.id.iv_praise_icon, R.mipmap.icon_save_red);
            } else {
                helper.setImageResource(R.id.iv_praise_icon, R.mipmap.service_btn_activity_praise);
            }
            // Counts are concatenated with an empty string so setText receives text rather than a
            // resource id.
            helper.setText(R.id.tv_title, item.getTitle())
                   .setText(R.id.tv_time, LUtils.timeChangeShort(item.getCreateTime()))
                    .setText(R.id.tv_collect_sum, item.getCollectNum()+"")
                    .setText(R.id.tv_abstract, "[摘要]"+item.getSummary()).setText(R.id.tv_watch_sum,item.getViewNum()+"");
            if (helper.getItemViewType() == InformationVo.SINGLE_IMG) {
                // Without a null check, a null image string throws. Only the first comma-separated
                // path is loaded.
                String[] imgs = item.getImgs().split(",");
                CirImageLoadHelper.loadCirPic(mContext, imgs[0], (ImageView) helper.getView(R.id.iv_img), 20, 0,
                            RoundedCornersTransformation.CornerType.ALL);
                // Single-image rows open the detail screen from a tap anywhere in the content
                // area.
                helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, InformationDetailActivity.class);
                            intent.putExtra("articleID", item.getArticleID());
                            mContext.startActivity(intent);
                        }
                    });
                }else{
                    // Multi-image rows build a new picture adapter on every bind. Tapping any
                    // picture opens the same article whatever the position.
                    List<String> imgs= Arrays.asList(item.getImgs().split(","));
                    RecyclerView pics = helper.getView(R.id.rv_imgs);
                    InformationPicAdapter picAdapter = new InformationPicAdapter(mContext, picSpace);
                    pics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    pics.setAdapter(picAdapter);
                    picAdapter.setNewData(imgs);
                pics.removeItemDecoration(picDe); pics.addItemDecoration(picDe);
                    picAdapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(context, InformationDetailActivity.class);
                            intent.putExtra("articleID", item.getArticleID());
                            mContext.startActivity(intent);
                        }
                    });
                }
        }


    }

    /**
     * Declares no callbacks.
     */
    public interface InformationListener
    {
    }
    private Context context;
}
