/*
 * Binds the first post row when that post has several pictures, and clears it on unbind. The row
 * holds the multi-picture row's views, including its nested thumbnail list, plus day and count
 * texts. ImageLiveFragment chooses it at position 0 for a post with two or more thumbnails and
 * passes it the room's view count and creation time.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.commonpage.R;

public class MultipleImageLiveTopHolder_ViewBinding implements Unbinder {
  private MultipleImageLiveTopHolder target;

  @UiThread
  public MultipleImageLiveTopHolder_ViewBinding(final MultipleImageLiveTopHolder target, View source) {
    this.target = target;

    target.imageLiveInfo = Utils.findRequiredViewAsType(source, R.id.image_live_info, "field 'imageLiveInfo'", TextView.class);
    target.imageLiveName = Utils.findRequiredViewAsType(source, R.id.image_live_name, "field 'imageLiveName'", TextView.class);
    target.imageLiveContent = Utils.findRequiredViewAsType(source, R.id.iamge_live_content, "field 'imageLiveContent'", TextView.class);
    // This layout must use recycler_View, with a capital V, like the other multi-picture row.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_View, "field 'recyclerView'", RecyclerView.class);
    target.smallCircle = Utils.findRequiredViewAsType(source, R.id.small_circle, "field 'smallCircle'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", CommonVideoView.class);
    // These lookups are required like the rest, so the top layout must carry both tv_day and
    // tv_count.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleImageLiveTopHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLiveInfo = null;
    target.imageLiveName = null;
    target.imageLiveContent = null;
    target.recyclerView = null;
    target.smallCircle = null;
    target.videoPlayer = null;
    // The top-only fields are cleared too, leaving no reference to the old row's views.
    target.tvDay = null;
    target.tvCount = null;
  }
}
