/*
 * Binds the activity's views and routes its clicks: the constructor looks up each required view in
 * the given root, assigns it to the activity's field and attaches a debouncing listener to the six
 * clickable views that forwards to onViewClicked. It keeps its own reference to each of those six
 * views so that unbind can detach the listeners later. unbind clears the target's fields and the
 * listeners and can succeed once; a second call throws.
 */
package com.fenmevik.component.mine.mvp.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.mine.R;

/**
 * Holds the target between construction and unbind; a null target marks the bindings as cleared.
 */
public class RegisterAndUpdatePassActivity_ViewBinding implements Unbinder {
    private RegisterAndUpdatePassActivity target;

    /**
     * One reference per clickable view, in the order they are bound, kept only so unbind can
     * remove their listeners.
     */
    private View view2131492876;
    private View view2131493602;
    private View view2131492922;
    private View view2131493553;
    private View view2131493600;
    private View view2131493239;

    @UiThread
    public RegisterAndUpdatePassActivity_ViewBinding(RegisterAndUpdatePassActivity target) {
        // Uses the window's decor view as root, so any view id in the activity's whole window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterAndUpdatePassActivity_ViewBinding(final RegisterAndUpdatePassActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with the quoted description if the id is missing or the
        // view has another type, so a layout change surfaces here rather than as a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", AppCompatEditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", AppCompatEditText.class);
        target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'editInviteCode'", AppCompatEditText.class);
        // Views with a click binding are looked up untyped first so the same view object can be
        // both cast into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.GetVerifyCode, "field 'GetVerifyCode' and method 'onViewClicked'");
        target.GetVerifyCode = Utils.castView(view, R.id.GetVerifyCode, "field 'GetVerifyCode'", AppCompatTextView.class);
        view2131492876 = view;
        // DebouncingOnClickListener ignores further clicks until the current one's frame has
        // passed, so rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", AppCompatEditText.class);
        target.editPwdTwice = Utils.findRequiredViewAsType(source, R.id.edit_pwd_twice, "field 'editPwdTwice'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", AppCompatTextView.class);
        view2131493602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", AppCompatCheckBox.class);
        view2131492922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.gpAgreement = Utils.findRequiredViewAsType(source, R.id.gp_agreement, "field 'gpAgreement'", Group.class);
        target.tv_countries = Utils.findRequiredViewAsType(source, R.id.tv_countries, "field 'tv_countries'", TextView.class);
        // These three views have no field in the activity, so only the listener and the stored
        // reference are kept.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        view2131493553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        view2131493600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_countries, "method 'onViewClicked'");
        view2131493239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing it, so the field nulling below still reaches
        // the activity while the binding already reads as cleared.
        RegisterAndUpdatePassActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.editTel = null;
        target.editCode = null;
        target.editInviteCode = null;
        target.GetVerifyCode = null;
        target.editPwd = null;
        target.editPwdTwice = null;
        target.tvRegister = null;
        target.agreement = null;
        target.gpAgreement = null;
        target.tv_countries = null;

        // The listeners hold the activity through the captured target, so detaching them releases
        // it from the views.
        view2131492876.setOnClickListener(null);
        view2131492876 = null;
        view2131493602.setOnClickListener(null);
        view2131493602 = null;
        view2131492922.setOnClickListener(null);
        view2131492922 = null;
        view2131493553.setOnClickListener(null);
        view2131493553 = null;
        view2131493600.setOnClickListener(null);
        view2131493600 = null;
        view2131493239.setOnClickListener(null);
        view2131493239 = null;
    }
}
