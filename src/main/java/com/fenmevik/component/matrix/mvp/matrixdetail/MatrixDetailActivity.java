/*
 * Shows the detail screen for one item, identified by the routed id. requestData fetches it
 * through DataService, and setData fills the header images, the subscriber count and the subscribe
 * button, then turns each block into a pager page with a matching tab. The fragment list is shared
 * by reference with MyPagerAdapter, so setData edits it and notifies the adapter. The subscribe
 * button calls townSubscribe, which reads the button's current label to pick subscribe or
 * unsubscribe and holds isSubscribing while the request runs; back presses are ignored during that
 * time. Page changes, pause and back all pass through CommonVideoView, so playing videos are
 * paused or released.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonres.utils.AppBarLayoutStateChangeListener;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.commonservice.news.NewsService;
import com.fenmevik.component.commonservice.newschanneldialog.TownSubscribeEvent;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.matrix.R;
import com.fenmevik.component.matrix.R2;
import com.fenmevik.component.matrix.app.DataService;
import com.fenmevik.component.matrix.mvp.fragmentmatrix.entity.TownsDataBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.EventBus;

@Route(path = "/matrix/detail_matrix")
public class MatrixDetailActivity extends BaseActivity {


    /**
     * The subscribe click handler compares the button's current text with subscribeStr to choose
     * between subscribing and unsubscribing, so the label doubles as the subscription state and
     * must only be set from these two constants.
     */
    private static final String subscribeStr = "+ 订阅";
    private static final String unsubscribeStr = "取消订阅";
    /**
     * Created in setupActivityComponent and used by requestData and townSubscribe; every one of
     * their requests passes the routed id.
     */
    DataService service;
    @BindView(R2.id.bg)
    AppCompatImageView bg;
    @BindView(R2.id.logo)
    ImageView logo;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.info)
    AppCompatTextView count;
    @BindView(R2.id.tv_subscribe)
    AppCompatTextView tvSubscribe;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.abl)
    AppBarLayout appBarLayout;
    @BindView(R2.id.title)
    AppCompatTextView title;
    @BindView(R2.id.vp)
    ViewPager viewPager;
    @BindView(R2.id.status_view)
    LoadingLayout statusView;
    /**
     * ARouter fills these three fields only when initData calls inject, so they are null before
     * that; id keys every request and titleName fills the title view, the name view and the intro
     * page.
     */
    @Autowired(name = "/news/service/news_setting")
    NewsService newsService;
    @Autowired(name = "id")
    String id;
    @Autowired(name = "title")
    String titleName;
    /**
     * The same list instance is handed to MyPagerAdapter, so setData edits it in place and calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    private LinkedList<Fragment> listFragment = new LinkedList<>();
    private MyPagerAdapter adapter;
    /**
     * Set true only after a successful subscribe; onPause then posts the town subscribe event once
     * more.
     */
    public boolean isUpdate=false;  //是否有修改订阅状态

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        service = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(DataService.class);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.matrix_activity_matrix_detail;

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Injection must come first because the next lines and requestData read titleName and id.
        ARouter.getInstance().inject(this);
        // An empty toolbar title leaves the separate title view as the only visible title.
        toolbar.setTitle("");
        title.setText(titleName);
        name.setText(titleName);
        setSupportActionBar(toolbar);
        // Collapsed shows the dark back icon together with the title view, expanded shows the
        // white icon and hides the title, and the in-between state keeps the dark icon with the
        // title hidden.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case COLLAPSED:
                        toolbar.setNavigationIcon(R.drawable.matrix_ico_back);
                        title.setVisibility(View.VISIBLE);
                        break;
                    case EXPANDED:
                        toolbar.setNavigationIcon(R.drawable.matrix_ico_back_white);
                        title.setVisibility(View.GONE);
                        break;
                    case INTERMEDIATE:
                        toolbar.setNavigationIcon(R.drawable.matrix_ico_back);
                        title.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When the current player is still preparing, all videos are released before the
                // switch. goOnPlayOnPause runs on every page change either way.
                if (JZVideoPlayerManager.getCurrentJzvd() != null && (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING || JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PREPARING_CHANGING_URL)) {
                    CommonVideoView.releaseAllVideos();
                }
                CommonVideoView.goOnPlayOnPause();
            }
        });
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        requestData();
        statusView.setOnRetryClickListener(v -> {
            requestData();
        });
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A user who is not logged in is sent to the login screen, and no request is made.
                if (!UserInfoContainer.isIsLogin()) {
                    //未登录
                    ARouter.getInstance().build("/mine/login_activity").navigation();
                    return;
                }

                // Any label other than subscribeStr, including the unsubscribe label, leads to an
                // unsubscribe request.
                if (TextUtils.equals(tvSubscribe.getText().toString(), subscribeStr)) {
                    townSubscribe(true);
                } else {
                    townSubscribe(false);
                }

            }
        });
    }

    @Override
    protected void onPause() {
        // Posted before super.onPause with the same tag that townSubscribe uses, so the change
        // notice is repeated each time the screen pauses after a subscribe.
        if(isUpdate){
            EventBus.getDefault().post(new TownSubscribeEvent(),"commonpage/commonpage_town_subscribe");
        }
        super.onPause();
        CommonVideoView.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, so the video check and the
        // in-flight subscribe check there also apply to it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offline, a failed call or an unsuccessful response shows the error state, whose retry
     * button calls this again. Only a response with isSuccess true reaches setData.
     */
    void requestData() {
        statusView.showLoading();
        if (NetUtils.isConnected(Utils.getApp())) {
            service.town(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity<TownsDataBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<TownsDataBean> townsDataBeanBaseEntity) {
                            if (townsDataBeanBaseEntity.isSuccess()) {
                                setData(townsDataBeanBaseEntity.getData());

                            } else {
                                statusView.showError();
                            }

                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            statusView.showError();
                        }
                    });
        } else {
            statusView.showError();
        }
    }

    /**
     * Rebuilds the whole screen from one response: header images, subscribe button, count, then
     * one page per block whose fragment could be made. Blocks of type 45 and 65 clear hideTab, and
     * other types set it when newsService returns a fragment, so the last such block decides. For
     * example, blocks [45, 99] with a fragment for 99 hide the tab bar, while [99, 45] keep it.
     */
    public void setData(TownsDataBean bean) {

        // Emptying the list and notifying first drops the old pages, so a retry or a second
        // response does not keep pages from the earlier data.
        listFragment.clear();
        adapter.notifyDataSetChanged();
        // The image views are checked for null because unbind sets these fields to null.
        if (bg != null) {
            EasyGlide.loadImage(this, bean.getCover(), bg, R.drawable.matrix_ico_detail_bg);
        }
        if (logo != null) {
            EasyGlide.loadCircleImage(this, bean.getLogo(), logo, R.drawable.matrix_ico_default_logo);
        }
        // Only the value 1 counts as subscribed; any other value shows subscribeStr, which the
        // click handler later reads back.
        if(bean.getIssubscribe()==1){
            //显示取消订阅 按钮结果
            tvSubscribe.setText(unsubscribeStr);
            tvSubscribe.setBackgroundResource(R.drawable.matrix_ico_subscribe_bg);
        }else{
            //显示显示订阅 按钮结果
            tvSubscribe.setText(subscribeStr);
            tvSubscribe.setBackgroundResource(R.drawable.matrix_ico_unsubscribe_bg);
        }
        count.setText("已订阅：" + bean.getSubscribe_count());
        LinkedList<TownsDataBean.BlockBean> block = bean.getBlock();
        // With no blocks the header stays filled, but the pager stays empty and the empty state is
        // shown.
        if (block == null || block.size() == 0) {
            statusView.showEmpty();
            return;
        }
        LinkedList<String> listTabTitle = new LinkedList<>();
        boolean hideTab = false;
        for (TownsDataBean.BlockBean blockBean : block) {
            Fragment fragment = null;
            int type = blockBean.getType();
            switch (type) {
                case 45: //列表
                    // The list page is built by routing with the block's id and name; navigation
                    // returns the fragment instance.
                    fragment = (Fragment) ARouter.getInstance().build("/news/news_list_fragment").withString("id", blockBean.getId()).withString("name", blockBean.getName()).navigation();
                    hideTab = false;
                    break;
                case 65:  //部落介绍
                    LinkedList<TownsDataBean.BlockBean.ItemsBean> items = blockBean.getItems();
                    if (items != null && items.size() > 0) {
                        // Only the first item's id is passed, and this local id shadows the id
                        // field.
                        String id = items.get(0).getId();
                        fragment = (Fragment) ARouter.getInstance().build("/matrix/intro_fragment").withString("id", id).withString("title",titleName).navigation();

                    }else{
                        // Without items the intro page is still added, only without id or title
                        // arguments.
                        fragment = (Fragment) ARouter.getInstance().build("/matrix/intro_fragment").navigation();
                    }
                    hideTab = false;
                    break;
                default:
                    // Any other type asks newsService for a page; a null result skips the block
                    // and leaves hideTab as it was.
                    fragment = newsService.GetNewsListActivity(blockBean.getId(), blockBean.getName());
                    if (fragment != null) {
                        hideTab = true;
                    }
            }
            // The fragment and its title are added together, so tab i always names page i.
            if (fragment != null) {
                listFragment.add(fragment);
                listTabTitle.add(blockBean.getName());
            }
        }
        // Content is shown even when no block produced a page, but the tabs are bound only if at
        // least one did.
        statusView.showContent();
        if (listTabTitle.size() > 0) {
            adapter.notifyDataSetChanged();
            tabLayout.setViewPager(viewPager, listTabTitle.toArray(new String[listTabTitle.size()]));
            if(hideTab){
                //最后加入的栏目为普通新闻列表时 隐藏tabLayout
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the video view handles the back press, the screen stays open.
        if (CommonVideoView.backPress()) {
            return;
        }

        // While a subscribe or unsubscribe request is running, back is ignored, so the screen
        // cannot close before a callback clears isSubscribing.
        if(!isSubscribing) {
            super.onBackPressed();
        }


    }

    //订阅/取消订阅  subscribe为true则为订阅 为false则为取消订阅
    boolean isSubscribing=false;
    /**
     * Both branches follow one pattern. Each marks isSubscribing, sends the request and clears the
     * flag in either callback. On a successful response it posts the town subscribe event, shows a
     * toast and flips the button's label and background. Only the subscribe branch sets isUpdate.
     */
    private void townSubscribe(boolean subscribe) {
        isSubscribing=true;
        if(subscribe){
            service.subscribe(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity baseEntity) {
                            // Cleared before the result check, so back works again whatever the
                            // response says.
                            isSubscribing=false;
                            if(baseEntity.isSuccess()){
                                EventBus.getDefault().post(new TownSubscribeEvent(),"commonpage/commonpage_town_subscribe");
                                ToastUtils.showShort("订阅成功");
                                //订阅成功
                                tvSubscribe.setText(unsubscribeStr);
                                tvSubscribe.setBackgroundResource(R.drawable.matrix_ico_subscribe_bg);
                                isUpdate = true;
                            }else{
                                // An unsuccessful response shows the server's message and leaves
                                // the button as it was.
                                ToastUtils.showShort(baseEntity.getMsg());
                            }
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            isSubscribing=false;
                        }
                    });
        }else{
            //取消订阅
            service.unsubscribe(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity baseEntity) {
                            isSubscribing=false;
                            if(baseEntity.isSuccess()){
                                EventBus.getDefault().post(new TownSubscribeEvent(),"commonpage/commonpage_town_subscribe");
                                ToastUtils.showShort("取消订阅成功");
                                //取消订阅成功
                                tvSubscribe.setText(subscribeStr);
                                tvSubscribe.setBackgroundResource(R.drawable.matrix_ico_unsubscribe_bg);
                            }else{
                                ToastUtils.showShort(baseEntity.getMsg());
                            }
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            isSubscribing=false;
                        }
                    });
        }

    }


    /**
     * Reads pages by position from the list it was given, which is the activity's listFragment, so
     * its count always matches that list's size.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        private LinkedList<Fragment> listFragment;

        public MyPagerAdapter(FragmentManager fm, LinkedList<Fragment> listFragment) {
            super(fm);
            this.listFragment = listFragment;
        }


        @Override
        public Fragment getItem(int i) {
            return listFragment.get(i);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
