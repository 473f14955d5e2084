/*
 * ButterKnife binding for NewSubjectHeaderHolder. After the base binding runs, it finds the
 * header's ConstraintLayout root and cover image by id and stores them on the holder. unbind nulls
 * both, then calls the base unbind.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.internal.Utils;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead_ViewBinding;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import com.fenmevik.component.newstwo.R;

public class NewSubjectHeaderHolder_ViewBinding extends BaseHolderWithCommonHead_ViewBinding {
  private NewSubjectHeaderHolder target;

  @UiThread
  public NewSubjectHeaderHolder_ViewBinding(final NewSubjectHeaderHolder target, View source) {
    super(target, source);
    this.target = target;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.cl_holder_subject_header, "field 'rootView'", ConstraintLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.iv_holder_subject_header_cover, "field 'cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewSubjectHeaderHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw rather than repeat
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rootView = null;
    target.cover = null;
    super.unbind();
  }
}
