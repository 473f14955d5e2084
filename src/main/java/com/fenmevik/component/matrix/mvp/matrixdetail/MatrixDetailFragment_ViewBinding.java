/*
 * Finds seven views in a MatrixDetailFragment's layout and stores them in its fields; unbind()
 * clears them again and ends the binding for good.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenmevik.component.matrix.R;

public class MatrixDetailFragment_ViewBinding implements Unbinder {
  private MatrixDetailFragment target;

  @UiThread
  public MatrixDetailFragment_ViewBinding(final MatrixDetailFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // Field and id names differ here: appBarLayout comes from id abl and viewPager from id vp.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MatrixDetailFragment target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above catch any later call.
    this.target = null;
    target.bg = null;
    target.logo = null;
    target.name = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.statusView = null;
  }
}
