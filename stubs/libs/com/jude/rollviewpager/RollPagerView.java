/* Stand-in for RollViewPager (com.jude.rollviewpager): a pager that turns its pages by itself, with a hint view at its foot. */
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View hintView;
    private OnItemClickListener listener;
    private long delay = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = viewPager.getAdapter();
            if (a != null && a.getCount() > 1) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, delay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) ((HintView) hintView).setCurrent(real(position));
            }
        });
    }

    private int real(int position) {
        PagerAdapter a = viewPager.getAdapter();
        return a instanceof LoopPagerAdapter ? position % ((LoopPagerAdapter) a).getRealCount() : position;
    }

    public void setHintView(HintView hint) {
        if (hintView != null) removeView(hintView);
        hintView = (View) hint;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, lp);
        initHint();
    }

    private void initHint() {
        PagerAdapter a = viewPager.getAdapter();
        if (hintView == null || !(a instanceof LoopPagerAdapter)) return;
        ((HintView) hintView).initView(((LoopPagerAdapter) a).getRealCount(), Gravity.CENTER);
        ((HintView) hintView).setCurrent(real(viewPager.getCurrentItem()));
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        initHint();
        resume();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Hands a tap on the current page to the listener, by its place in the real list. */
    public void performItemClick() {
        if (listener != null) listener.onItemClick(real(viewPager.getCurrentItem()));
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        resume();
    }

    /**
     * The duration is ignored here, so pages turn at ViewPager's own scroll speed; RollViewPager's
     * method makes each page turn last that many milliseconds.
     */
    public void setAnimationDurtion(int duration) {
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void pause() {
        handler.removeCallbacks(turn);
    }

    public void resume() {
        pause();
        handler.postDelayed(turn, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }
}
