/*
 * Assigns OldMicroMatrixRoundNavigationGridItemHolder's logo and title fields from the source view
 * by id. unbind nulls them again and may run only once.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;

public class OldMicroMatrixRoundNavigationGridItemHolder_ViewBinding implements Unbinder {
  private OldMicroMatrixRoundNavigationGridItemHolder target;

  @UiThread
  public OldMicroMatrixRoundNavigationGridItemHolder_ViewBinding(OldMicroMatrixRoundNavigationGridItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view found is of another class;
    // the field description goes into that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_ico_micro_matrix, "field 'logo'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.iv_title_micro_matrix, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldMicroMatrixRoundNavigationGridItemHolder target = this.target;
    // Calling unbind again after target was cleared throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
  }
}
