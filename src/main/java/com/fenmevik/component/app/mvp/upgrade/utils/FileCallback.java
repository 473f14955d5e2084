package com.fenmevik.component.app.mvp.upgrade.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a downloaded body as dir/name off the main thread; progress (0 to 1), the file and any
 * error are reported on the main thread.
 */
public abstract class FileCallback implements Callback<ResponseBody> {
    private final File mDir;
    private final String mName;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public FileCallback(File dir, String name) {
        mDir = dir;
        mName = name;
    }

    protected abstract void inProgress(float progress, long total);

    protected abstract void onResponse(File file);

    protected abstract void onError(Call call, Throwable t);

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onError(call, new IOException("HTTP " + response.code()));
            return;
        }
        new Thread(() -> {
            ResponseBody body = response.body();
            File file = new File(mDir, mName);
            final long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    final float progress = total > 0 ? read * 1f / total : 0;
                    mMain.post(() -> inProgress(progress, total));
                }
                mMain.post(() -> onResponse(file));
            } catch (final IOException e) {
                mMain.post(() -> onError(call, e));
            }
        }).start();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onError(call, t);
    }
}
