/*
 * Binds SystemSettingActivity's four view fields and routes clicks on the three setting rows to
 * onViewClicked, keeping those rows so unbind can remove their listeners. unbind clears the
 * target, the fields and the listeners, and throws if called again.
 */
package com.fenmevik.component.mine.mvp.systemSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.mine.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  /**
   * Each of these three fields holds one clicked row; unbind uses them to detach its listener and
   * then nulls the field.
   */
  private View view2131493400;

  private View view2131493384;

  private View view2131493394;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", AppCompatTextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", AppCompatTextView.class);
    target.fragmentMySwitchId = Utils.findRequiredViewAsType(source, R.id.fragment_my_switchId, "field 'fragmentMySwitchId'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_txt_size, "method 'onViewClicked'");
    view2131493400 = view;
    // DebouncingOnClickListener drops further clicks until a posted re-enable runs on the main
    // thread, so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same method with the clicked view, and that method picks the
        // action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    view2131493384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_permissions_setting, "method 'onViewClicked'");
    view2131493394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFontSize = null;
    target.tvCache = null;
    target.fragmentMySwitchId = null;

    // Clearing the click listeners stops a late tap from calling into the unbound activity.
    view2131493400.setOnClickListener(null);
    view2131493400 = null;
    view2131493384.setOnClickListener(null);
    view2131493384 = null;
    view2131493394.setOnClickListener(null);
    view2131493394 = null;
  }
}
