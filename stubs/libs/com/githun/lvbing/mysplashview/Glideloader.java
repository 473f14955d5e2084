/* Stand-in for mysplashview (com.githun.lvbing.mysplashview), served only from a registry not reached here: how the splash screen loads its images. */
package com.githun.lvbing.mysplashview;

import android.content.Context;
import android.widget.ImageView;

public abstract class Glideloader {
    public abstract void displayImage(Context context, Object image, ImageView imageView);

    public abstract void preDisplayImage(Context context, Object image);
}
