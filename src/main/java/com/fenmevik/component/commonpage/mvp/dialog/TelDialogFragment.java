package com.fenmevik.component.commonpage.mvp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The hotline: its number, and dialing it.
 */
@Route(path = "/common_page/tel_dialog_fragment")
public class TelDialogFragment extends DialogFragment {
    public static final String HOTLINE = "0578-6666666";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("热线电话").setMessage(HOTLINE)
                .setPositiveButton("拨打", (d, w) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HOTLINE))))
                .setNegativeButton("取消", null).create();
    }
}
