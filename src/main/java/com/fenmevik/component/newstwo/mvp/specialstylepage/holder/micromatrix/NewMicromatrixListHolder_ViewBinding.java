/*
 * Binds NewMicromatrixListHolder's more, titleIcon, title and recyclerView fields to the tv_more,
 * tv_title_icon, tv_title and rv_list views under a source view, and sets them back to null on
 * unbind.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class NewMicromatrixListHolder_ViewBinding implements Unbinder {
  private NewMicromatrixListHolder target;

  @UiThread
  public NewMicromatrixListHolder_ViewBinding(final NewMicromatrixListHolder target, View source) {
    this.target = target;
    // A lookup throws when its id is missing under source or the view is not of the requested
    // type; the quoted field name goes into the message.
    target.more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'more'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.tv_title_icon, "field 'titleIcon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMicromatrixListHolder target = this.target;
    // Because the target is cleared first, calling unbind twice throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.more = null;
    target.titleIcon = null;
    target.title = null;
    target.recyclerView = null;
  }
}
