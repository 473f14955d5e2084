/*
 * Assigns MatrixGridItemHolder's four view fields by looking up their ids in the source view.
 * unbind clears those fields again, and it may run only once.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;

public class MatrixGridItemHolder_ViewBinding implements Unbinder {
  private MatrixGridItemHolder target;

  /**
   * Each lookup throws if its id is absent from source or the found view is not of the requested
   * class; the quoted field name goes into that error message.
   */
  @UiThread
  public MatrixGridItemHolder_ViewBinding(MatrixGridItemHolder target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.focusOn = Utils.findRequiredViewAsType(source, R.id.focusOn, "field 'focusOn'", AppCompatTextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatrixGridItemHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first leaves this binding holding nothing once the fields are
    // cleared.
    this.target = null;

    target.cover = null;
    target.title = null;
    target.focusOn = null;
    target.card = null;
  }
}
