/*
 * Shows articles in two layouts chosen by each item's type. Type 0 has one rounded thumbnail, and
 * type 1 has a horizontal strip of images. Both types share the title, summary, collect and view
 * counts and short time text. Tapping a type 0 row's content, or any image in a type 1 strip,
 * opens the detail screen with the article's ID. One spacing decoration is created on the first
 * bind and shared by every strip.
 */
package com.briverex.net.main.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.information.activity.InformationDetailActivity;
import com.briverex.net.main.wisdom.adapter.InformationPicAdapter;
import com.briverex.net.main.wisdom.entity.InformationVo;
import com.briverex.net.utils.CirImageLoadHelper;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class InformationListAdapter extends BaseMultiItemQuickAdapter<InformationVo, BaseViewHolder> {

  /**
   * Spacing decoration created on the first bind, using picSpace, and attached to every type 1
   * strip.
   */
  HorizontalItemDe picDe;
  private int picSpace = 5;
  private Context context;

  public InformationListAdapter(Context context) {
    super(null);
    // Each item's own type value picks the layout: 0 gives the single-image row and 1 the
    // multi-image row.
    addItemType(0, R.layout.item_home_information_single);
    addItemType(1, R.layout.item_wisdom_information_multi);
    this.context = context;
  }


  @Override
  protected void convert(BaseViewHolder helper, final InformationVo item) {

    if (picDe == null) {
      picDe = new HorizontalItemDe(mContext, LinearLayout.HORIZONTAL, picSpace);
    }

    // Rows of any other type get no binding at all.
    if (helper.getItemViewType() == 0 || helper.getItemViewType() == 1) {
      helper.setText(R.id.tv_title, item.getTitle())
              .setText(R.id.tv_abstract, "[摘要]" + item.getSummary())
              .setText(R.id.tv_collect_sum, item.getCollectNum() + "")
              .setText(R.id.tv_watch_sum, item.getViewNum() + "")
              .setText(R.id.tv_time, LUtils.timeChangeShort(item.getCreateTime()));
      if (helper.getItemViewType() == 0) {
        // The imgs field is a comma-separated list; type 0 shows only the first entry.
        String[] imgs = item.getImgs().split(",");
        CirImageLoadHelper.loadCirPic(mContext, imgs[0], (ImageView) helper.getView(R.id.iv_img), 20, 0, RoundedCornersTransformation.CornerType.ALL);
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(context, InformationDetailActivity.class);
            intent.putExtra("articleID", item.getArticleID());
            mContext.startActivity(intent);
          }
        });
      } else {
        // A new strip adapter and layout manager are built on every bind, so a reused row never
        // keeps the previous article's images.
        List<String> imgs = Arrays.asList(item.getImgs().split(","));
        RecyclerView pics = helper.getView(R.id.rv_imgs);
        InformationPicAdapter picAdapter = new InformationPicAdapter(mContext, picSpace);
        pics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        pics.setAdapter(picAdapter);
        picAdapter.setNewData(imgs);
        // RecyclerView accepts the same decoration more than once, so removing it first stops a
        // rebound strip from doubling its spacing.
        pics.removeItemDecoration(picDe);
        pics.addItemDecoration(picDe);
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

  InformationListListener informationListener;

  public InformationListListener getInformationListener() {
    return informationListener;
  }

  public void setInformationListener(InformationListListener informationListener) {
    this.informationListener = informationListener;
  }

  public interface InformationListListener {
  }
}
