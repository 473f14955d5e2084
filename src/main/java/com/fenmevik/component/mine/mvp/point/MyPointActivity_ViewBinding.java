/*
 * Binds MyPointActivity's six view fields from its layout and hooks three clickable views (the
 * toolbar menu, the detail row and the shop row) to onViewClicked. The menu group is both a field
 * and a click source; the other two are click sources only and get no activity field. unbind nulls
 * the fields and removes the three listeners, and can run once per instance.
 */
package com.fenmevik.component.mine.mvp.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.mine.R;

public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  /**
   * These three fields keep the clickable views so unbind can take their listeners off without
   * another lookup.
   */
  private View view2131493337;

  private View view2131493352;

  private View view2131493395;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    // Root is the window's decor view, so the toolbar ids and the content ids are found alike.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", LoadingLayout.class);
    target.myPoint = Utils.findRequiredViewAsType(source, R.id.my_point, "field 'myPoint'", AppCompatTextView.class);
    target.introTextView = Utils.findRequiredViewAsType(source, R.id.public_toolbar_menu_textId, "field 'introTextView'", TextView.class);
    // One lookup serves both the menuViewGroup field and its listener; the quoted description
    // names both, so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.public_toolbar_menu, "field 'menuViewGroup' and method 'onViewClicked'");
    target.menuViewGroup = Utils.castView(view, R.id.public_toolbar_menu, "field 'menuViewGroup'", ViewGroup.class);
    view2131493352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is set for this view; it is held only here so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.point_detail, "method 'onViewClicked'");
    view2131493337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_shop, "method 'onViewClicked'");
    view2131493395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.statusView = null;
    target.myPoint = null;
    target.introTextView = null;
    target.menuViewGroup = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // as target.
    view2131493352.setOnClickListener(null);
    view2131493352 = null;
    view2131493337.setOnClickListener(null);
    view2131493337 = null;
    view2131493395.setOnClickListener(null);
    view2131493395 = null;
  }
}
