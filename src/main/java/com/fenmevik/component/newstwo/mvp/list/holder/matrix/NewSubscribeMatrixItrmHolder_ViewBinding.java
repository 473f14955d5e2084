/*
 * Binds only the logo image and the name text of a NewSubscribeMatrixItrmHolder from the ids logo
 * and name. It clears both on unbind and throws on a second unbind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import com.fenmevik.component.newstwo.R;

public class NewSubscribeMatrixItrmHolder_ViewBinding implements Unbinder {
  private NewSubscribeMatrixItrmHolder target;

  @UiThread
  public NewSubscribeMatrixItrmHolder_ViewBinding(final NewSubscribeMatrixItrmHolder target, View source) {
    this.target = target;
    // Throws IllegalStateException if logo is missing or is not an AppCompatImageView; name is
    // then never bound.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NewSubscribeMatrixItrmHolder target = this.target;
    // Once target is null the binding cannot be reused; a new binding object is needed to bind
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.logo = null;
    target.name = null;
  }
}
