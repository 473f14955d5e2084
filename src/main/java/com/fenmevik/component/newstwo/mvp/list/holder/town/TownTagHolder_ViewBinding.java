/*
 * Sets TownTagHolder's container layout and tag name text view from the item view by id, and nulls
 * both on unbind, which throws if called again.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.town;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.AppCompatTextView;
import android.widget.RelativeLayout;
import com.fenmevik.component.newstwo.R;

public class TownTagHolder_ViewBinding implements Unbinder {
  private TownTagHolder target;

  @UiThread
  public TownTagHolder_ViewBinding(final TownTagHolder target, View source) {
    this.target = target;
    // The ids relativeLayout and tagName must exist in this item's layout with these view types,
    // or findRequiredViewAsType throws.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tagName, "field 'tagName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TownTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.relativeLayout = null;
    target.tagName = null;
  }
}
