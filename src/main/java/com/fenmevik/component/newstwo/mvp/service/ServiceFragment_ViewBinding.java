/*
 * Connects ServiceFragment's annotated fields and its onClick handler to the views in the inflated
 * layout. The constructor looks up each view by id in source, casts it to the field's type and
 * stores it into the fragment. Five clickable views also get a debouncing listener that forwards
 * the click to onClick, and these five are kept in fields here so unbind can detach them. unbind
 * must be called once, after which the fragment's view fields are null.
 */
package com.fenmevik.component.newstwo.mvp.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.newstwo.R;

public class ServiceFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private ServiceFragment target;

    /**
     * Kept only so unbind can remove the click listener from web_back.
     */
    private View view7f0b045c;

    private View view7f0b03a3;

    private View view7f0b0238;

    private View view7f0b0397;

    private View view7f0b03a1;

    @UiThread
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_service, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_service, "field 'mViewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.web_back, "field 'webBack' and method 'onClick'");
        target.webBack = Utils.castView(view, R.id.web_back, "field 'webBack'", AppCompatImageView.class);
        this.view7f0b045c = view;
        // The debouncing listener drops repeated clicks in quick succession, so a double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up by id alone, with no listener, like rlSearch and ivSearch below.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.root, "field 'loadingView'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_weather_logo, "field 'ivWeatherLogo' and method 'onClick'");
        target.ivWeatherLogo = Utils.castView(view, R.id.iv_weather_logo, "field 'ivWeatherLogo'", ImageView.class);
        this.view7f0b03a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weather_logo, "field 'tvWeatherLogo' and method 'onClick'");
        target.tvWeatherLogo = Utils.castView(view, R.id.tv_weather_logo, "field 'tvWeatherLogo'", TextView.class);
        // The tv_weather_logo view is stored in view7f0b0397; each of these fields holds the view
        // assigned just above it.
        this.view7f0b0397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_top_search, "field 'ivSearch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onClick'");
        target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
        this.view7f0b0238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClick'");
        target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
        this.view7f0b03a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound view reference in the fragment, so code running after unbind sees
        // null fields.
        target.mTablayout = null;
        target.mViewPager = null;
        target.webBack = null;
        target.loadingView = null;
        target.ivWeatherLogo = null;
        target.tvWeatherLogo = null;
        target.rlSearch = null;
        target.ivSearch = null;
        target.ivTel = null;
        target.ivReport = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the fragment.
        this.view7f0b045c.setOnClickListener(null);
        this.view7f0b045c = null;
        this.view7f0b03a3.setOnClickListener(null);
        this.view7f0b03a3 = null;
        this.view7f0b0397.setOnClickListener(null);
        this.view7f0b0397 = null;
        this.view7f0b0238.setOnClickListener(null);
        this.view7f0b0238 = null;
        this.view7f0b03a1.setOnClickListener(null);
        this.view7f0b03a1 = null;
    }
}
