/*
 * Adapts the splash view's Glideloader to EasyGlide. displayImage loads the image's string form
 * into the view, passing a transparent color resource, and preDisplayImage only preloads it into
 * the cache; a null image throws from toString().
 */
package com.fenmevik.component.app.mvp.splash;

import android.content.Context;
import android.widget.ImageView;

import com.githun.lvbing.mysplashview.Glideloader;
import com.veldazo.qingtian.R;

import me.bzcoder.easyglide.EasyGlide;

public class GlideImageLoader extends Glideloader {
    @Override
    public void displayImage(Context context, Object image, ImageView imageView) {
        EasyGlide.loadImage(context,image.toString(),imageView,R.color.public_color_transparent);
    }

    @Override
    public void preDisplayImage(Context context, Object image) {
        EasyGlide.preloadImage(context,image.toString());
    }
}
