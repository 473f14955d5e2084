/*
 * Binds the logo, name, intro and addMatrix views of a NewMatrixItemHolder and clears them on
 * unbind. Here addMatrix must be an AppCompatImageView, while the NewMyMatrixItemHolder binding
 * reads the same id as a text view.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import com.fenmevik.component.newstwo.R;

public class NewMatrixItemHolder_ViewBinding implements Unbinder {
  private NewMatrixItemHolder target;

  @UiThread
  public NewMatrixItemHolder_ViewBinding(final NewMatrixItemHolder target, View source) {
    this.target = target;
    // Lookups stop at the first missing id or wrong view type with an IllegalStateException, so
    // later fields stay null.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", AppCompatTextView.class);
    // The layout used with this holder must put an AppCompatImageView at add_matrix; a text view
    // there fails the type check.
    target.addMatrix = Utils.findRequiredViewAsType(source, R.id.add_matrix, "field 'addMatrix'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NewMatrixItemHolder target = this.target;
    // Cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.logo = null;
    target.name = null;
    target.intro = null;
    target.addMatrix = null;
  }
}
