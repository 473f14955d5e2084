/*
 * Binds the image, title and status views of one entry in the horizontal live list and clears them
 * on unbind. Because it extends no base binding, these three fields are the only ones it sets.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.livehorizatonlist;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class HorizatonLiveListItemHolder_ViewBinding implements Unbinder {
  private HorizatonLiveListItemHolder target;

  @UiThread
  public HorizatonLiveListItemHolder_ViewBinding(final HorizatonLiveListItemHolder target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException naming its field if the id is missing or the view
    // has the wrong type; fields already bound stay set.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizatonLiveListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws rather than clearing the fields again.
    this.target = null;
    target.imageView = null;
    target.title = null;
    target.status = null;
  }
}
