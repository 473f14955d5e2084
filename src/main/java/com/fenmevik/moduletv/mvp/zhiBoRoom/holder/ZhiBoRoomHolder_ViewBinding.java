/*
 * Binds a ZhiBoRoomHolder's time, status, name and root views from the row view it is given, and
 * clears them on unbind.
 */
package com.fenmevik.moduletv.mvp.zhiBoRoom.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.moduletv.R;

public class ZhiBoRoomHolder_ViewBinding implements Unbinder {
  private ZhiBoRoomHolder target;

  /**
   * There is no one-argument constructor here; the caller passes the row view to search.
   */
  @UiThread
  public ZhiBoRoomHolder_ViewBinding(final ZhiBoRoomHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBoRoomHolder target = this.target;
    // Unbind works once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.status = null;
    target.name = null;
    target.root = null;
  }
}
