/*
 * Binds the fragment's list, its SmartRefreshLayout wrapper and its LoadingLayout from the
 * fragment's root view, and nulls all three on unbind.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenmevik.component.newstwo.R;

public class MatrixNewsListFragment_ViewBinding implements Unbinder {
  private MatrixNewsListFragment target;

  @UiThread
  public MatrixNewsListFragment_ViewBinding(final MatrixNewsListFragment target, View source) {
    this.target = target;
    // All three ids are required. Each lookup throws IllegalStateException if the view is missing
    // or not of the named class, and fields bound before a failing lookup stay set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MatrixNewsListFragment target = this.target;
    // Throws on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.LoadingView = null;
  }
}
