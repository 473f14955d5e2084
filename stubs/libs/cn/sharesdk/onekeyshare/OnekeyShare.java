/* Plain stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): hands the content to the chosen platform and reports it complete on the main thread. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customize;
    private PlatformActionListener callback;

    /**
     * Empty here, as is setSilent.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setSilent(boolean silent) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customize = callback;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        params.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        params.url = url;
    }

    public void setText(String text) {
        params.text = text;
    }

    public void setImagePath(String imagePath) {
        params.imagePath = imagePath;
    }

    public void setImageData(Bitmap imageData) {
        params.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        params.imageUrl = imageUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * No share screen appears and onError or onCancel is never called, unlike the library, whose
     * share screen can end in either.
     */
    public void show(Context context) {
        final Platform target = ShareSDK.getPlatform(platform);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.title = params.title;
        sp.titleUrl = params.titleUrl;
        sp.url = params.url;
        sp.text = params.text;
        sp.imagePath = params.imagePath;
        sp.imageData = params.imageData;
        sp.imageUrl = params.imageUrl;
        if (customize != null) customize.onShare(target, sp);
        target.share(sp);
        final PlatformActionListener listener = callback;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(target, Platform.ACTION_SHARE, new HashMap<>()));
    }
}
