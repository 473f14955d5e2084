/*
 * Holds the pending upload callback from the web client and shows a two-item chooser. The chosen
 * item starts the camera or an image picker for the fragment's result, and the resulting uri is
 * passed back once. The host must first store the callback with a setter, then call showOptions,
 * and forward its onActivityResult here. cameraOpera becomes true when either activity starts, and
 * only setCameraOpera clears it.
 */
package com.fenmevik.component.commonpage.mvp.webview.webcamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Answers a page's file input: the user takes a photo or picks a file, and the page gets its uri,
 * or nothing when the user backs out. While the camera or picker is open the host must not
 * reload the page (isCameraOpera).
 */
public class WebviewCameraUtil {
    /**
     * Two separate codes let onActivityResult ignore any other result the fragment receives.
     */
    public static final int REQUEST_CAMERA = 3001;
    public static final int REQUEST_PICK = 3002;
    private final Fragment mFragment;
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgForAndroid5;
    private boolean cameraOpera;

    public WebviewCameraUtil(Fragment fragment) {
        mFragment = fragment;
    }

    public boolean isCameraOpera() {
        return cameraOpera;
    }

    public void setCameraOpera(boolean cameraOpera) {
        this.cameraOpera = cameraOpera;
    }

    public void setmUploadMsg(ValueCallback<Uri> uploadMsg) {
        mUploadMsg = uploadMsg;
    }

    public void setmUploadMsgForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMsgForAndroid5 = uploadMsg;
    }

    public void showOptions() {
        new AlertDialog.Builder(mFragment.getActivity()).setItems(new String[]{"拍照", "从相册选择"}, (d, which) -> {
            cameraOpera = true;
            // Item 0 takes a photo; any other item picks an image. The flag is raised before the
            // activity starts.
            if (which == 0) mFragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            else mFragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }).setOnCancelListener(d -> deliver(null)).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_PICK) return;
        // Cancelled or failed results, or a missing intent, become null. For example,
        // RESULT_CANCELED on REQUEST_PICK delivers null.
        deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    }

    private void deliver(Uri uri) {
        if (mUploadMsg != null) mUploadMsg.onReceiveValue(uri);
        // The array-based callback gets a one-element array, or null when there is no uri.
        if (mUploadMsgForAndroid5 != null) mUploadMsgForAndroid5.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Both callbacks are cleared after one delivery, so a second result reaches neither one
        // until a new callback is stored.
        mUploadMsg = null;
        mUploadMsgForAndroid5 = null;
    }
}
