/*
 * Binds ActivityDetailActivity's fields to views in its layout and forwards clicks on the apply
 * view and the toolbar back view to the activity's onClick. The constructor looks up each view by
 * id and fails if a view is missing or has the wrong type. unbind clears the fields and listeners
 * once, and a second call throws.
 */
package com.fenmevik.component.moduleactivity.mvp.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.moduleactivity.R;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  private ActivityDetailActivity target;

  /**
   * Kept so that unbind can remove the apply view's listener.
   */
  private View view2131493202;

  /**
   * Kept so that unbind can remove the back view's listener.
   */
  private View view2131493093;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_img_activity, "field 'mImgActivity'", AppCompatImageView.class);
    target.mTitleActivity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'mTitleActivity'", AppCompatTextView.class);
    target.mTimeActivity = Utils.findRequiredViewAsType(source, R.id.tv_time_activity, "field 'mTimeActivity'", AppCompatTextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_location_activity, "field 'mLocation'", AppCompatTextView.class);
    // Looked up as a plain View first, so one object receives both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mApply' and method 'onClick'");
    target.mApply = Utils.castView(view, R.id.tv_apply, "field 'mApply'", AppCompatTextView.class);
    view2131493202 = view;
    // The debouncing listener ignores a repeated click until the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDetailActivity = Utils.findRequiredViewAsType(source, R.id.tv_detail_activity, "field 'mDetailActivity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_back, "method 'onClick'");
    view2131493093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // target doubles as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgActivity = null;
    target.mTitleActivity = null;
    target.mTimeActivity = null;
    target.mLocation = null;
    target.mApply = null;
    target.mDetailActivity = null;

    // Removing the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    view2131493202.setOnClickListener(null);
    view2131493202 = null;
    view2131493093.setOnClickListener(null);
    view2131493093 = null;
  }
}
