/*
 * Shows one guide image, read from its arguments, and on the final page only opens the main screen
 * when tapped. The two newInstance factories store the resource id and the last-page flag in the
 * argument bundle, which initView reads after ButterKnife binding. initView reads getArguments()
 * without a null check, so the fragment must be created through one of the factories.
 */
package com.fenmevik.component.app.mvp.splash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldazo.qingtian.R;

public class GuidePageFragment extends Fragment {
    private int res_id;
    private boolean is_last_pic;

    @BindView(R.id.guide_image)
    ImageView guideImage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide_page, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        // A missing key yields 0 for the resource and false for the flag, per Bundle defaults.
        res_id = getArguments().getInt("res_id");
        is_last_pic = getArguments().getBoolean("is_last_pic");
        // Applied as a background, so the drawable is stretched to the view's bounds.
        guideImage.setBackgroundResource(res_id);
        // Only the last page gets a click listener; earlier pages react only to swipes handled by
        // GuideFragment.
        if (is_last_pic) {
            guideImage.setOnClickListener(view -> {
                startMainActivity();
            });
        }
    }

    private void startMainActivity() {
        // Finishing the host before navigating keeps the guide screen off the back stack behind
        // the main screen.
        getActivity().finish();
        ARouter.getInstance()
                .build("/app/main_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withTransition(R.anim.public_alpha_in, R.anim.public_alpha_out)
                .navigation();
    }

    /**
     * Marks the page as not last; GuideFragment uses this form for every image but the final one.
     */
    public static GuidePageFragment newInstance(int resId) {
        GuidePageFragment guidePageFragment = new GuidePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", resId);
        bundle.putBoolean("is_last_pic", false);
        guidePageFragment.setArguments(bundle);
        return guidePageFragment;
    }

    public static GuidePageFragment newInstance(int resId, boolean is_last_pic) {
        GuidePageFragment guidePageFragment = new GuidePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", resId);
        bundle.putBoolean("is_last_pic", is_last_pic);
        guidePageFragment.setArguments(bundle);
        return guidePageFragment;
    }

}
