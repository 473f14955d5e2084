package com.fenmevik.component.commonres.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.component.resyuhang.BuildConfig;

public class SYDialogUtil {
    /**
     * Asks the user to let the shop use the account, with links to the shop's privacy policy and
     * user agreement. Each button runs its callback and then closes the dialog unless the callback
     * returns true.
     */
    public static Dialog getHaoyigouAuthorizeDialog(Activity activity, OnButtonClickCallback confirm, OnButtonClickCallback cancel) {
        TextView message = new TextView(activity);
        message.setPadding(48, 32, 48, 0);
        message.setText(Html.fromHtml("商城将使用你的账号信息为你提供服务，请阅读<a href=\"" + BuildConfig.HAOYIGOU_PRIVACY_POLICY
                + "\">《隐私政策》</a>和<a href=\"" + BuildConfig.HAOYIGOU_USER_AGREEMENT + "\">《用户协议》</a>"));
        message.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("授权").setView(message)
                .setPositiveButton("同意授权", null).setNegativeButton("取消", null).create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (!confirm.onButtonClicked(v)) dialog.dismiss();
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (!cancel.onButtonClicked(v)) dialog.dismiss();
            });
        });
        return dialog;
    }

    public interface OnButtonClickCallback {
        boolean onButtonClicked(View v);
    }
}
