/*
 * Binds NewVisualHolder's RecyclerView from the view with id recyclerView and nulls it on unbind.
 * Unlike the holders with a common head, it has no base binding to call.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.visual;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import com.fenmevik.component.newstwo.R;

public class NewVisualHolder_ViewBinding implements Unbinder {
  private NewVisualHolder target;

  @UiThread
  public NewVisualHolder_ViewBinding(final NewVisualHolder target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewVisualHolder target = this.target;
    // A second unbind throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
