/*
 * Assigns BlueMediaItemHolder's two view fields from the item layout and clears them again on
 * unbind. The fields declared by the parent holder are handled by the parent binding through
 * super.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder_ViewBinding;

public class BlueMediaItemHolder_ViewBinding extends BaseRecommendHolder_ViewBinding {
  private BlueMediaItemHolder target;

  @UiThread
  public BlueMediaItemHolder_ViewBinding(BlueMediaItemHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the message
    // names the field, so the layout must hold both views.
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_four_video, "field 'cover'", ImageView.class);
    target.tvFourVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_four_video_length, "field 'tvFourVideoLength'", TextView.class);
  }

  @Override
  public void unbind() {
    BlueMediaItemHolder target = this.target;
    // The target is read and nulled before anything is cleared, so a second unbind on the same
    // binding throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.tvFourVideoLength = null;

    // This holder's fields are cleared before the parent's, the reverse of the order the
    // constructor assigns them.
    super.unbind();
  }
}
