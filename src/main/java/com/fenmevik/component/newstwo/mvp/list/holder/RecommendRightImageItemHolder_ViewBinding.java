/*
 * Adds a right-image recommendation row's container, play icon and image to the views bound by the
 * base recommendation binding. It uses the same ids as the left-image binding, so the two rows
 * differ only in their inflated layouts.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder_ViewBinding;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import com.fenmevik.component.newstwo.R;

public class RecommendRightImageItemHolder_ViewBinding extends BaseRecommendHolder_ViewBinding {
  private RecommendRightImageItemHolder target;

  @UiThread
  public RecommendRightImageItemHolder_ViewBinding(final RecommendRightImageItemHolder target, View source) {
    super(target, source);
    this.target = target;
    // Each lookup throws if its id is missing from the row's layout or the view found is of
    // another type.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.icoVaideoStart = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'icoVaideoStart'", ImageView.class);
    target.ivRightImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivRightImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendRightImageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.constraintLayout = null;
    target.icoVaideoStart = null;
    target.ivRightImage = null;
    // The superclass is unbound last, after this class has cleared its own fields. A second unbind
    // throws before it.
    super.unbind();
  }
}
