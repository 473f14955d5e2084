/*
 * Builds the dialog's view from a PrivacyEntity in its arguments and shows its title and content.
 * Agreeing stores that entity's version through UserConfigUtil before the dialog closes.
 */
package com.fenmevik.component.commonpage.mvp.privacypolicy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.privacypolicy.bean.PrivacyEntity;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;

/**
 * Shows a newer privacy text (argument "privacy"); it stays until the user agrees, which stores
 * the version shown so that it is not asked again.
 */
public class PrivacyPolicyDialog extends AppCompatDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must hold a "privacy" parcelable. Without arguments getArguments() is null
        // and the view cannot be built.
        final PrivacyEntity privacy = getArguments().getParcelable("privacy");
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(privacy.getTitle());
        ((TextView) view.findViewById(R.id.tv_content)).setText(privacy.getContent());
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Saves the version this dialog carried, not any newer one. The store happens before
            // dismiss so the choice is kept even if closing fails.
            UserConfigUtil.setPrivacyVersion(privacy.getVersion());
            dismiss();
        });
        // Back presses and outside touches do not close it, so tapping agree is the only way out.
        setCancelable(false);
        return view;
    }
}
