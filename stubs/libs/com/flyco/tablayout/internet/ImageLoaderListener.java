/* Stand-in for the FlycoTabLayout fork (com.flyco.tablayout.internet): loads a tab's network icon. */
package com.flyco.tablayout.internet;

import android.widget.ImageView;

public interface ImageLoaderListener {
    void loadSelectImage(ImageView imageView, String url, int position);

    void loadUnSelectImage(ImageView imageView, String url, int position);
}
