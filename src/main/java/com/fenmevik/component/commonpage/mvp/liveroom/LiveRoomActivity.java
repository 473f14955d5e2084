/*
 * Shows one live room's detail. Once the room id is known, initData asks the presenter for the
 * detail and creates the image-live, comment and commit-comment fragments. The view callback
 * setView then builds the tabs, starts the first stream and wires those fragments together.
 * setView reads the fragments that initData creates, so initData must have run before it. A detail
 * with no video streams is handed to the image-only live room and this screen closes; players are
 * released on pause and on destroy.
 */
package com.fenmevik.component.commonpage.mvp.liveroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.base.BaseDeepLinkActivity;
import com.fenmevik.component.commonpage.mvp.comment.commit.CommitCommentFragment;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentFragment;
import com.fenmevik.component.commonpage.mvp.imagelive.ImageLiveFragment;
import com.fenmevik.component.commonpage.mvp.liveroom.adapter.LiveRoomAdapter;
import com.fenmevik.component.commonpage.mvp.liveroom.adapter.StreamsPickerAdapter;
import com.fenmevik.component.commonpage.mvp.liveroom.di.DaggerLiveRoomComponent;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonpage.mvp.shopping.StepLinkWebFragment;
import com.fenmevik.component.commonpage.mvp.webview.AskPolityFragment;
import com.fenmevik.component.commonpage.mvp.webview.JsInterface;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.SpaceItemDecoration;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.bzcoder.easyglide.EasyGlide;

