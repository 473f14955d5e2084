/*
 * Builds a three-tab screen whose pages are fragments fetched by route through ARouter and shown
 * in a ViewPager under a CommonTabLayout. initData fills the parallel titles and listFragment
 * lists, turns titles into tab entities, hands both lists to MyPagerAdapter, and styles each tab
 * title with the matching tabRes background. Tab taps and page swipes both check login before
 * allowing page 1; a signed-out user is sent to the login route and the pager returns to page 0.
 * EventBus subscriber methods react to login changes, topic type updates and notification counts,
 * and onActivityResult rebroadcasts a returned topic type on another tag.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.DisplayUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.activityfact.entity.ActivityTabEntity;
import com.fenmevik.component.newstwo.mvp.activityfact.entity.TopicTypeBean;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.evratix.screenbage.BadgeNumberManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * This route path lets other modules obtain this fragment through ARouter.
 */
@Route(path = "/news/news_activity_and_factlist_fragment")
public class ActivityAndFacListFragment extends BaseLazyLoadFragment {

    @BindView(R.id.tabLayoutId)
    CommonTabLayout tabLayout;
    @BindView(R.id.activity_fact_viewpagerId)
    ViewPager viewPager;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.tv_msg_tip)
    TextView mTvMsgTip;

    /**
     * Holds the last value received on the event_refresh_topic_type_bean tag.
     */
    TopicTypeBean mTopicTypeBean;

    /**
     * listFragment and titles line up by index: entry i of each belongs to tab i and page i.
     * MyPagerAdapter keeps these same list objects, so the order of the adds in initData decides
     * the order of both tabs and pages.
     */
    List<Fragment> listFragment = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyPagerAdapter adapter;
    /**
     * One background selector per tab index. The styling loop in initData indexes this array by
     * tab position, so it needs at least as many entries as there are titles, three here.
     */
    int[] tabRes = {R.drawable.newstwo_interactive_tab_left_selector, R.drawable.newstwo_interactive_tab_middle_selector
            , R.drawable.newstwo_interactive_tab_right_selector};

    /**
     * Used twice in onActivityResult: as the Intent extra key that holds a Bundle, and as the key
     * of the parcelable inside that Bundle.
     */
    public static final String SUBSCRIBE_EXTRA = "mycates";
    /**
     * Matched against requestCode in onActivityResult; only results carrying 0 are handled.
     */
    public static final int REQUEST_CODE = 0;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_fact_list;
    }

    @Override
    public void lazyLoadData() {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Index 1 here, "朋友圈", is the page the login checks below guard.
        titles.add("活动");
        titles.add("朋友圈");
        titles.add("爆料");

        // navigation() on a fragment route returns the instance as an Object, hence the cast; the
        // three routes must stay in the same order as the titles.
        listFragment.add((Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/sns/sns_topic_container_fragment").navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/report/report_list_fragment").navigation());


        // One tab entity per title, so the tab count follows titles.size().
        int len = titles.size();
        for (int i = 0; i < len; i++) {
            mTabEntities.add(new ActivityTabEntity(titles.get(i)));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Login counts as present only when the login flag is set and the token is
                // non-empty. Without it, the tab indicator is first put back on the page currently
                // shown, so tab 1 does not stay highlighted while the login screen opens.
                if (position == 1 && (!UserInfoContainer.isIsLogin() || TextUtils.isEmpty(UserConfigUtil.getToken()))) {
                    tabLayout.setCurrentTab(viewPager.getCurrentItem());
                    ARouter.getInstance().build("/mine/login_activity").navigation();
                    viewPager.setCurrentItem(0, false);
                    return;
                }
                // false jumps to the page without a scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        adapter = new MyPagerAdapter(getChildFragmentManager(), listFragment, titles);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 2, every page lies within two of any other, so none is
        // destroyed while switching; for example, on page 0 both page 1 and page 2 stay alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Signed out, page 1 is not kept: login opens and the pager goes back to page 0,
                // as a tap on the tab does.
                if (position == 1 && (!UserInfoContainer.isIsLogin() || TextUtils.isEmpty(UserConfigUtil.getToken()))) {
                    tabLayout.setCurrentTab(viewPager.getCurrentItem());
                    ARouter.getInstance().build("/mine/login_activity").navigation();
                    viewPager.setCurrentItem(0, false);
                    return;
                }
                // Keeps the tab indicator in step with swipes and flips each title view's selected
                // state, which drives the tabRes selector backgrounds.
                tabLayout.setCurrentTab(position);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTitleView(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after setTabData, which creates the title views. Each title gets a fixed 60dp by
        // 26dp size and its own background, and tab 0 is marked selected so the first page starts
        // with its selected look.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView titleView = tabLayout.getTitleView(i);
            titleView.setWidth(DisplayUtil.dp2px(getActivity(), 60));
            titleView.setHeight(DisplayUtil.dp2px(getActivity(), 26));
            titleView.setGravity(Gravity.CENTER);
            titleView.setBackgroundResource(tabRes[i]);
            if (i == 0) {
                titleView.setSelected(true);
            }
        }
    }


    /**
     * Any login status change returns the pager to page 0.
     */
    @Subscriber(tag = "event_refresh_login_status")
    public void updateUserStatus(Object object) {
        viewPager.setCurrentItem(0, false);
    }

    @Subscriber(tag = "event_refresh_topic_type_bean")
    public void updateTopicTypeBean(TopicTypeBean topicTypeBean) {
        this.mTopicTypeBean = topicTypeBean;
    }

    /**
     * A count of 0 hides the tip label. Any other count shows it, capped at "99+" (150 shows
     * "99+", 7 shows "7"). The count is then forwarded as a String on event_get_unread_gount and
     * set as the launcher badge number.
     */
    @Subscriber(tag = "event_get_all_notifications")
    public void updateNotifications(int count) {
        if (count == 0) {
            mTvMsgTip.setVisibility(View.GONE);
        } else {
            mTvMsgTip.setVisibility(View.VISIBLE);
        }
        mTvMsgTip.setText(count > 99 ? "99+" : String.valueOf(count));
        EventBus.getDefault().post(String.valueOf(count), "event_get_unread_gount");
        BadgeNumberManager.from(getActivity()).setBadgeNumber(null, count);
    }

    /**
     * Serves the prebuilt fragments and titles from the lists passed in; getItem returns the
     * stored instance for a position rather than creating a new one.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> mTitle;


        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mTitle) {
            super(fm);
            this.fragments = fragments;
            this.mTitle = mTitle;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 设置提示的消息数目
     */
    public void setTipCount(int num) {
        // Unlike updateNotifications, this writes the raw number with no 99+ cap and leaves the
        // label's visibility unchanged.
        mTvMsgTip.setText(num + "");
    }


    /**
     * Dispatches by view id: the fragment_interactive_baoliaoId view opens the report submit
     * route, and iv_msg opens the message list route.
     */
    @OnClick({R.id.fragment_interactive_baoliaoId, R.id.iv_msg, R.id.tv_msg_tip})
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_interactive_baoliaoId) {
            //爆料跳转
            ARouter.getInstance().build("/report/report_submit_activity").navigation();
        } else if (view.getId() == R.id.iv_msg) {
            ARouter.getInstance().build("/sns/sns_message_list")
                    .navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is handled only when its request code is 0 and it carries data. The topic type
        // is read from a Bundle nested under SUBSCRIBE_EXTRA and re-posted on
        // event_refresh_topic_type_bean2, which is a different tag from the one
        // updateTopicTypeBean listens on.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getBundleExtra(SUBSCRIBE_EXTRA);
            TopicTypeBean topicTypeBean = bundle.getParcelable(SUBSCRIBE_EXTRA);
            EventBus.getDefault().post(topicTypeBean, "event_refresh_topic_type_bean2");
        }
    }
}
