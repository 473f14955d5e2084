/*
 * Assigns RecommendShortVideoHolder's player and hits label from the item layout, on top of the
 * fields the parent binding handles through super, and nulls them on unbind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder_ViewBinding;

public class RecommendShortVideoHolder_ViewBinding extends BaseRecommendHolder_ViewBinding {
  private RecommendShortVideoHolder target;

  @UiThread
  public RecommendShortVideoHolder_ViewBinding(RecommendShortVideoHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type, naming the
    // field in the message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", CommonVideoView.class);
    target.tvItemClicked = Utils.findRequiredViewAsType(source, R.id.tv_item_clicked, "field 'tvItemClicked'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendShortVideoHolder target = this.target;
    // Nulling target first makes a repeated unbind throw. This holder's fields are cleared before
    // super.unbind clears the parent's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.tvItemClicked = null;

    super.unbind();
  }
}
