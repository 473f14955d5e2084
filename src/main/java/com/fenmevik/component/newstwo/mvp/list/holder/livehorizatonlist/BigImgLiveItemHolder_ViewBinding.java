/*
 * Connects a BigImgLiveItemHolder to its views. The constructor finds the cover, title, status
 * text and status icon inside the card's root view and stores them in the holder's fields. unbind
 * later clears them.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.livehorizatonlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;

public class BigImgLiveItemHolder_ViewBinding implements Unbinder {
  private BigImgLiveItemHolder target;

  @UiThread
  public BigImgLiveItemHolder_ViewBinding(BigImgLiveItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.cover, "field 'imageView'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.live_status_txt, "field 'status'", AppCompatTextView.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.live_status, "field 'statusImageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgLiveItemHolder target = this.target;
    // A second unbind call fails here. target is nulled before the fields are cleared, so the
    // binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.status = null;
    target.statusImageView = null;
  }
}
