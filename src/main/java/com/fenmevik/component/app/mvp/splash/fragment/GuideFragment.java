/*
 * Shows a swipeable run of guide images in a ViewPager, one GuidePageFragment per entry of
 * image_res, with only the last marked as final. The page listener records whether a finger is
 * dragging. A drag resting on the last page opens the main screen once and finishes the host
 * activity. The last page's tap handler in GuidePageFragment is the other way out.
 */
package com.fenmevik.component.app.mvp.splash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.veldazo.qingtian.R;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends Fragment {
    @BindView(R.id.viewpager_launcher)
     ViewPager viewpagerLauncher;

    /**
     * Page fragments in the same order as image_res; the adapter reads both its items and its
     * count from this list.
     */
    private List<Fragment> list = new ArrayList<>();

    /**
     * Order sets page order, and the last entry becomes the page whose tap also opens the main
     * screen.
     */
    private int[] image_res = {R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three, R.mipmap.guide_four};
    private FragmentPagerAdapter adapter;
    /**
     * True only while the pager reports SCROLL_STATE_DRAGGING.
     */
    private boolean isPress;
    /**
     * Set once the main screen has been opened, so repeated scroll callbacks on the last page
     * cannot open it again.
     */
    private boolean isOpen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_guide, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    private void initView() {
        for (int i = 0; i < image_res.length; i++) {
            // With four images, indices 0 to 2 use the one-argument factory, which marks them as
            // not last, and index 3 is created with true.
            if (i == image_res.length - 1) {
                list.add(GuidePageFragment.newInstance(image_res[i], true));
            } else {
                list.add(GuidePageFragment.newInstance(image_res[i]));
            }
        }
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };
        viewpagerLauncher.setAdapter(adapter);
        viewpagerLauncher.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Dragging past the last page opens the main screen
                if (image_res.length - 1 == position) {
                    // isPress limits this to a finger drag, zero offset pixels means the pager
                    // rests exactly on the last page with no next page to move toward, and isOpen
                    // stops a second launch.
                    if (isPress && positionOffsetPixels == 0 && !isOpen) {
                        isOpen = true;
                        // The host activity is finished before navigating, so the guide does not
                        // stay on the back stack.
                        getActivity().finish();
                        ARouter.getInstance()
                                .build("/app/main_activity")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .withTransition(R.anim.public_alpha_in, R.anim.public_alpha_out)
                                .navigation();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling and idle clear the flag, so scrolling not driven by a finger does not
                // open the main screen.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isPress = true;
                } else {
                    isPress = false;
                }
            }
        });
    }
}
