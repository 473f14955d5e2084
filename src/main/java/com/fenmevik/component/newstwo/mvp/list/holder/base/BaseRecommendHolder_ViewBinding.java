/*
 * Binds the tvItemTitle, tvItemClicked, time and tag text views shared by recommend-list holders.
 * RecommendThreeImageHolder_ViewBinding extends this binding and runs this constructor before
 * binding its images.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.base;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class BaseRecommendHolder_ViewBinding implements Unbinder {
  private BaseRecommendHolder target;

  @UiThread
  public BaseRecommendHolder_ViewBinding(final BaseRecommendHolder target, View source) {
    this.target = target;
    // Field names differ from the ids here, so the layout must use tv_item_title and
    // tv_item_clicked; either id missing throws IllegalStateException.
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemClicked = Utils.findRequiredViewAsType(source, R.id.tv_item_clicked, "field 'tvItemClicked'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRecommendHolder target = this.target;
    // Once cleared, this binding cannot be used again; binding a view again needs a new binding
    // object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvItemTitle = null;
    target.tvItemClicked = null;
    target.time = null;
    target.tag = null;
  }
}
