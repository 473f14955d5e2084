/*
 * Wires CountryHolder's two text fields to views found by id in the row view, and unbind clears
 * them along with the stored target.
 */
package com.fenmevik.component.mine.mvp.selectcountriescode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.mine.R;

public class CountryHolder_ViewBinding implements Unbinder {
  private CountryHolder target;

  @UiThread
  public CountryHolder_ViewBinding(CountryHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'key'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.key = null;
  }
}
