/*
 * Binds the title, tab layout and pager fields of PointDetailActivity from its layout. No click
 * listeners are set, so unbind only nulls those three fields. Each lookup fails at once, naming
 * the quoted field, if the id is missing or its view is of another class.
 */
package com.fenmevik.component.mine.mvp.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.mine.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PointDetailActivity_ViewBinding implements Unbinder {
  private PointDetailActivity target;

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    // Root is the window's decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointDetailActivity_ViewBinding(PointDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_activity_point_detail_tablayoutId, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointDetailActivity target = this.target;
    // An instance can be unbound once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
