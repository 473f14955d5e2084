/*
 * Wires a MyFactListActivity to its layout. The constructor finds the list, the refresh layout,
 * the loading view and the toolbar title and menu by id, assigns them to the activity's fields,
 * and sends clicks on the report view to onViewClicked through a debouncing listener. The report
 * view is kept in a field of this class, since the activity has no field for it and unbind needs
 * it to remove the listener. unbind works once: it nulls the activity's fields, detaches the
 * listener, and throws IllegalStateException if called again.
 */
package com.fenmevik.component.fact.mvp.MyFactList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.fact.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFactListActivity_ViewBinding implements Unbinder {
  private MyFactListActivity target;

  private View view2131493307;

  @UiThread
  public MyFactListActivity_ViewBinding(MyFactListActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set before it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFactListActivity_ViewBinding(final MyFactListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fact_activty_my_fact_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fact_activty_my_fact_list_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.fact_activty_my_fact_list_loading_view, "field 'loadingLayout'", LoadingLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'titleTextView'", TextView.class);
    target.menuRelativeLayout = Utils.findRequiredViewAsType(source, R.id.public_toolbar_menu, "field 'menuRelativeLayout'", RelativeLayout.class);
    // The report view is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    view2131493307 = view;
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
    MyFactListActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingLayout = null;
    target.titleTextView = null;
    target.menuRelativeLayout = null;

    // The listener is removed first, so the view no longer refers to the activity once the
    // reference is dropped.
    view2131493307.setOnClickListener(null);
    view2131493307 = null;
  }
}
