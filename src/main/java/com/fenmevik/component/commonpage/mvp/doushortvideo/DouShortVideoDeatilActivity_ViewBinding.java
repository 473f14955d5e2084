/*
 * Connects DouShortVideoDeatilActivity's views from a source view: it finds backId, recyclerView
 * and refreshLayout by id, routes back-button clicks to target.onClick, and undoes all of this in
 * unbind. The one-argument constructor binds from the window's decor view.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenmevik.component.commonpage.R;

public class DouShortVideoDeatilActivity_ViewBinding implements Unbinder {
  private DouShortVideoDeatilActivity target;

  private View viewBackid;

  @UiThread
  public DouShortVideoDeatilActivity_ViewBinding(DouShortVideoDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouShortVideoDeatilActivity_ViewBinding(final DouShortVideoDeatilActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and its message names the onClick method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.backId, "method 'onClick'");
    viewBackid = view;
    // The debouncing listener drops a second click posted before the first has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouShortVideoDeatilActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is removed so the view no longer holds the activity through the click callback.
    viewBackid.setOnClickListener(null);
    viewBackid = null;
  }
}
