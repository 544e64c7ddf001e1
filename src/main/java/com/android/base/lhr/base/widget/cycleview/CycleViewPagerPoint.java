/*
 * Builds a FrameLayout holding a ViewPager with a row of dot views over its bottom edge; setData
 * supplies pages and dots, and the page listener keeps the lit dot in step through realIndex. In
 * cycle mode, once scrolling settles on a copy page, the listener jumps without animation to the
 * matching real page. Auto-scroll is a self-reposting Runnable, started by setWheel, restarted by
 * setTime and window attachment, and removed on detachment. setCycle must come before setData,
 * since setData derives click indices and the starting page from it.
 */
package com.android.base.lhr.base.widget.cycleview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner on a ViewPager with one indicator point per picture, optionally endless
 * (cycle) and auto-scrolling (wheel).
 * In cycle mode the views are the last picture, all pictures, then the first picture again;
 * landing on either copy jumps to the matching real page.
 */
public class CycleViewPagerPoint extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final CycleViewPagerHandler handler;
    private List<ImageView> views = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    /**
     * dragging is true while a finger drags the pager, so the timer skips its turn instead of
     * fighting the user.
     */
    private boolean cycle, wheel, dragging;
    private int time = 3000;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!dragging && views.size() > 1)
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
            // Reposts even when a turn was skipped, so the loop runs until removeCallbacks stops
            // it.
            handler.postDelayed(this, time);
        }
    };

    public CycleViewPagerPoint(Context context) {
        this(context, null);
    }

    public CycleViewPagerPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new CycleViewPagerHandler(context);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        // Bottom right with an 8 dp margin; setIndicatorCenter changes only the gravity.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        int margin = Util.DimenTrans.dip2px(context, 8);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the dot whose index equals the real index of the new page is selected.
                for (int i = 0; i < indicator.getChildCount(); i++)
                    indicator.getChildAt(i).setSelected(i == realIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                int count = views.size();
                // Jumping only once idle lets the animation onto the copy finish first; with 3
                // pictures (5 views), settling on 0 moves to 3 and settling on 4 moves to 1. The
                // count > 2 guard matches realIndex.
                if (state == ViewPager.SCROLL_STATE_IDLE && cycle && count > 2) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0)
                        viewPager.setCurrentItem(count - 2, false);
                    else if (current == count - 1)
                        viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    /**
     * Shows the views (laid out as the class comment says when cycle is on), one point per info,
     * and hands taps on a picture to the listener with its info and index.
     */
    public void setData(List<ImageView> views, List<ADInfo> infos, final ImageCycleViewListener listener) {
        // Stored as given, not copied; the adapter and the click handlers read these fields.
        this.views = views;
        this.infos = infos;
        indicator.removeAllViews();
        // Dots are 6 dp square with 3 dp on each side, and their number follows infos, not views.
        int size = Util.DimenTrans.dip2px(getContext(), 6);
        for (int i = 0; i < infos.size(); i++) {
            View point = new View(getContext());
            StateListDrawable bg = new StateListDrawable();
            // Selected dots are opaque white, others half-transparent; the empty state set matches
            // every state, so it is added last.
            bg.addState(new int[]{android.R.attr.state_selected}, dot(0xffffffff));
            bg.addState(new int[0], dot(0x80ffffff));
            point.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(point, lp);
        }
        for (int i = 0; i < views.size(); i++) {
            // Fixed per view, so a copy page reports the same info and index as its real page; an
            // index past the end of infos makes the tap do nothing.
            final int index = realIndex(i);
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && index < CycleViewPagerPoint.this.infos.size())
                        listener.onImageClick(CycleViewPagerPoint.this.infos.get(index), index, v);
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CycleViewPagerPoint.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view is added as it is, so it must have no parent yet; destroyItem takes it
                // out again.
                View view = CycleViewPagerPoint.this.views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Cycle mode starts on the first real picture, so swiping back reaches the copy of the
        // last one.
        int first = cycle && views.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(first, false);
        // Dots are set here directly because the pager may not report a selection for its initial
        // page.
        for (int i = 0; i < indicator.getChildCount(); i++)
            indicator.getChildAt(i).setSelected(i == realIndex(first));
    }

    /**
     * Starts or stops turning to the next picture every {@link #setTime} milliseconds.
     */
    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        // Removing first keeps only one tick queued, however often setWheel is called.
        handler.removeCallbacks(tick);
        if (wheel)
            handler.postDelayed(tick, time);
    }

    public void setTime(int time) {
        this.time = time;
        // Restarting applies the new delay at once instead of after the pending tick.
        setWheel(wheel);
    }

    /**
     * Moves the points from the bottom right to the bottom centre.
     */
    public void setIndicatorCenter() {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(lp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setWheel(wheel);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the loop; onAttachedToWindow starts it again if wheel is on.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * Index in the infos of the picture at this pager position.
     */
    private int realIndex(int position) {
        if (!cycle || views.size() <= 2)
            return position;
        int count = views.size() - 2;
        // Shifts by one and wraps, adding count to stay non-negative: with 5 views, position 0
        // gives ((-1 % 3) + 3) % 3 = 2, position 4 gives 0 and position 2 gives 1.
        return ((position - 1) % count + count) % count;
    }

    private static GradientDrawable dot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        return dot;
    }

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }
}
