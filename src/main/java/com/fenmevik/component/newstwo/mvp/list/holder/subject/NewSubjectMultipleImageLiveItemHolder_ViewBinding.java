/*
 * Binds the single thumbnail image of NewSubjectMultipleImageLiveItemHolder from its item view and
 * releases it on unbind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.AppCompatImageView;
import com.fenmevik.component.newstwo.R;

public class NewSubjectMultipleImageLiveItemHolder_ViewBinding implements Unbinder {
  private NewSubjectMultipleImageLiveItemHolder target;

  @UiThread
  public NewSubjectMultipleImageLiveItemHolder_ViewBinding(final NewSubjectMultipleImageLiveItemHolder target, View source) {
    this.target = target;
    // The view must be an AppCompatImageView, or the lookup throws.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.news_multiple_image_live_item_thumbnailId, "field 'thumbnail'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NewSubjectMultipleImageLiveItemHolder target = this.target;
    // unbind may run once per binding; a second call sees target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.thumbnail = null;
  }
}
