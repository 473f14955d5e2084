/*
 * Dagger fills the adapter, the row list and the share helper; initData then wires the views and
 * requests page 1 through the presenter. The presenter answers through loadIndexData, which turns
 * blocks into rows and starts row 0 on page 1, and through loadVodDetail, which sets up the player
 * and reports a view. Rows are addressed by adapter position in mData, so the adapter and mData
 * must hold the same list.
 */
package com.fenmevik.moduletv.mvp.vodDetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JZVideoPlayer;

import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.moduletv.R;
import com.fenmevik.moduletv.mvp.vodDetail.di.DaggerVodDetailComponent;
import com.fenmevik.moduletv.mvp.vodDetail.entity.IndexTabData;
import com.fenmevik.moduletv.mvp.vodDetail.entity.NewDetail;
import com.fenmevik.moduletv.mvp.vodDetail.entity.VodDetailBean;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A radio programme's episodes (argument "id"), as the VOD page lists them: the first of page 1
 * plays, a tap plays another and reports the stop of the one before, refresh and load-more page
 * through them.
 */
public class BroadcastDetailFragment extends BaseFragment<VodDetailPresenter> implements VodDetailContract.View {
    /**
     * Bound under the name "broadcastDetail" in the Dagger graph; its click positions index into
     * mData.
     */
    @Inject
    @Named("broadcastDetail")
    BaseRecyclerAdapter mAdaper;
    /**
     * Cleared on page 1 and appended to on later pages; at most one row is marked playing after a
     * tap or a first-page load.
     */
    @Inject
    List<VodDetailBean> mData;
    @Inject
    ShareUtils mShareUtils;
    private CommonVideoView player;
    private SmartRefreshLayout refresh;
    /**
     * The last episode that actually loaded a video; it stays null until then and is the one a
     * STOP report names when another row is tapped.
     */
    private NewDetail mDetail;
    /**
     * The page last requested. It starts at 1, refresh resets it, and load-more raises it before
     * asking; loadIndexData reads it to choose between clearing and appending.
     */
    private int page = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must inject before initData, which uses mAdaper, mData and mPresenter.
        DaggerVodDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain common_video, refresh and rv, which initData looks up.
        return inflater.inflate(R.layout.tv_fragment_broadcast_detail, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        player = getView().findViewById(R.id.common_video);
        refresh = getView().findViewById(R.id.refresh);
        RecyclerView rv = getView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdaper);
        // A tap on the row already playing does nothing. Otherwise exactly one row is marked
        // playing, STOP is reported for mDetail, and the new detail is requested. Example: with
        // five rows and row 0 playing, a tap on row 3 sets the flags to F,F,F,T,F. STOP goes for
        // mDetail, which need not be row 0 if that row had no video.
        mAdaper.setOnItemClickListener(position -> {
            if (mData.get(position).isPlaying()) return;
            for (int i = 0; i < mData.size(); i++) mData.get(i).setPlaying(i == position);
            if (mDetail != null) report(mDetail.getId(), ReportActionType.STOP);
            mPresenter.vodDetail(mData.get(position).getId());
            mAdaper.notifyDataSetChanged();
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes loadIndexData clear the rows and restart playback at
                // row 0.
                page = 1;
                mPresenter.getIndexData(getArguments().getInt("id"), page);
                // The spinner is finished as soon as the request is sent, not when data returns.
                refreshLayout.finishRefresh();
                // Turns load-more back on in case an earlier short page switched it off.
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so loadIndexData sees the new number and
                // appends.
                mPresenter.getIndexData(getArguments().getInt("id"), ++page);
                refreshLayout.finishLoadMore();
            }
        });
        // The first load uses page 1.
        mPresenter.getIndexData(getArguments().getInt("id"), page);
    }

    @Override
    public FragmentManager getVodDetailFragmentManager() {
        // Gives the presenter this fragment's child manager for any fragments it adds inside the
        // page.
        return getChildFragmentManager();
    }

    @Override
    public void loadIndexData(IndexTabData indexTabData) {
        // Page 1 replaces the rows; later pages add to them.
        if (page == 1) mData.clear();
        // Counts the rows this response added across all blocks, for the last-page check below.
        int count = 0;
        for (IndexTabData.BlockBean block : indexTabData.getBlock()) {
            for (IndexTabData.BlockBean.ItemsBean item : block.getItems()) {
                VodDetailBean bean = new VodDetailBean();
                bean.setId(item.getId());
                bean.setTitle(item.getTitle());
                bean.setCover(item.getThumb());
                // create_at is formatted as year-month-day, with no time of day.
                bean.setDate(DateFormatUtils.TimeFormat(item.getCreate_at(), "yyyy-MM-dd"));
                mData.add(bean);
                count++;
            }
        }
        // Fewer rows than VodDetailModel.PAGE_SIZE marks the last page. For example, if the size
        // were 10 and 7 rows came back, load-more is switched off until a refresh turns it on.
        if (count < VodDetailModel.PAGE_SIZE) refresh.finishLoadMoreWithNoMoreData();
        // Only page 1 starts playback, with row 0; an empty first page starts nothing.
        if (page == 1 && !mData.isEmpty()) {
            mData.get(0).setPlaying(true);
            mPresenter.vodDetail(mData.get(0).getId());
        }
        mAdaper.notifyDataSetChanged();
    }

    @Override
    public void loadVodDetail(NewDetail detail) {
        // An episode without a video changes nothing, and the player and mDetail keep the previous
        // episode.
        if (detail.getHas_video() <= 0) return;
        mDetail = detail;
        // Uses the first video only; the method assumes the list is non-empty whenever has_video
        // is positive.
        String path = detail.getVideos().get(0).getPath();
        player.setPushId(detail.getId());
        // A path containing "http" is used as is; otherwise it is appended to video_cdn. For
        // example, a CDN prefix P and the path "/a.mp4" give "P/a.mp4".
        player.setUp(path.contains("http") ? path : detail.getVideo_cdn() + path, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        player.startVideo();
        // VIEW is reported after playback starts, once per loaded episode.
        report(detail.getId(), ReportActionType.VIEW);
    }

    /**
     * Wraps the item id and the action's value in an entity and hands it to NewsBlueReportUtil.
     */
    private static void report(int id, ReportActionType type) {
        ReportActionEntity entity = new ReportActionEntity();
        entity.setOrigin_item_id(id);
        entity.setAction_type(type.getValue());
        NewsBlueReportUtil.pushAction(entity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after super.onPause on every pause; nothing here restarts a video on resume.
        CommonVideoView.releaseAllVideos();
    }

    /**
     * Presenter messages are not shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }
}
