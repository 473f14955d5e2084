/*
 * Runs the on-demand video detail screen: a player on top and a paged list of related items below,
 * both fed through the presenter. initData sets up the list and the refresh, retry, click and
 * share handlers, then requests page 1. The presenter answers in loadIndexData, which appends rows
 * and, for page 1, marks row 0 as playing and asks for its detail. That detail comes back through
 * loadVodDetail, which starts playback and sends a view report. page, loadMoreId and mDetail are
 * shared by these callbacks, and mData is the same list object the injected adapter renders, so
 * edits to it appear after notifyDataSetChanged.
 */
package com.fenmevik.moduletv.mvp.vodDetail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.SpaceItemDecoration;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.moduletv.R;
import com.fenmevik.component.moduletv.R2;
import com.fenmevik.moduletv.mvp.vodDetail.di.DaggerVodDetailComponent;
import com.fenmevik.moduletv.mvp.vodDetail.entity.IndexTabData;
import com.fenmevik.moduletv.mvp.vodDetail.entity.NewDetail;
import com.fenmevik.moduletv.mvp.vodDetail.entity.VodDetailBean;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * des:点播详情页
 */

@Route(path = "/tv/tv_detail_vod_activity", name = "点播详情")
public class VodDetailActivity extends BaseActivity<VodDetailPresenter> implements VodDetailContract.View {

    public static String BundleName="GeneralVodListActivity";
    public static String PARAMTITLE="TITLE";
    public static String PARAMID="ID";

    /**
     * Player reused for every item; loadVodDetail gives it a new URL each time a detail with video
     * arrives.
     */
    @BindView(R2.id.common_video)
    CommonVideoView videoPlayer;

    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Adapter bound under the "vodDetail" name; the component builds it over the same list
     * instance it injects into mData.
     */
    @Inject
    @Named("vodDetail")
    BaseRecyclerAdapter mAdaper;
    @Inject
    List<VodDetailBean> mData;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Filled from the "id" route extra by ARouter.inject; every page request sends it with the
     * current page.
     */
    @Autowired(name = "id")
    int id;

    /**
     * Page 1 means a refresh, and loadIndexData clears mData for it. loadMoreId 0 means it has not
     * yet been taken from a response.
     */
    private int page=1;
    private int loadMoreId;
    private boolean isFirstPlay =true;
    /**
     * Detail of the item now playing. It stays null until a detail with video arrives, and share
     * and both STOP reports check it first.
     */
    NewDetail mDetail;

    @BindView(R2.id.share)
    RelativeLayout share;
    @Autowired(name = "title")
    String title;

    @BindView(R2.id.tv_title)
    TextView mTitle;

