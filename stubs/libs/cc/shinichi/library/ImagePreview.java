/* Stand-in for ImagePreview (cc.shinichi.library): opens the chosen picture of a list full screen, each in the system's image viewer here. */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    public static final int PROGRESS_THEME_CIRCLE_TEXT = 1;
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    /**
     * Ignored here, as are the other display options down to setProgressLayoutId; in the library
     * they configure its preview screen.
     */
    public ImagePreview setFolderName(String folderName) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public ImagePreview setShowIndicator(boolean show) {
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        return this;
    }

    public ImagePreview setProgressLayoutId(int theme, OnOriginProgressListener listener) {
        return this;
    }

    public void start() {
        if (images == null || index < 0 || index >= images.size()) return;
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(images.get(index)), "image/*"));
    }
}
