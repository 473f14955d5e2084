/* Stand-in for MZBannerView (com.zhouwei.mzbanner): a banner of pages drawn by holders, turning by itself. */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZBannerView<T> extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerPageClickListener clickListener;
    private int delay = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = viewPager.getAdapter();
            // Goes from the last page back to the first by scrolling across every page between; by
            // default MZBannerView loops, so the first page comes next, as if after the last.
            if (a != null && a.getCount() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % a.getCount());
            handler.postDelayed(this, delay);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    /**
     * Does nothing here, as there is no indicator; MZBannerView shows or hides its page indicator
     * dots.
     */
    public void setIndicatorVisible(boolean visible) {
    }

    public void setDelayedTime(int delay) {
        this.delay = delay;
    }

    public void setPages(List<T> data, MZHolderCreator creator) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, data.get(position));
                view.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onPageClick(v, position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Turning starts as soon as pages are set; MZBannerView turns only after its start() is
        // called.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, delay);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
