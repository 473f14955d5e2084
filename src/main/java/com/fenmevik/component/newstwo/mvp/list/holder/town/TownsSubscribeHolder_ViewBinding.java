/*
 * Binds TownsSubscribeHolder's name text, more text and nested RecyclerView from the holder's root
 * view, and releases all three on unbind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.town;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import com.fenmevik.component.newstwo.R;

public class TownsSubscribeHolder_ViewBinding implements Unbinder {
  private TownsSubscribeHolder target;

  @UiThread
  public TownsSubscribeHolder_ViewBinding(final TownsSubscribeHolder target, View source) {
    this.target = target;
    // Lookups run in field order, so if one id is missing, the exception leaves the later fields
    // unset.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TownsSubscribeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing the fields twice.
    this.target = null;
    target.name = null;
    target.more = null;
    target.recyclerView = null;
  }
}
