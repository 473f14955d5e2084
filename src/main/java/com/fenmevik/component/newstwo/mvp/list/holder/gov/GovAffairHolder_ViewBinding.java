/*
 * Binds the title view of a GovAffairHolder from R.id.tv_item_title and clears it on unbind. It
 * has no base binding, so this object alone handles the holder's bound views.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.gov;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class GovAffairHolder_ViewBinding implements Unbinder {
  private GovAffairHolder target;

  @UiThread
  public GovAffairHolder_ViewBinding(final GovAffairHolder target, View source) {
    this.target = target;
    // Throws IllegalStateException naming the field 'title' if the id is missing or the view there
    // is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    GovAffairHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind throws instead of silently succeeding.
    this.target = null;
    target.title = null;
  }
}
