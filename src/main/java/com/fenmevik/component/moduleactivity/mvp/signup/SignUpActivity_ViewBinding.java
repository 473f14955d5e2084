/*
 * Binds SignUpActivity's phone, name and submit views by id, and forwards debounced clicks on the
 * submit view to its onClick. unbind clears those fields and the listener and may be called only
 * once.
 */
package com.fenmevik.component.moduleactivity.mvp.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.moduleactivity.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View signUpButton;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The window's decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", AppCompatEditText.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", AppCompatEditText.class);
    // One lookup serves both the mSignUp field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'mSignUp' and method 'onClick'");
    target.mSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'mSignUp'", TextView.class);
    signUpButton = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mRealName = null;
    target.mSignUp = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    signUpButton.setOnClickListener(null);
    signUpButton = null;
  }
}