    /**
     * id, title and pointService keep their default values until ARouter.inject runs after the
     * Dagger injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVodDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        ARouter.getInstance().inject(this);

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.tv_activity_vod_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * The toolbar title is emptied so only mTitle shows the routed title; the adapter must be
     * attached before requestData, since the reply calls notifyDataSetChanged on it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setTitle("");
        mTitle.setText(title);
        setSupportActionBar(toolbar);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SpaceItemDecoration(10));
        rv.setAdapter(mAdaper);
        setOnRefreshLoadMoreListener();
        requestData();
    }

    /**
     * Registers the refresh, load-more, retry, item-click and share handlers. Refresh and
     * load-more each wait 1000 ms on the layout's handler before they change page and send a
     * request.
     */
    private void setOnRefreshLoadMoreListener() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {

                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting loadMoreId to 0 makes the next response re-run the
                        // fewer-than-8 end check. setNoMoreData(false) re-enables load-more after
                        // an earlier end.
                        page = 1;
                        loadMoreId = 0;
                        requestData();

                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);

                    }
                }, 1000);

            }

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Because page is no longer 1, loadIndexData appends the reply instead of
                        // clearing the list.
                        page++;
                        requestData();

                        refreshLayout.finishLoadMore();

                    }
                }, 1000);

            }
        });


        // Retry restarts from page 1 like a refresh, but shows the loading view instead of
        // waiting.
        loadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                loadMoreId = 0;
                loadingLayout.showLoading();
                requestData();
            }
        });


        // Marks only the clicked row as playing, reports STOP for the current detail, then
        // requests the clicked item's detail. If the clicked row is already flagged as playing,
        // the loop returns when it reaches that row, so no report or request is sent.
        mAdaper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isPlaying() && i == position) {
                        return;
                    }
                    if (i == position) {

                        mData.get(i).setPlaying(true);
                    } else {
                        mData.get(i).setPlaying(false);
                    }
                }

                if (mDetail != null) {
                    ReportActionEntity reportActionEntity = new ReportActionEntity();
                    reportActionEntity.setOrigin_item_id(mDetail.getId());

                    reportActionEntity.setAction_type(ReportActionType.STOP.getValue());
                    NewsBlueReportUtil.pushAction(reportActionEntity);
                }

                // The reply arrives in loadVodDetail, which replaces mDetail with the new item.
                getVodDetail(mData.get(position).getId());

                mAdaper.notifyDataSetChanged();

            }
        });

        share.setVisibility(View.VISIBLE);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

    }

    /**
     * Refresh, load-more, retry and the first load all go through here; the presenter's reply
     * arrives in loadIndexData.
     */
    private void requestData() {
        mPresenter.getIndexData(id, page);
    }

    /**
     * Supplies the support fragment manager that the module passes to ShareUtils.
     */
    @Override
    public FragmentManager getVodDetailFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Keeps a detail only when has_video is above zero; any other reply leaves mDetail and the
     * player as they were. The first entry of videos is played. A path containing "http" is used
     * as is; otherwise video_cdn is put in front of it, so base B with path "v/1.mp4" plays B +
     * "v/1.mp4".
     */
    @Override
    public void loadVodDetail(NewDetail detail) {

        if (detail.getHas_video() > 0) {

            mDetail = detail;

            NewDetail.VideosBean videoPath = detail.getVideos().get(0);
            videoPlayer.setPushId(detail.getId());

            startPlay(detail.getTitle(), videoPath.getPath().contains("http") ? videoPath.getPath() : detail.getVideo_cdn() + videoPath.getPath(), false);

            ReportActionEntity reportActionEntity = new ReportActionEntity();
            reportActionEntity.setOrigin_item_id(detail.getId());
            reportActionEntity.setAction_type(ReportActionType.VIEW.getValue());

            NewsBlueReportUtil.pushAction(reportActionEntity);
            // Points for watching are tracked only when ARouter supplied a PointService, with the
            // detail id as a string.
            if (pointService != null) {
                pointService.track(PointBehavior.WatchVideo, detail.getId() + "");

            }

        }

    }

    /**
     * Loads the URL in normal (non-fullscreen) window mode and starts playback at once.
     */
    private void startPlay(String title, String videoPath, boolean isFull) {
        videoPlayer.setUp(videoPath, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        videoPlayer.startVideo();
    }

    /**
     * Handles each page reply. Page 1 clears the list first. The items of every block are then
     * added as rows in block order, with the date formatted as yyyy-MM-dd and playing false, so
     * blocks of 3 and 5 items add 8 rows. An empty block list shows a toast and ends paging.
     */
    @Override
    public void loadIndexData(IndexTabData indexTabData) {

        if (page == 1) { //请求是刷新请求

            mData.clear();

        }
        LinkedList<IndexTabData.BlockBean> block = indexTabData.getBlock();

        if (block.size() > 0) //当前有数据可加载
        {

            // The end-of-data check runs only while loadMoreId is 0, that is, on the first reply
            // after a reset. It then stores the last block's id, and later pages skip this check.
            if (loadMoreId == 0) {
                loadMoreId = block.get(block.size() - 1).getId();

                if (block.get(block.size() - 1).getItems().size() < VodDetailModel.PAGE_SIZE) //加载少于8条代表后台没有更多数据了
                    refresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            ToastUtils.showShort("没有更多数据");
            refresh.finishLoadMoreWithNoMoreData();
        }


        for (IndexTabData.BlockBean blockBean : block) {


            for (IndexTabData.BlockBean.ItemsBean itemsBean : blockBean.getItems()) {

                VodDetailBean vodDetailBean = new VodDetailBean();
                vodDetailBean.setCover(itemsBean.getThumb());
                vodDetailBean.setTitle(itemsBean.getTitle());
                vodDetailBean.setDate(DateFormatUtils.TimeFormat(itemsBean.getCreate_at(), "yyyy-MM-dd"));
                vodDetailBean.setId(itemsBean.getId());
                vodDetailBean.setPlaying(false);
                mData.add(vodDetailBean);

            }

        }

        mAdaper.notifyDataSetChanged();

        // After page 1, the first row is marked as playing and its detail is requested, so
        // playback starts without a click.
        if (page == 1 && mData.size() > 0) { //第一页加载完毕后,获取视频播放地址
            mData.get(0).setPlaying(true);
            getVodDetail(mData.get(0).getId());
        }

        isFirstPlay=false;
    }

    private void getVodDetail(int id) {
        mPresenter.vodDetail(id);
    }

    /**
     * The toolbar home button goes through onBackPressed, so the player gets a chance to handle it
     * first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Needs a loaded detail. It shares wap_url, intro, thumb and title, and passes the id with
     * VodShare as the points behavior.
     */
    private void share(){

        if(mDetail==null) {
            ToastUtils.showShort("加载失败");
            return ;
        }

        NewDetail.VideosBean bean = mDetail.getVideos().get(0);
        mShareUtils.doShare(PointBehavior.VodShare, mDetail.getId() + "", mDetail.getWap_url(), mDetail.getIntro(), null, mDetail.getThumb(), mDetail.getTitle());

    }
    @Override
    public void onBackPressed() {
        // When the player's backPress returns true, it has handled the press and the activity
        // stays open.
        if (CommonVideoView.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releasing every video here stops playback whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CommonVideoView.releaseAllVideos();
    }

    /**
     * Sends a last STOP report for the detail that was playing and releases the players, but only
     * when a detail was ever loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mDetail != null) {

            ReportActionEntity reportActionEntity = new ReportActionEntity();
            reportActionEntity.setOrigin_item_id(mDetail.getId());
            reportActionEntity.setAction_type(ReportActionType.STOP.getValue());
            NewsBlueReportUtil.pushAction(reportActionEntity);

            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Looked up by ARouter by path; it may stay null, which loadVodDetail allows for.
     */
    @Autowired(name= "/mine/PointServiceSetting")
    PointService pointService;

    @Inject
    ShareUtils mShareUtils;

    /**
     * Lets the module build ShareUtils with this activity as its context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
