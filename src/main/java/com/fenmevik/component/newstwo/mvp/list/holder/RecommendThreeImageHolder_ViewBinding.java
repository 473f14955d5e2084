/*
 * Binds the three image views of a RecommendThreeImageHolder from its item view. The base
 * recommend binding first fills the shared title, time and tag views. unbind reverses this: it
 * clears its own fields and then hands over to the base.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder_ViewBinding;
import android.widget.ImageView;
import com.fenmevik.component.newstwo.R;

public class RecommendThreeImageHolder_ViewBinding extends BaseRecommendHolder_ViewBinding {
  private RecommendThreeImageHolder target;

  @UiThread
  public RecommendThreeImageHolder_ViewBinding(final RecommendThreeImageHolder target, View source) {
    // The base views are bound first from the same source view, so the item layout must hold the
    // base ids as well as the three image ids.
    super(target, source);
    this.target = target;
    // Throws IllegalStateException naming the quoted field if the layout lacks this id or the view
    // found is not an ImageView; fields bound before the failure stay set.
    target.ivThreeImages1 = Utils.findRequiredViewAsType(source, R.id.ivThreeImages1, "field 'ivThreeImages1'", ImageView.class);
    target.ivThreeImages2 = Utils.findRequiredViewAsType(source, R.id.ivThreeImages2, "field 'ivThreeImages2'", ImageView.class);
    target.ivThreeImages3 = Utils.findRequiredViewAsType(source, R.id.ivThreeImages3, "field 'ivThreeImages3'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendThreeImageHolder target = this.target;
    // The first unbind sets target to null, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivThreeImages1 = null;
    target.ivThreeImages2 = null;
    target.ivThreeImages3 = null;
    super.unbind();
  }
}
