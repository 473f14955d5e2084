/*
 * Connects the view fields of MatrixDetailActivity to the views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one looks up each field by id in the given source view and fails if a view is missing or of
 * another type. unbind nulls every field and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.matrix.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MatrixDetailActivity_ViewBinding implements Unbinder {
  private MatrixDetailActivity target;

  @UiThread
  public MatrixDetailActivity_ViewBinding(MatrixDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatrixDetailActivity_ViewBinding(MatrixDetailActivity target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    // The count field is bound to the info id, not to a view named count.
    target.count = Utils.findRequiredViewAsType(source, R.id.info, "field 'count'", AppCompatTextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatrixDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's null checks on bg and logo skip image loads after
    // unbinding.
    target.bg = null;
    target.logo = null;
    target.name = null;
    target.count = null;
    target.tvSubscribe = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.title = null;
    target.viewPager = null;
    target.statusView = null;
  }
}
