/*
 * Looks up the six annotated views of RecommendShortVideoByKaiHuaHolder in the item view, assigns
 * them to its fields, and nulls them on unbind. It implements Unbinder directly rather than
 * extending a parent binding, so unbind clears only these six fields. coverImage has no annotation
 * and is not touched here.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;

public class RecommendShortVideoByKaiHuaHolder_ViewBinding implements Unbinder {
  private RecommendShortVideoByKaiHuaHolder target;

  @UiThread
  public RecommendShortVideoByKaiHuaHolder_ViewBinding(RecommendShortVideoByKaiHuaHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field. The
    // layout must therefore hold all six ids, including a CommonVideoView at video_player.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", CommonVideoView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvItemTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvItemTag'", TextView.class);
    target.likeFake = Utils.findRequiredViewAsType(source, R.id.likeFake, "field 'likeFake'", AppCompatTextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", AppCompatImageView.class);
    target.viewsFake = Utils.findRequiredViewAsType(source, R.id.viewsFake, "field 'viewsFake'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendShortVideoByKaiHuaHolder target = this.target;
    // Reading and nulling target before clearing means a second unbind throws rather than clearing
    // a holder that may already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.tvItemTitle = null;
    target.tvItemTag = null;
    target.likeFake = null;
    target.share = null;
    target.viewsFake = null;
  }
}
