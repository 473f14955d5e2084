package com.fenmevik.component.app.mvp.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.githun.lvbing.mysplashview.Glideloader;
import com.veldazo.qingtian.R;

import java.util.List;

/**
 * Drives the advert views of the splash layout: each advert shows for its seconds (3 when it
 * gives none) with the countdown beside the skip area, then the next; after the last one the
 * listener is told the view is dismissed. Tapping an advert with a link reports that link.
 */
public class SplashView {
    private static final int DEFAULT_SECONDS = 3;
    private final Activity mActivity;
    private final List<Advert> mAdverts;
    private final OnSplashViewActionListener mListener;
    private final Glideloader mLoader;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex;
    private int mSecondsLeft;

    private SplashView(Activity activity, List<Advert> adverts, OnSplashViewActionListener listener, Glideloader loader) {
        mActivity = activity;
        mAdverts = adverts;
        mListener = listener;
        mLoader = loader;
    }

    public static void showSplashView(Activity activity, List<Advert> adverts, OnSplashViewActionListener listener, Glideloader loader) {
        SplashView view = new SplashView(activity, adverts, listener, loader);
        for (int i = 1; i < adverts.size(); i++) loader.preDisplayImage(activity, adverts.get(i).getImageurl());
        activity.findViewById(R.id.jump_ad_layout).setVisibility(View.VISIBLE);
        view.show(0);
    }

    private void show(int index) {
        mIndex = index;
        final Advert advert = mAdverts.get(index);
        ImageView adPic = mActivity.findViewById(R.id.ad_pic);
        adPic.setVisibility(View.VISIBLE);
        mLoader.displayImage(mActivity, advert.getImageurl(), adPic);
        adPic.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(advert.getUrl())) mListener.onSplashImageClick(advert.getUrl(), this);
        });
        mSecondsLeft = advert.getDuration() > 0 ? advert.getDuration() : DEFAULT_SECONDS;
        tick();
    }

    private void tick() {
        ((TextView) mActivity.findViewById(R.id.time_count)).setText(String.valueOf(mSecondsLeft));
        mHandler.postDelayed(() -> {
            if (--mSecondsLeft > 0) tick();
            else if (mIndex + 1 < mAdverts.size()) show(mIndex + 1);
            else mListener.onSplashViewDismiss(false);
        }, 1000);
    }

    public interface OnSplashViewActionListener {
        void onSplashImageClick(String actionUrl, SplashView splashView);

        void onSplashViewDismiss(boolean initiativeDismiss);
    }
}
