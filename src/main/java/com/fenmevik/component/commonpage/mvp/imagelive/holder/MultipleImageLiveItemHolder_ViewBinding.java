/*
 * Binds the single thumbnail view of one cell in a multi-picture post's strip, and clears it on
 * unbind.
 */
package com.fenmevik.component.commonpage.mvp.imagelive.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.commonpage.R;

public class MultipleImageLiveItemHolder_ViewBinding implements Unbinder {
  private MultipleImageLiveItemHolder target;

  @UiThread
  public MultipleImageLiveItemHolder_ViewBinding(final MultipleImageLiveItemHolder target, View source) {
    this.target = target;

    // The cell layout must hold an AppCompatImageView with the id thumbnail, or binding the cell
    // throws.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleImageLiveItemHolder target = this.target;
    // A repeat unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
  }
}
