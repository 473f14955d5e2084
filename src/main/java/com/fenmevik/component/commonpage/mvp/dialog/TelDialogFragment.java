/*
 * Shows the hotline string resource in an alert. The dial button opens the dialer with the number
 * filled in through ACTION_DIAL, which places no call itself and needs no call permission.
 */
package com.fenmevik.component.commonpage.mvp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;

/**
 * The hotline: its number, and dialing it.
 */
@Route(path = "/common_page/tel_dialog_fragment")
public class TelDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once, so the shown message and the dialed number are the same text.
        String hotline = getString(R.string.hotline);
        return new AlertDialog.Builder(getActivity()).setTitle("热线电话").setMessage(hotline)
                .setPositiveButton("拨打", (d, w) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline))))
                .setNegativeButton("取消", null).create();
    }
}
