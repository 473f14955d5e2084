/*
 * Binds a one-large-image recommendation row: the base binding runs first, then this class finds
 * the large image, the play icon and the row container by id. Unbind nulls these three fields
 * before the superclass clears its own.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder_ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.fenmevik.component.newstwo.R;

public class RecommendOneLargeImageItemHolder_ViewBinding extends BaseRecommendHolder_ViewBinding {
  private RecommendOneLargeImageItemHolder target;

  @UiThread
  public RecommendOneLargeImageItemHolder_ViewBinding(final RecommendOneLargeImageItemHolder target, View source) {
    super(target, source);
    this.target = target;
    target.ivRecommendOneLarge = Utils.findRequiredViewAsType(source, R.id.ivRecommendOneLarge, "field 'ivRecommendOneLarge'", ImageView.class);
    target.icoVaideoStart = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'icoVaideoStart'", ImageView.class);
    // The id constraintLayout is bound here as a RelativeLayout, so the lookup succeeds only when
    // the view under that id in this row's layout is a RelativeLayout; otherwise it throws.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendOneLargeImageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivRecommendOneLarge = null;
    target.icoVaideoStart = null;
    target.relativeLayout = null;
    // A null target means this binding was already unbound, so a second call throws before the
    // superclass is reached.
    super.unbind();
  }
}
