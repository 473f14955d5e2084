/*
 * Shares one list and one adapter with the page, both injected and activity-scoped, and edits the
 * list in place before telling the adapter to redraw. mColumnId and mPage carry the paging
 * position between calls, and load moves mPage only when a response has videos. requestNewsDetail
 * is a separate path that hands one item's detail to the view or shows the empty state.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo;

import com.fenmevik.component.commonpage.mvp.doushortvideo.entity.ShortVideoColumn;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.doushortvideo.DouShortVideoBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the column the videos came from (setData gives it and the page already shown):
 * a refresh starts again from page 1, loading more appends the next page to the list the page
 * shows; a single video is loaded by its detail.
 */
@ActivityScope
public class DouShortVideoPresenter extends BasePresenter<DouShortVideoContract.Model, DouShortVideoContract.View> {
    private final ArrayList<DouShortVideoBean> mData;
    private final BaseRecyclerAdapter mAdapter;
    private String mColumnId;
    private int mPage;

    @Inject
    public DouShortVideoPresenter(DouShortVideoContract.Model model, DouShortVideoContract.View rootView, ArrayList<DouShortVideoBean> data, BaseRecyclerAdapter adapter) {
        super(model, rootView);
        mData = data;
        mAdapter = adapter;
    }

    /**
     * Sets the paging position without a request, so the first load-more continues after the page
     * the opener had already shown.
     */
    public void setData(String columnId, String type, int page) {
        mColumnId = columnId;
        mPage = page;
    }

    public void requestDailyList(String columnId, String type) {
        mColumnId = columnId;
        load(1, true);
    }

    public void requestLoadMoreList() {
        load(mPage + 1, false);
    }

    private void load(int page, boolean replace) {
        mModel.shortVideos(mColumnId, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<ShortVideoColumn>>() {
                    @Override
                    public void onSuccess(BaseEntity<ShortVideoColumn> entity) {
                        if (mRootView == null) return;
                        // A refused response or missing data counts as an empty page, not an
                        // error.
                        List<DouShortVideoBean> videos = entity.isSuccess() && entity.getData() != null ? entity.getData().videos() : new ArrayList<>();
                        // An empty page leaves mPage unchanged, so the next load-more asks for the
                        // same page again; for example, with mPage at 3 and page 4 empty, the next
                        // request is 4 again.
                        if (!videos.isEmpty()) mPage = page;
                        if (replace) mData.clear();
                        mData.addAll(videos);
                        // Each item gets the next item's title, recomputed over the whole list
                        // because appending changes what the old last item points to; the last
                        // item keeps whatever it had.
                        for (int i = 0; i + 1 < mData.size(); i++) mData.get(i).setNextTitle(mData.get(i + 1).getTitle());
                        mAdapter.notifyDataSetChanged();
                        // showEmpty fires only when the whole list is empty, not when just this
                        // page was.
                        if (mData.isEmpty()) mRootView.showEmpty();
                        mRootView.hideLoading();
                        mRootView.loadSuccess();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // A failure reaches the view through the same hideLoading and loadSuccess
                        // calls as a success, leaving the list and mPage as they were.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        mRootView.loadSuccess();
                    }
                });
    }

    public void requestNewsDetail(String id) {
        mModel.newsDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewDetail> entity) {
                        if (mRootView == null) return;
                        // A success response with no data is treated like a failure.
                        if (entity.isSuccess() && entity.getData() != null) mRootView.loadSuccessDetail(entity.getData());
                        else mRootView.showEmpty();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        if (mRootView != null) mRootView.showEmpty();
                    }
                });
    }
}
