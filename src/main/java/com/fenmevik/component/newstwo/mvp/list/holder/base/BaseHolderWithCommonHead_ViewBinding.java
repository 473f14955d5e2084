/*
 * Binds the head row (head container, icon, name and more views) that BannerHolder,
 * CarouselHolder, ActivityItemHolder, HorizatonLiveListHolder and LivePlayerHolder share. Their
 * bindings extend this one, call this constructor before binding their own views, and call this
 * unbind after clearing their own fields.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.base;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class BaseHolderWithCommonHead_ViewBinding implements Unbinder {
  private BaseHolderWithCommonHead target;

  @UiThread
  public BaseHolderWithCommonHead_ViewBinding(final BaseHolderWithCommonHead target, View source) {
    this.target = target;
    // Throws IllegalStateException naming the field when R.id.head is missing or is not a
    // RelativeLayout; the lookups after it then do not run.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseHolderWithCommonHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated call reaches the throw above. When
    // a subclass binding calls unbind twice, the subclass's own check throws first.
    this.target = null;
    target.head = null;
    target.icon = null;
    target.name = null;
    target.more = null;
  }
}
