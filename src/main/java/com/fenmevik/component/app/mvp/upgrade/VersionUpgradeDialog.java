/*
 * Builds a centered, untitled upgrade dialog. It shows a scrollable tip, an upgrade button and,
 * for optional upgrades, an ignore button. setInfo and setOnDownloadApkLintenner must be called
 * before the dialog is created, because onCreateDialog reads tip, url and isForced only while
 * building its views. Upgrade passes the url to the listener and closes the dialog only once both
 * storage permissions are granted; otherwise it asks the hosting activity for them and stays open.
 * A nonzero isForced hides ignore and swallows Back, so the dialog stays up until upgrade
 * succeeds.
 */
package com.fenmevik.component.app.mvp.upgrade;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenmevik.component.app.mvp.main.MainActivity;
import com.veldazo.qingtian.R;

/**
 * 版本更新Dialog
 */

public class VersionUpgradeDialog extends AppCompatDialogFragment {
    private AppCompatTextView mTip, mUpgrade;
    private String tip;
    private String url;
    /**
     * 0 marks an optional upgrade. Any other value is treated as forced.
     */
    private int isForced;//是否强制
    private OnDownloadApkLintenner mListenner;
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.MyDialogForDialogFragment);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_version_upgrade_new_version);
        // Outside touches never cancel the dialog, forced or not, so only the buttons or Back can
        // close it.
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        mTip = mDialog.findViewById(R.id.tv_content);
        mUpgrade = mDialog.findViewById(R.id.tv_version_upgrade);
        mIgnore = mDialog.findViewById(R.id.ignore);
        // Without a movement method, tip text taller than the view would be cut off instead of
        // scrolling.
        mTip.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(isForced == 0){
            mIgnore.setVisibility(View.VISIBLE);
        }else {
            mIgnore.setVisibility(View.GONE);
        }

        // A null or empty tip is shown as blank text.
        mTip.setText(TextUtils.isEmpty(tip) ? "" : tip);
        mUpgrade.setOnClickListener((view) -> {
            // Both read and write storage permissions are required. If either is missing, the
            // listener is not called.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    &&ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (mListenner != null) {
                    mListenner.downloadApk(url);
                }
                this.dismiss();
            }else {
                // The cast requires a MainActivity host, and the permission result goes there
                // under request code 111. The dialog stays open so the user can tap upgrade again
                // after granting.
                ActivityCompat.requestPermissions((MainActivity) getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        });
        mIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override

            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes Back, so a forced dialog cannot be closed with it.
                    // False lets the default handling cancel an optional one.
                    return isForced != 0;
                }
                return false;
            }
        });
        return mDialog;
    }

    private AppCompatTextView mIgnore;

    public void setInfo(String tip, String url, int isForced) {
        this.tip = tip;
        this.url = url;
        this.isForced = isForced;
    }

    public void setOnDownloadApkLintenner(OnDownloadApkLintenner listenner) {
        mListenner = listenner;
    }
    /**
     * Called with the url when the user taps upgrade and both permissions are already held.
     */
    public interface OnDownloadApkLintenner {
        void downloadApk(String url);
    }

}
