/*
 * Binds the six views of a LiveItemHolder (liveStream, title, author, showCount, status and
 * statusImageView) straight from the item view, with no base binding. unbind nulls all six and
 * throws if it is called again.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.liveitem;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class LiveItemHolder_ViewBinding implements Unbinder {
  private LiveItemHolder target;

  @UiThread
  public LiveItemHolder_ViewBinding(final LiveItemHolder target, View source) {
    this.target = target;
    // Lookups run in order and stop at the first failure, throwing IllegalStateException for a
    // missing id or a view of the wrong type, so later fields stay null.
    target.liveStream = Utils.findRequiredViewAsType(source, R.id.liveStream, "field 'liveStream'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.showCount = Utils.findRequiredViewAsType(source, R.id.showCount, "field 'showCount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The field name differs from the id: statusImageView is read from R.id.status_icon and must
    // be an ImageView.
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw before it touches the fields.
    this.target = null;
    target.liveStream = null;
    target.title = null;
    target.author = null;
    target.showCount = null;
    target.status = null;
    target.statusImageView = null;
  }
}
