/*
 * Adds a left-image recommendation row's container, play icon and image to the views that the base
 * recommendation binding binds. Each view is looked up by id under the source view after the
 * superclass has finished its own lookups.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder_ViewBinding;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import com.fenmevik.component.newstwo.R;

public class RecommendLeftImageItemHolder_ViewBinding extends BaseRecommendHolder_ViewBinding {
  private RecommendLeftImageItemHolder target;

  @UiThread
  public RecommendLeftImageItemHolder_ViewBinding(final RecommendLeftImageItemHolder target, View source) {
    super(target, source);
    this.target = target;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.icoVaideoStart = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'icoVaideoStart'", ImageView.class);
    // The id iv_image is also bound by the right-image row binding. Where the image sits is set by
    // the inflated layout, not here.
    target.ivLeftImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivLeftImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendLeftImageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.constraintLayout = null;
    target.icoVaideoStart = null;
    target.ivLeftImage = null;
    // Runs after this class has nulled its three fields and its own target, so a repeated unbind
    // throws before the base fields are touched.
    super.unbind();
  }
}
