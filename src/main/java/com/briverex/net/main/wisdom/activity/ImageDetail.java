/*
 * Pages through the pictures named in the intent extra "data", one ImageView per page loaded
 * through ImageLoadHelper, and opens at the extra "index" (0 if absent). The toolbar title shows
 * the current page as its position plus one over the count.
 */
package com.briverex.net.main.wisdom.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.ArrayList;

/**
 * Pictures of extra "data" (stored names) one per page, starting at extra "index"; the title shows
 * the page.
 */
public class ImageDetail extends BaseAct {
    private ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the list is already in place while the base activity sets
        // itself up.
        images = getIntent().getStringArrayListExtra("data");
        super.onCreate(savedInstanceState);
        ViewPager vpImages = (ViewPager) findViewById(R.id.vp_images);
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, which is what instantiateItem
                // returns and destroyItem removes.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageDetail.this);
                container.addView(imageView);
                ImageLoadHelper.loadPic(ImageDetail.this, images.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 2 of 5 pictures shows "3/5".
                toolBar.setTitle((position + 1) + "/" + images.size());
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        vpImages.setCurrentItem(index);
        // The pager reports no page selection when index is already its current page 0, so the
        // first title is set here as well.
        toolBar.setTitle((index + 1) + "/" + images.size());
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "", "");
    }
}
