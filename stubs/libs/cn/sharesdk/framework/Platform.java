/* Plain stand-in for ShareSDK (cn.sharesdk), a vendor share service not rebuilt here: a share target that keeps what it was last given. */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;
    private ShareParams lastShared;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** No account is ever signed in here. */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        lastShared = params;
    }

    public ShareParams getLastShared() {
        return lastShared;
    }

    public static class ShareParams {
        public String title, titleUrl, url, text, imagePath, imageUrl;
        public Bitmap imageData;

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
