/*
 * Downloads an APK from one url and then opens the system package installer on the saved file. The
 * constructor resolves DataService from the app component, so the context must be alive at that
 * point. downloadApk shows a non-cancelable progress dialog and enqueues the request with a
 * FileCallback. That callback writes to a version-dependent directory, updates the bar, and on
 * completion either launches the installer or shows a failure toast.
 */
package com.fenmevik.component.app.mvp.upgrade.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.fenmevik.component.app.app.DataService;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.utils.ArmsUtils;
import com.veldazo.qingtian.R;

import java.io.File;
import java.lang.ref.WeakReference;

import retrofit2.Call;

public class DownloadApkKit {
    /**
     * Held weakly so a long download does not keep the caller's context reachable. Each use
     * dereferences it through get().
     */
    private WeakReference<Context> mContext;
    private String mUrl;
    private DataService service;

    public DownloadApkKit(String url, Context context) {
        mContext = new WeakReference<>(context);
        mUrl = url;
        service = ArmsUtils.obtainAppComponentFromContext(mContext.get()).repositoryManager().obtainRetrofitService(DataService.class);
    }

    public void downloadApk() {
        // A null or empty url returns silently, without any dialog or toast.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Mounted external storage is required even on API 24+, where the file is written to
        // internal storage.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShort(mContext.get().getString(R.string.sd_card_not_found));
            return;
        }
        File pathDir;
        // From Android 7.0 (API 24) the file goes to the app's private files directory and is
        // shared via FileProvider. Earlier versions write to the public Pictures directory and
        // pass a file uri.
        if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)){//android 7.0 的目录
            pathDir = mContext.get().getFilesDir();
        }else{
            pathDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        final ProgressDialog mProgressDialog = new ProgressDialog(mContext.get());
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(mContext.get().getString(R.string.is_downLoading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Log.e("lzq", pathDir.getPath() + ",murl=" + mUrl);
        service.downloadApk(mUrl).enqueue(new FileCallback(pathDir, "putuo.apk") {
            @Override
            protected void inProgress(float progress, long total) {
                // The factor of 100 treats progress as a fraction. For example, 0.42 becomes 42 on
                // the default 0 to 100 bar.
                mProgressDialog.setProgress((int) (progress * 100));
            }

            @Override
            protected void onResponse(File file) {
                mProgressDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Log.e("lzq", file.getPath());                // 由于没有在Activity环境下启动Activity,设置下面的标签
                if(Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                    Log.e("lzq", "com.veldazo.qingtian");
                    // setFlags replaces all flags. On API 24+ only the read grant is set, which
                    // lets the installer open the content uri. The older branch sets only
                    // NEW_TASK.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority must match a FileProvider declared in the manifest whose paths
                    // include getFilesDir, or getUriForFile throws.
                    Uri apkUri = FileProvider.getUriForFile(mContext.get(), "com.veldazo.qingtian.fileprovider", file);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                }else{
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                mContext.get().startActivity(intent);
            }

            @Override
            protected void onError(Call call, Throwable t) {
                // On failure the dialog is closed and a toast shown, with no retry.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtils.showShort(mContext.get().getString(R.string.download_failed));
            }

        });
    }


}
