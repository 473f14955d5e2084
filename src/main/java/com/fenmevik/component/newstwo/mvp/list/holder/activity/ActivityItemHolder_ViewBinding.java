/*
 * Binds the cover image and the title, status and date texts of an ActivityItemHolder.
 * BaseHolderWithCommonHead_ViewBinding first binds the shared head row from the same item view.
 * unbind clears these four fields, lets the base clear the head fields, and throws if it is called
 * a second time.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.activity;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead_ViewBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import com.fenmevik.component.newstwo.R;

public class ActivityItemHolder_ViewBinding extends BaseHolderWithCommonHead_ViewBinding {
  private ActivityItemHolder target;

  @UiThread
  public ActivityItemHolder_ViewBinding(final ActivityItemHolder target, View source) {
    // Runs first, so the head views are set before the item views; a missing head id fails here
    // before any item field is touched.
    super(target, source);
    this.target = target;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // stated AppCompat type; fields assigned before the failure stay set.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AppCompatTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a later unbind throw rather than reach the base a
    // second time.
    this.target = null;
    target.cover = null;
    target.title = null;
    target.status = null;
    target.date = null;
    // Runs last, so the head fields are released only after this holder's own fields.
    super.unbind();
  }
}
