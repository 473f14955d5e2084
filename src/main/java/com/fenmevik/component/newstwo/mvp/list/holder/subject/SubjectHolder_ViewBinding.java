/*
 * ButterKnife binding that sets SubjectHolder's image and title views from the item root. On
 * unbind it drops them along with its own reference to the holder.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenmevik.component.newstwo.R;

public class SubjectHolder_ViewBinding implements Unbinder {
  private SubjectHolder target;

  @UiThread
  public SubjectHolder_ViewBinding(final SubjectHolder target, View source) {
    this.target = target;
    // Both lookups are required: a missing id stops construction with IllegalStateException and
    // leaves the later field unset.
    target.ivSubjectItem = Utils.findRequiredViewAsType(source, R.id.iv_subject_item, "field 'ivSubjectItem'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_subject_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivSubjectItem = null;
    target.tvTitle = null;
  }
}
