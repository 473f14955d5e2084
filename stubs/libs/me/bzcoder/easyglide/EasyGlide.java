/* Stand-in for EasyGlide (me.bzcoder.easyglide), which no reachable registry serves: hands on to Glide. */
package me.bzcoder.easyglide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class EasyGlide {
    public static void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeHolder).error(placeHolder)).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeHolder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeHolder).error(placeHolder)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void preloadImage(Context context, String url) {
        Glide.with(context).load(url).preload();
    }
}
