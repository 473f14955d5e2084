/*
 * Shows a vertical, one-page-at-a-time feed of short videos. Route extras are injected into the
 * fields, or the id comes from deep-link parameters. A non-empty preselected list fills mData
 * directly; without one, a single item is fetched, converted and appended. A scroll listener
 * watches the snap helper. When a different page settles, it stops all videos, sends a STOP report
 * for the item being left, starts the new holder's video and links a view. It also asks the
 * presenter for more items near the end of the list. currentPosition tracks the playing item and
 * is shared by the scroll listener, the next-play event and the final report in onDestroy.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.base.BaseDeepLinkActivity;
import com.fenmevik.component.commonpage.mvp.doushortvideo.di.DaggerDouShortVideoComponent;
import com.fenmevik.component.commonpage.mvp.doushortvideo.holder.DouShortVideoHolder;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonservice.commonpage.LinkNewsViews;
import com.fenmevik.component.commonservice.doushortvideo.DouShortVideoBean;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

@Route(path = "/common_page/common_page_dou_short_video_detail_activity", name = "抖短视频详情页")
public class DouShortVideoDeatilActivity extends BaseDeepLinkActivity<DouShortVideoPresenter> implements DouShortVideoContract.View {

    @Autowired(name = "type")
    String type;
    @Autowired(name = "id")
    String newsId;
    @Autowired(name = "position")
    int startPlayPosition;
    @Autowired(name = "page")
    int page;
    @Autowired(name = "/common_page/service/news_views")
    LinkNewsViews linkNewsViews;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    PagerSnapHelper snapHelper;
    @Inject
    BaseRecyclerAdapter adapter;
    @Inject
    ArrayList<DouShortVideoBean> mData;

    @Autowired(name = "dataSelected")
    ArrayList<DouShortVideoBean> list;

    boolean isLoading;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the @Autowired fields (route extras and the news-views service) so initData can
        // read them.
        ARouter.getInstance().inject(this);
        DaggerDouShortVideoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_doushortvideo;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Pull-to-refresh re-requests the daily list with the same id and type.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestDailyList(newsId,type);
        });


        // With no preselected items, refresh and load-more are switched off and only the item
        // named by newsId is requested; it arrives later in loadSuccessDetail.
        if (list != null && list.size() > 0) {
            mData.addAll(list);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            mPresenter.requestNewsDetail(newsId);
        }

        // Starting at startPlayPosition means a settle on that same page neither restarts playback
        // nor sends a STOP report.
        currentPosition = startPlayPosition;
        mPresenter.setData(newsId,type,page);

        // The scroll listener calls findSnapView on this field, so it uses the helper attached
        // here.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Skips the initial scroll and view link when the requested position is out of range, for
        // example position 5 with 3 items, or when the list is still waiting for the detail
        // request.
        if (mData.size() > startPlayPosition) {
            recyclerView.scrollToPosition(startPlayPosition);
            linkNewsViews.linkViews(mData.get(startPlayPosition).getId());
        }
        addListener();
    }

    @Override protected void managerParams(Map<String, String> params) {
        newsId = params.get("id");
    }

    private void addListener() {
        // Once a page snaps into place, switch playback to it and preload more items near the end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is handled, so nothing changes while a drag or fling is
                // still moving.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        View view = snapHelper.findSnapView(linearLayoutManager);
                        int newPosition = recyclerView.getChildAdapterPosition(view);
                        final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                        // Settling back on the same page does not restart the video, but the
                        // load-more check and the position update below still run.
                        if (currentPosition != newPosition) {
                            JZVideoPlayerStandard.releaseAllVideos();

                            if (holder != null && holder instanceof DouShortVideoHolder) {
                                ReportActionEntity entity = new ReportActionEntity();
                                // currentPosition is still the previous page here because it is
                                // updated only at the end, so STOP is reported for the item being
                                // left; ids must be numeric strings for parseInt.
                                entity.setOrigin_item_id(Integer.parseInt(mData.get(currentPosition).getId()));
                                entity.setAction_type(ReportActionType.STOP.getValue());
                                NewsBlueReportUtil.pushAction(entity);

                                ((DouShortVideoHolder) holder).videoView.setPushId(Integer.parseInt(mData.get(newPosition).getId()));
                                ((DouShortVideoHolder) holder).videoView.startVideo();
                                ((DouShortVideoHolder) holder).videoView.setOnNextTitleVisileListenner(() -> {
                                    ((DouShortVideoHolder) holder).videoView.nextTitleTextView.setText
                                            (mData.size() > newPosition + 1 ? mData.get(newPosition + 1).getTitle() : "");
                                });
                            }
                            // The view link is recorded for the new page even when its holder is
                            // not a video holder.
                            linkNewsViews.linkViews(mData.get(newPosition).getId());
                        }
                        // With 10 items, settling on position 7 gives 10 - 7 = 3 and triggers a
                        // request. isLoading stays true until loadSuccess, so only one load-more
                        // request is outstanding at a time.
                        if ((mData.size() - newPosition) <= 3 && !isLoading) {
                            isLoading = true;
                            mPresenter.requestLoadMoreList();
                        }
                        currentPosition = newPosition;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * Ends the refresh animation and clears any no-more-data state so loading can resume.
     */
    @Override public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
    }

    @Override public void loadSuccess() {
        // Re-arms the load-more trigger in the scroll listener.
        isLoading = false;
    }

    /**
     * Converts the fetched detail into a feed bean. The numeric id becomes a string, and each
     * video path is copied over. The bean is flagged as the start position so its holder autoplays
     * it and reports VIEW.
     */
    @Override public void loadSuccessDetail(NewDetail newDetail) {

        DouShortVideoBean data = new DouShortVideoBean();
        data.setId(newDetail.getId() + "");
        data.setIntro(newDetail.getIntro());
        data.setThumb(newDetail.getThumb());
        data.setTitle(newDetail.getTitle());
        data.setVideo_cdn(newDetail.getVideo_cdn());
        data.setWap_url(newDetail.getWap_url());
        data.setRedirect_url(newDetail.getRedirect_url());
        data.setType(newDetail.getType());
        data.setStartPosition(true);

        ArrayList<DouShortVideoBean.VideosBean> videosBeans = new ArrayList<>();
        for (NewDetail.VideosBean videosBean : newDetail.getVideos()) {
            DouShortVideoBean.VideosBean videosBean1 = new DouShortVideoBean.VideosBean();
            videosBean1.setPath(videosBean.getPath());
            videosBeans.add(videosBean1);
        }
        data.setVideos(videosBeans);
        mData.add(data);
        // The whole list is rebound because this item is usually the first and only entry.
        adapter.notifyDataSetChanged();
        linkNewsViews.linkViews(data.getId());
    }

    @Override public void showMessage(@NonNull String message) {

    }

    @Override public void showEmpty() {

    }

    @Override public Activity getActivity() {
        return this;
    }

    /**
     * Event-bus handler that advances to the next page when one exists. The smooth scroll then
     * settles into the idle branch above, which switches playback.
     */
    @Subscriber(tag = "commonpagedou_short_video_next_play")
    private void startNextVideo(Object object) {
        if (mData.size() > (currentPosition + 1)) {
            recyclerView.smoothScrollToPosition(currentPosition + 1);
        }
    }


    /**
     * Stays -1 until initData sets it; onDestroy checks the range before reporting.
     */
    int currentPosition = -1;

    @OnClick(R2.id.backId)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backId) {
            finish();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player while the activity is not in the foreground.
        JZVideoPlayerStandard.goOnPlayOnPause();

    }

    @Override
    protected void onDestroy() {
        JZVideoPlayerStandard.releaseAllVideos();
        // The range check avoids indexing an empty or short list, for example when the single-item
        // request never returned; otherwise STOP is reported for the last playing item.
        if (currentPosition >= 0 && currentPosition < mData.size()) {
            ReportActionEntity entity = new ReportActionEntity();
            entity.setOrigin_item_id(Integer.parseInt(mData.get(currentPosition).getId()));
            entity.setAction_type(ReportActionType.STOP.getValue());
            NewsBlueReportUtil.pushAction(entity);
        }
        super.onDestroy();
    }
}
