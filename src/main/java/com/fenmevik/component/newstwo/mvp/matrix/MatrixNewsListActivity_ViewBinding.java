/*
 * Binds the activity's TextView with id title into titleView from the given source view, and nulls
 * it on unbind, which throws if called twice.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class MatrixNewsListActivity_ViewBinding implements Unbinder {
  private MatrixNewsListActivity target;

  @UiThread
  public MatrixNewsListActivity_ViewBinding(final MatrixNewsListActivity target, View source) {
    this.target = target;
    // The field name titleView differs from the id; the quoted text names the field in any lookup
    // error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MatrixNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
  }
}
