/*
 * Binds the name, more and list views of a NewMatrixHolder, with no base binding. Its name and
 * more come from matrix_title and more_matrix, not from the head ids used by the common-head
 * binding.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import com.fenmevik.component.newstwo.R;

public class NewMatrixHolder_ViewBinding implements Unbinder {
  private NewMatrixHolder target;

  @UiThread
  public NewMatrixHolder_ViewBinding(final NewMatrixHolder target, View source) {
    this.target = target;
    // The field names differ from the ids, and each view must be an AppCompatTextView, or an
    // IllegalStateException is thrown.
    target.name = Utils.findRequiredViewAsType(source, R.id.matrix_title, "field 'name'", AppCompatTextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more_matrix, "field 'more'", AppCompatTextView.class);
    // The list comes from R.id.matrix_list and must be a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.matrix_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMatrixHolder target = this.target;
    // Nulling target first makes a repeated unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.name = null;
    target.more = null;
    target.recyclerView = null;
  }
}
