/*
 * Binds SplashActivity's view fields by id and wires the skip layout's click to onViewClicked;
 * unbind clears them again. The one-argument constructor searches the window's decor view. Every
 * lookup is required, so a missing id or a wrong view type fails during construction. unbind nulls
 * target before clearing, so a second call throws IllegalStateException.
 */
package com.fenmevik.component.app.mvp.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldazo.qingtian.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's field has
   * been cleared.
   */
  private View jumpAdLayoutView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.defaultPicLogo = Utils.findRequiredViewAsType(source, R.id.default_pic_logo, "field 'defaultPicLogo'", ImageView.class);
    target.adPic = Utils.findRequiredViewAsType(source, R.id.ad_pic, "field 'adPic'", ImageView.class);
    target.jumpAdLayoutTx = Utils.findRequiredViewAsType(source, R.id.jump_ad_layout_tx, "field 'jumpAdLayoutTx'", TextView.class);
    target.timeCount = Utils.findRequiredViewAsType(source, R.id.time_count, "field 'timeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_ad_layout, "field 'jumpAdLayout' and method 'onViewClicked'");
    target.jumpAdLayout = Utils.castView(view, R.id.jump_ad_layout, "field 'jumpAdLayout'", LinearLayout.class);
    jumpAdLayoutView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later pass of
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.guideLay = Utils.findRequiredViewAsType(source, R.id.guide_lay, "field 'guideLay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Guards against double unbinding; clearing target first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultPicLogo = null;
    target.adPic = null;
    target.jumpAdLayoutTx = null;
    target.timeCount = null;
    target.jumpAdLayout = null;
    target.guideLay = null;

    jumpAdLayoutView.setOnClickListener(null);
    jumpAdLayoutView = null;
  }
}
