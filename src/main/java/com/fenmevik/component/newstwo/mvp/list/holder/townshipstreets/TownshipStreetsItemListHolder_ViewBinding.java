/*
 * Binds the single name TextView of TownshipStreetsItemListHolder from its item view and clears it
 * on unbind, which may run only once.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.townshipstreets;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class TownshipStreetsItemListHolder_ViewBinding implements Unbinder {
  private TownshipStreetsItemListHolder target;

  @UiThread
  public TownshipStreetsItemListHolder_ViewBinding(final TownshipStreetsItemListHolder target, View source) {
    this.target = target;
    // The id name must resolve to a TextView in source, or IllegalStateException is thrown.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TownshipStreetsItemListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.name = null;
  }
}
