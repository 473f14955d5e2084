/*
 * Binds LiveRoomActivity's views by id from a root view, failing at once when a required view is
 * missing or has the wrong type. Taps on the floating mall image go through a debouncing listener
 * to the activity's onClick. unbind nulls every bound field and detaches that listener, and it may
 * run only once, because a second call finds target already cleared and throws.
 */
package com.fenmevik.component.commonpage.mvp.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.widget.HeaderViewPager;

public class LiveRoomActivity_ViewBinding implements Unbinder {
    private LiveRoomActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View view2131493335;

    @UiThread
    public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
        // Without an explicit root, views are looked up in the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
        this.target = target;

        View view;
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        // The view is looked up once and serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.shop_float_imgId, "field 'floatImageView' and method 'onClick'");
        target.floatImageView = Utils.castView(view, R.id.shop_float_imgId, "field 'floatImageView'", ImageView.class);
        view2131493335 = view;
        // The debouncing listener drops rapid repeated taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", CommonVideoView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleId, "field 'titleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scrollableLayout = null;
        target.viewStub = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.floatImageView = null;
        target.iv_cover = null;
        target.activityDetailPlayer = null;
        target.videoPlayer = null;
        target.titleTextView = null;

        view2131493335.setOnClickListener(null);
        view2131493335 = null;
    }
}
