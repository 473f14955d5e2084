/*
 * Extends the common-head binding with the holder's text flipper. The superclass binds the shared
 * head views first, then this class finds the ViewFlipper by id. Unbind clears the flipper before
 * handing over to the superclass.
 */
package com.fenmevik.component.newstwo.mvp.list.holder;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead_ViewBinding;
import android.widget.ViewFlipper;
import com.fenmevik.component.newstwo.R;

public class ExpressHolder_ViewBinding extends BaseHolderWithCommonHead_ViewBinding {
  private ExpressHolder target;

  @UiThread
  public ExpressHolder_ViewBinding(final ExpressHolder target, View source) {
    super(target, source);
    this.target = target;
    target.textFlipper = Utils.findRequiredViewAsType(source, R.id.text_flipper, "field 'textFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    ExpressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textFlipper = null;
    // Runs last, so the superclass clears the head views only after this class's own field and
    // target are gone. A second call throws before reaching it.
    super.unbind();
  }
}
