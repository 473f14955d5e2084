/*
 * Binds the image view and the RelativeLayout of a LiveChannelItemHolder from the ids
 * iv_blue_item_live_stream_image and rl_unselect_lay, and clears both on unbind. A second unbind
 * throws.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.liveplayer;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.fenmevik.component.newstwo.R;

public class LiveChannelItemHolder_ViewBinding implements Unbinder {
  private LiveChannelItemHolder target;

  @UiThread
  public LiveChannelItemHolder_ViewBinding(final LiveChannelItemHolder target, View source) {
    this.target = target;
    // Throws IllegalStateException if the id is missing or the view found is not an ImageView; the
    // RelativeLayout is then never bound.
    target.ivBlueItemLiveStreamImage = Utils.findRequiredViewAsType(source, R.id.iv_blue_item_live_stream_image, "field 'ivBlueItemLiveStreamImage'", ImageView.class);
    target.rlUnselectLay = Utils.findRequiredViewAsType(source, R.id.rl_unselect_lay, "field 'rlUnselectLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveChannelItemHolder target = this.target;
    // Once target is null the binding is spent; a fresh binding is needed to bind the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBlueItemLiveStreamImage = null;
    target.rlUnselectLay = null;
  }
}