@Route(path = "/common_page/common_page_live_room_detail_activity")
public class LiveRoomActivity extends BaseDeepLinkActivity<LiveRoomPresenter> implements LiveRoomContract.View {

    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;
    /**
     * Injected list that setView appends the tab fragments to; the pager adapter and the offscreen
     * limit both read it.
     */
    @Inject
    List<Fragment> fragments;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.shop_float_imgId)
    ImageView floatImageView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;

    private String playId;

    @BindView(R.id.video_player)
    CommonVideoView videoPlayer;

    @BindView(R.id.titleId)
    TextView titleTextView;
    //直播间详情
    @Autowired(name = "id")
    String id;

    @Autowired(name = "title")
    String title;

    LiveRoomAdapter liveRoomAdapter;
    /**
     * Null until setView accepts a detail that has streams; onClick checks it, so a tap before
     * loading only shows a toast.
     */
    LiveRoomDetailEntity mLiveRoomDetailEntity;

    /**
     * Filled by ARouter injection; setView records a read through it only when it is not null.
     */
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;
    /**
     * Tab titles, kept index-aligned with fragments: each branch in setView adds exactly one title
     * for each fragment it adds.
     */
    List<String> mTitles;
    ImageLiveFragment imageLiveFragment;
    LiveRoomIntroFragment introFragment;
    CommentFragment commentListFragment;
    CommitCommentFragment commitCommentFragment;


    @Inject
    List<LiveRoomDetailEntity.StreamsBean> streamsList;
    @Inject
    StreamsPickerAdapter streamsPickerAdapter;
    /**
     * Created only when the detail has more than one stream; otherwise it stays null.
     */
    SteamsPickerView streamsPickerView;

    /**
     * Builds the Dagger component to fill the injected fields, then lets ARouter fill id, title
     * and pointService from the intent.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLiveRoomComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_live_room;
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Builds the tabs in a fixed order: intro when the intro text is non-empty, then 直播间 and 评论
     * always, then 投票 when a vote URL exists, then 商城 when has_market is 1. For example, an empty
     * intro, no vote URL and has_market 1 give three tabs, 直播间, 评论 and 商城, and an offscreen limit
     * of 3.
     */
    @Override
    public void setView(LiveRoomDetailEntity liveRoomDetailEntity) {
        // A detail with no streams can't be played here, so the same id and title go to the image
        // live room and this activity finishes; the return keeps the remaining steps from reading
        // the missing stream list.
        if ((liveRoomDetailEntity.getStreams() == null || liveRoomDetailEntity.getStreams().isEmpty())) {
            ARouter.getInstance().build("/common_page/common_page_image_live_room_detail_activity")
                    .withString("id", "" + id)
                    .withString("title", title)
                    .navigation();
            finish();
            return;
        }
        this.mLiveRoomDetailEntity = liveRoomDetailEntity;
        mTitles = new LinkedList<>();
        // is_float 1 shows the floating mall button; any other value hides it.
        floatImageView.setVisibility(liveRoomDetailEntity.getIs_float() == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(liveRoomDetailEntity.getIntro())) {
            // The intro tab gets its data as route extras. The time line is "begin - end", with a
            // side left empty when its date is missing, so a detail with only an end date gives "
            // - " and the end. The intro text is indented by four spaces.
            introFragment = (LiveRoomIntroFragment) ARouter.getInstance()
                    .build("/common_page/live_room_intro_fragment")
                    .withString("title", liveRoomDetailEntity.getTitle())
                    .withString("StartTime", String.format("%s - %s",
                            TextUtils.isEmpty(liveRoomDetailEntity.getTimelimit_begin()) ? "" : DateFormatUtils.formatDateDot(liveRoomDetailEntity.getTimelimit_begin()),
                            TextUtils.isEmpty(liveRoomDetailEntity.getTimelimit_end()) ? "" : DateFormatUtils.formatDateDot(liveRoomDetailEntity.getTimelimit_end())))
                    .withString("author", liveRoomDetailEntity.getReferer_author())
                    .withString("intro", "    " + liveRoomDetailEntity.getIntro())
                    .navigation();
            fragments.add(introFragment);
            mTitles.add("简介");
        }


        fragments.add(imageLiveFragment);
        mTitles.add("直播间");

        fragments.add(commentListFragment);
        mTitles.add("评论");

        // The vote page URL gets the session token and the stemFrom=Android marker appended:
        // joined with "&" when the URL already contains "?", otherwise starting a query with "?".
        if (!TextUtils.isEmpty(liveRoomDetailEntity.getVote_url())) {
            String webUrl = liveRoomDetailEntity.getVote_url();
            if (webUrl.contains("?")) {
                webUrl = webUrl + "&token=" + UserConfigUtil.getSessionId() + "&stemFrom=Android";
            } else {
                webUrl = webUrl + "?token=" + UserConfigUtil.getSessionId() + "&stemFrom=Android";
            }
            AskPolityFragment askPolityFragment = (AskPolityFragment) ARouter.getInstance()
                    .build("/common_page/common_page_ask_policy_fragment")
                    .withString("url", webUrl)
                    .withString("title", liveRoomDetailEntity.getTitle()).navigation();
            fragments.add(askPolityFragment);
            mTitles.add("投票");
        }
        // The mall tab uses the step-link web fragment when is_yuntingurl is 1 and the ask-policy
        // web fragment otherwise; either branch adds one fragment, and the single title after the
        // branch keeps tabs and titles aligned.
        if (liveRoomDetailEntity.getHas_market() == 1) {
            if(liveRoomDetailEntity.getIs_yuntingurl() == 1){
                StepLinkWebFragment stepLinkWebFragment = (StepLinkWebFragment) ARouter.getInstance()
                        .build("/common_page/common_page_step_link_web_fragment")
                        .withString("url", liveRoomDetailEntity.getLive_market_url())
                        .navigation();
                fragments.add(stepLinkWebFragment);
            }else{

                AskPolityFragment askPolityFragment = (AskPolityFragment) ARouter.getInstance()
                        .build("/common_page/common_page_ask_policy_fragment")
                        .withString("url", liveRoomDetailEntity.getLive_market_url())
                        .withString("title", liveRoomDetailEntity.getTitle())
                        .navigation();
                fragments.add(askPolityFragment);
            }


            mTitles.add("商城");
        }
        liveRoomAdapter = new LiveRoomAdapter(getSupportFragmentManager(), fragments, mTitles);
        vpContent.setAdapter(liveRoomAdapter);
        // With the limit equal to the tab count, the pager keeps every tab's page instead of
        // destroying it when swiped away.
        vpContent.setOffscreenPageLimit(fragments.size());
        liveRoomAdapter.notifyDataSetChanged();

        tabLayout.setViewPager(vpContent);
        // The header pager needs the scrollable view of the visible page: the first page is set
        // here, and the listener added in initData updates it on every page change. Each tab
        // fragment must implement ScrollableContainer or this cast throws.
        scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) liveRoomAdapter.getItem(0));
        //阅读行为
        if (pointService != null) {
            pointService.track(PointBehavior.ReadNews, liveRoomDetailEntity.getId());
        }

        LiveRoomDetailEntity.StreamsBean defaultStreamBean = mLiveRoomDetailEntity.getStreams().get(0);
        // A live status of "0" or "1" shows the thumbnail cover over the player; any other status
        // hides it.
        if (liveRoomDetailEntity.getLiveStatus().equals("1") || liveRoomDetailEntity.getLiveStatus().equals("0")) {
            Glide.with(LiveRoomActivity.this).load(liveRoomDetailEntity.getThumb()).into(iv_cover);
            iv_cover.setVisibility(View.VISIBLE);
        } else {
            iv_cover.setVisibility(View.GONE);
        }
        // Plays the first stream's first URL; it is treated as live when that URL's playback flag
        // is 0.
        startVideo(defaultStreamBean.getLive_urls().get(0).getUrl(), defaultStreamBean.getImage(), defaultStreamBean.getName(), defaultStreamBean.getLive_urls().get(0).getPlayback() == 0);
        // The picker's click handler looks streams up by position in this list, so it must hold
        // the detail's streams in their original order.
        streamsList.addAll(liveRoomDetailEntity.getStreams());
        // The picker is inflated from the stub only when there are two or more streams; with one
        // stream the stub stays uninflated.
        if (liveRoomDetailEntity.getStreams().size() > 1) {
            View inflate = viewStub.inflate();
            streamsPickerView = new SteamsPickerView(inflate);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            streamsPickerView.rvSteamsSelect.addItemDecoration(new SpaceItemDecoration(10));
            streamsPickerView.rvSteamsSelect.setAdapter(streamsPickerAdapter);
            // A tap marks that position as selected in the adapter and restarts playback with the
            // chosen stream's first URL.
            streamsPickerAdapter.setOnItemClickListener(position -> {
                streamsPickerAdapter.setmSelected(position);
                LiveRoomDetailEntity.StreamsBean streamsBean = streamsList.get(position);
                startVideo(streamsBean.getLive_urls().get(0).getUrl(), streamsBean.getImage(), streamsBean.getName(), streamsBean.getLive_urls().get(0).getPlayback() == 0);
            });
            streamsPickerView.rvSteamsSelect.setLayoutManager(mLinearLayoutManager);
        }
        imageLiveFragment.setData(liveRoomDetailEntity);
        // id must be a decimal integer string here and in startVideo; otherwise Integer.parseInt
        // throws NumberFormatException.
        commentListFragment.setData(Integer.parseInt(id));

        // Commenting is enabled when no_comment is 0; the second setData passes the page's web
        // URL, title, intro and thumbnail to the commit fragment.
        commitCommentFragment.setData(id, liveRoomDetailEntity.getNo_comment() == 0, liveRoomDetailEntity.isFavourite());
        commitCommentFragment.setIcoBackVisible(View.VISIBLE);
        commitCommentFragment.setData(liveRoomDetailEntity.getWap_url(), liveRoomDetailEntity.getTitle(),
                liveRoomDetailEntity.getIntro(), liveRoomDetailEntity.getThumb());
        // A successful comment reloads the comment list for the same room id; a failure changes
        // nothing.
        commitCommentFragment.setOnCommitComment(new CommitCommentFragment.CommitCommentCallBack() {
            @Override
            public void onSuccess() {
                commentListFragment.setData(Integer.parseInt(id));
            }

            @Override
            public void onFailed() {

            }
        });
        titleTextView.setText(liveRoomDetailEntity.getTitle());
    }

    /**
     * Sends the detail request, then creates the image-live and comment fragments that setView
     * adds as tabs, and places the commit-comment fragment in its own container outside the pager.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.requestLiveDetail(id);
        imageLiveFragment = (ImageLiveFragment) ARouter.getInstance().build("/common_page/common_page_image_live_fragment").navigation();
        commentListFragment = (CommentFragment) ARouter.getInstance().build("/common_page/common_page_comment_fragment").navigation();
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) liveRoomAdapter.getItem(position));
            }
        });

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        commitCommentFragment = (CommitCommentFragment) ARouter.getInstance().build("/common_page/common_page_commit_comment_fragment").navigation();
        transaction.replace(R.id.commit_comment_fragment_lay, commitCommentFragment);
        transaction.commit();
    }


    /**
     * Opens the mall page in a dialog. A tap before the detail loads, or when it has no mall URL,
     * shows a "no data" toast; has_market 0 shows a "not configured" toast; otherwise the URL and
     * is_yuntingurl go to the dialog as "url" and "type".
     */
    @OnClick(R.id.shop_float_imgId)
    public void onClick(View view) {
        if (view.getId() == R.id.shop_float_imgId) {
            if (mLiveRoomDetailEntity == null || mLiveRoomDetailEntity.getLive_market_url() == null) {
                ToastUtils.showShort("暂无数据，请稍后再试");
                return;
            }
            if (mLiveRoomDetailEntity.getHas_market() == 0) {
                ToastUtils.showShort("后台未配置链接");
                return;
            }
            DialogFragment fragment = (DialogFragment) ARouter.getInstance().build("/common_page/common_page_step_link_web_dialogfragment")
                    .withString("url", mLiveRoomDetailEntity.getLive_market_url())
                    .withInt("type", mLiveRoomDetailEntity.getIs_yuntingurl())
                    .navigation();


            fragment.show(getSupportFragmentManager(), "STEP_LINK_WEB");
        }
    }


    /**
     * A deep link's "id" parameter overwrites the id field; when the parameter is absent, Map.get
     * yields null and id becomes null.
     */
    @Override
    protected void managerParams(Map<String, String> parameters) {
        id = parameters.get("id");
        Log.v("---wd", "---deepLink---" + parameters);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    /**
     * If the player reports that it consumed the back press, the activity stays open; otherwise
     * normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (CommonVideoView.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases all player instances whenever the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CommonVideoView.releaseAllVideos();
    }


    /**
     * Prepares the player in normal, non-fullscreen window mode and loads the stream image into
     * the player's thumbnail view.
     */
    private void setVideo(String url, String image, String title) {
        videoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        EasyGlide.loadImage(videoPlayer.getContext(), image, videoPlayer.thumbImageView);
    }


    /**
     * Each start, including every stream switch, reports a VIEW action for the room id before the
     * player is set up; the player's push id is the same numeric room id, and isLive tells the
     * player whether the source is live.
     */
    private void startVideo(String url, String image, String title, boolean isLive) {
        playId = id;
        ReportActionEntity reportActionEntity = new ReportActionEntity();
        reportActionEntity.setOrigin_item_id(Integer.parseInt(playId));
        reportActionEntity.setAction_type(ReportActionType.VIEW.getValue());
        NewsBlueReportUtil.pushAction(reportActionEntity);
        setVideo(url, image, title);
        videoPlayer.setPushId(Integer.parseInt(id));
        videoPlayer.setLive(isLive);
        videoPlayer.startVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After normal handling, results are also forwarded to JsInterface.onScanResult, so a scan
        // result can reach the JavaScript interface.
        JsInterface.onScanResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Holder for the stream picker inflated from the view stub; binding against the inflated view
     * fills rvSteamsSelect.
     */
    public class SteamsPickerView {
        @BindView(R2.id.rv_steams_select)
        RecyclerView rvSteamsSelect;

        public SteamsPickerView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
