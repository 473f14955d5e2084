package com.fenmevik.component.commonpage.mvp.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.simple.eventbus.EventBus;

/**
 * Asks whether the reader's place, a tab other than the first, should come first; yes hands the
 * place's name back to the news tab.
 */
@Route(path = "/common_page/common_page_change_address_dialog_fragment")
public class ChangeAddressDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String name = getArguments() == null ? "" : getArguments().getString("name", "");
        return new AlertDialog.Builder(getActivity()).setTitle("切换频道").setMessage("定位到您在" + name + "，是否将「" + name + "」设为首个频道？")
                .setPositiveButton("切换", (d, w) -> EventBus.getDefault().post(name, "commonpage/dialogfragment_change_address_confirm"))
                .setNegativeButton("取消", null).create();
    }
}
