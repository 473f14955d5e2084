/*
 * Builds and pages a news column's list for a fragment view. requestDailyList or
 * requestMatrixDailyList fetches page 1 and hands the response to settleData, which rebuilds
 * mNewData from the response blocks, records the id and more-flag of the last paging block, and
 * diffs the result against a snapshot of the adapter's previous rows. The load-more methods then
 * fetch further pages with that id and append to mNewData. Government-affairs blocks trigger a
 * separate request whose results are inserted later at the row they held, unless a newer list has
 * been settled in the meantime. All responses are observed on the main thread, so the callbacks
 * update the shared fields there.
 */
package com.fenmevik.component.newstwo.mvp.list;

import android.app.Application;
import android.support.v7.util.DiffUtil;

import com.fenmevik.component.commonres.base.adapter.ViewTypeItem;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.newstwo.mvp.list.config.BlockType;
import com.fenmevik.component.newstwo.mvp.list.config.DisplayType;
import com.fenmevik.component.newstwo.mvp.list.entity.GovAffairListBean;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NewsListPresenter extends BasePresenter<NewsListContract.Model, NewsListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;
    @Inject
    NewsAdapter mAdapter;

    /**
     * Decides whether the next load-more request is sent at all. It is set from the last paging
     * block of each settled response and from each load-more page, and it is cleared by
     * government-affairs blocks.
     */
    private boolean hasNext = false;
    /**
     * Id sent in place of the column id for load-more requests. It is the id of the last block in
     * the response that sets it, not the column id passed to requestDailyList.
     */
    private String loadMoreId;
    /**
     * Page number of the last request. The first-page methods reset it to 1 and load-more
     * pre-increments it, so the first load-more asks for page 2.
     */
    private int page = 1;

    /**
     * Rows being built and shown. settleData clears and refills it, load-more appends to its end,
     * and government entries are inserted into its middle.
     */
    @Inject
    @Named("NewData")
    List<ViewTypeItem> mNewData;
    /**
     * Before-state for DiffUtil, replaced with a copy of the adapter's rows at the start of each
     * settleData.
     */
    @Inject
    @Named("OldData")
    List<ViewTypeItem> mOldData;

    /**
     * Row index in mNewData where the latest recommend-style block's entries begin.
     */
    private int recommendPos  = -1;  //推荐位index
    private int govAffairPos = -1;
    private int livePos = -1;
    /** Counts the lists settled, so that a government list asked for an earlier one is dropped. */
    private int settled;


    @Inject
    public NewsListPresenter(NewsListContract.Model model, NewsListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads page 1 of column id and passes the response to settleData. On error the RxErrorHandler
     * handles it first, then the view shows its error state.
     */
    public void requestDailyList(String id) {
        page = 1;
        // The first subscribeOn runs the request on the io scheduler. The later
        // subscribeOn(mainThread) governs the subscription above it, so the doOnSubscribe check
        // and showLoading run on the main thread, and observeOn brings results back there too.
        mModel.getNewsList(id, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {//在Observable订阅者在Observable发射数据前被调用
                    // Only an empty list gets the loading view, so refreshing a list that already
                    // has rows shows none.
                    if (mNewData.isEmpty()) {
                        mRootView.showLoading();//显示进度条
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})//在Observable结束后调用
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和页面一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseEntity<NewsListEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<NewsListEntity> entity) {
                        settleData(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });

    }

    /**
     * Rebuilds mNewData from the response blocks in order, one or more rows per block depending on
     * its type, then applies the change to the adapter by diff. Each paging block overwrites
     * hasNext and loadMoreId, so when a response has two paging blocks, load-more follows the
     * second.
     */
    void settleData(BaseEntity<NewsListEntity> entity) {
        LinkedList<NewsListEntity.BlockBean> block = entity.getData().getBlock();
        // Copied before mNewData is cleared so the diff still has the rows that were shown. The
        // copy is made even when the response turns out to be empty.
        mOldData  = new ArrayList<ViewTypeItem>(mAdapter.getData());
        // An empty or absent block list leaves mNewData and settled unchanged, so the shown rows
        // stay and government requests already in flight still insert.
        if (block == null || block.isEmpty() ) {
            mRootView.showEmpty();
            return;
        }

        mNewData.clear();  //清除旧数据
        // Bumped before the loop so government requests started below capture the new round. Any
        // request from an earlier round is then discarded when it arrives.
        settled++;
        for (int i = 0; i < block.size(); i++) {
            // Block types get a "BLOCK" prefix, so type 8 becomes "BLOCK8".
            String type = BlockType.BLOCK + block.get(i).getType();

            // Recommend blocks expand to their items only, with no row for the block itself. A
            // full page is 8 items: 8 or more sets hasNext, 7 clears it.
            if (type.equals(BlockType.RECOMMEND_NEWS) || type.equals(BlockType.RECOMMEND_NEWS2) || type.equals(BlockType.POLITICAL_SITUATION_SUBJECT_RECOMMAND)) {
                recommendPos = mNewData.size();
                NewsListEntity.BlockBean recommend = block.get(i);
                mNewData.addAll(recommend.getItems());
                if (recommend.getItems().size() < 8) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = recommend.getId();
            } else if (type.equals(BlockType.NEWMICROMATRTITLE)) {
                // Same as a recommend block, except the block itself is added first as a header
                // row, so recommendPos points at that header.
                recommendPos = mNewData.size();
                mNewData.add(block.get(i));
                NewsListEntity.BlockBean recommend = block.get(i);
                mNewData.addAll(recommend.getItems());
                if (recommend.getItems().size() < 8) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = recommend.getId();
            } else if (type.equals(BlockType.POLITICAL_SITUATION_SUBJECT_LIST)) {
                // Paged like the recommend blocks, with the same 8-item threshold and no header
                // row.
                recommendPos = mNewData.size();
                NewsListEntity.BlockBean recommend = block.get(i);
                mNewData.addAll(recommend.getItems());
                if (recommend.getItems().size() < 8) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = recommend.getId();
            } else if (type.equals(BlockType.GOVERNMENT_AFFAIRS)) {
                // Adds no rows now. The entries arrive later from requestGovAffairList and are
                // inserted at the current end of mNewData, which lands them after this block's
                // predecessors and before whatever the loop adds next. It ends paging but leaves
                // loadMoreId as it was.
                hasNext = false;
                // The raw type without the BLOCK prefix becomes each entry's display type.
                String jsType = "" + block.get(i).getType();
                requestGovAffairList(jsType, block.get(i).getSetting(), mNewData.size());
            }  else if (type.equals(BlockType.GOVERNMENT_AFFAIRS_STRIP)) {
                // A single row for the whole block, which also ends paging.
                hasNext = false;
                NewsListEntity.BlockBean carouselBean = block.get(i);
                mNewData.add(carouselBean);
            }  else if (type.equals(BlockType.LIVE_STREAM)) {
                // Items are tagged LIVE and added one by one. The page counts as full when the
                // item count reaches the block's show_num, e.g. 10 items with show_num 10 keeps
                // paging.
                NewsListEntity.BlockBean liveBean = block.get(i);
                List<NewsListEntity.BlockBean.ItemsBean> items = liveBean.getItems();
                for (NewsListEntity.BlockBean.ItemsBean bean : items) {
                    bean.setDisplay_type(DisplayType.LIVE);
                    mNewData.add(bean);
                }
                if (liveBean.getItems().size() < liveBean.getShow_num()) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = liveBean.getId();
            }  else if (type.equals(BlockType.ACTIVITY_KAIHUA)) {
                // Added as one row holding the whole block, yet its item count still decides
                // hasNext against the 8-item threshold.
                NewsListEntity.BlockBean townItem = block.get(i);
                mNewData.add(townItem);
                if (townItem.getItems().size() < 8) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = townItem.getId();
            } else if (type.equals(BlockType.DATA_COUNT_KAIHUA)) {
                // One row for the block, with the paging state untouched.
                NewsListEntity.BlockBean townItem = block.get(i);
                mNewData.add(townItem);
            } else if (type.equals(BlockType.WEI_BO_KAI_HUA) || type.equals(BlockType.WECHAT_KAI_HUA)) {
                // Each sub-block becomes a row carrying the parent's type, and only the first gets
                // a head, so three sub-blocks yield head flags true, false, false.
                List<NewsListEntity.BlockBean.SubblockBean> subblock = block.get(i).getSubblock();
                for (int j = 0, tuSize = subblock.size(); j < tuSize; j++) {
                    NewsListEntity.BlockBean.SubblockBean bean = subblock.get(j);
                    bean.setType(block.get(i).getType());
                    if (j == 0) {
                        bean.setHasHead(true);
                    } else {
                        bean.setHasHead(false);
                    }
                    mNewData.add(bean);
                }
            } else if (type.equals(BlockType.KAIHUA_SUBJECT)) {
                // A header row for the block followed by its items, with the 8-item threshold.
                mNewData.add(block.get(i));
                NewsListEntity.BlockBean townItem = block.get(i);
                mNewData.addAll(townItem.getItems());
                if (townItem.getItems().size() < 8) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = townItem.getId();
            }  else if (type.equals(BlockType.TOWN_RECOMMEND_NEWS)) {
                // Items only, using show_num as the page size.
                NewsListEntity.BlockBean item = block.get(i);
                mNewData.addAll(item.getItems());
                if (item.getItems().size() < item.getShow_num()) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = item.getId();
            }  else if (type.equals(BlockType.TOWN_COMPLEX_RECOMMEND_NEWS)) {
                // Handled the same way as the town recommend block.
                NewsListEntity.BlockBean item = block.get(i);
                mNewData.addAll(item.getItems());
                if (item.getItems().size() < item.getShow_num()) {
                    hasNext = false;
                } else {
                    hasNext = true;
                }
                loadMoreId = item.getId();
            } else {
                // Any other type becomes one row holding the whole block.
                mNewData.add(block.get(i));
            }
        }
        refreshRecyclerView();

        mRootView.hideLoading();
        // Passes hasNext to the view after the plain hideLoading.
        mRootView.hideLoading(hasNext);
    }

    /**
     * Fetches the next page of the block named by loadMoreId and appends its items to mNewData
     * with a full adapter refresh. With hasNext false, no request is sent and loading is just
     * hidden.
     */
    public void requestLoadMoreList() {
            if (hasNext) {
                        // page is incremented before the call, so the first load-more after a
                        // refresh sends page 2.
                        mModel.getNewsList(loadMoreId, ++page)
                            .subscribeOn(Schedulers.io())
                            .retryWhen(new RetryWithDelay(3, 2))
                            .doOnSubscribe(disposable -> {
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                mRootView.hideLoading();
                            })
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .subscribe(new ErrorHandleSubscriber<BaseEntity<NewsListEntity>>(mErrorHandler){

                            @Override
                            public void onNext(BaseEntity<NewsListEntity> entity) {
                                if ( entity.getData().getBlock().isEmpty()) {
                                    hasNext = false;
                                } else {
                                    // Only the response's first block is read; any further blocks
                                    // are ignored.
                                    LinkedList<NewsListEntity.BlockBean.ItemsBean> items = entity.getData().getBlock().getFirst().getItems();
                                    if ( items.size() > 0 ) {
                                        String blockType = BlockType.BLOCK + entity.getData().getBlock().getFirst().getType();
                                        if (blockType.equals(BlockType.LIVE_STREAM)) {
                                            for ( NewsListEntity.BlockBean.ItemsBean item : items) {
                                                item.setDisplay_type(DisplayType.LIVE);
                                            }
                                        }
                                        // Appended at the end and refreshed in full rather than
                                        // diffed.
                                        mNewData.addAll(items);
                                        mAdapter.notifyDataSetChanged();
                                        NewsListEntity.BlockBean blockBean = entity.getData().getBlock().getFirst();
                                        // The page is full when it has at least show_num items:
                                        // with show_num 10, 10 items keeps paging and 9 ends it.
                                        hasNext = items.size() >= blockBean.getShow_num() ;
                                    } else {
                                        hasNext = false;
                                    }
                                }
                                mRootView.hideLoading(hasNext);
                            }
                        });
            } else {
                mRootView.hideLoading();
            }
        }

        /**
         * The recommendPos parameter shadows the field: the row where the block's entries go, which
         * must not exceed mNewData.size() when the response arrives.
         */
        public void requestGovAffairList (String type, NewsListEntity.BlockBean.SettingBean settingBean, int recommendPos) {
        // Sends the block's params to the block's own url and inserts the returned categories into
        // mNewData at recommendPos. round captures settled at call time, and the response is
        // applied only if no newer list has been settled since.
        NewsListEntity.BlockBean.SettingBean.ParamsBean params = settingBean.getParams();
        Map<String, String> map = new HashMap<>();
        int round = settled;
        // Each param is sent only when non-empty, so the form omits blank keys instead of sending
        // empty values.
        if (StringUtils.isNotEmpty(params.getId())) {
            map.put("id", params.getId());
        }
        if (StringUtils.isNotEmpty(params.getService_cid())) {
            map.put("service_cid", params.getService_cid());
        }
        if (StringUtils.isNotEmpty(params.getRegion())) {
            map.put("region", params.getRegion());
        }
        if (StringUtils.isNotEmpty(params.getAttribute())) {
            map.put("attribute", params.getAttribute());
        }
        if (StringUtils.isNotEmpty(params.getIs_grade())) {
            map.put("is_grade", params.getIs_grade());
        }

                mModel.govAffairList(settingBean.getUrl(), map)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                    .doOnSubscribe(disposable -> { })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和页面一起销毁
                    .subscribe(new ErrorHandleSubscriber<BaseEntity<GovAffairListBean>>(mErrorHandler){
                        @Override
                        public void onNext(BaseEntity<GovAffairListBean> govAffairListBeans) {
                            if (round != settled) return;
                            List<GovAffairListBean.CategoryInfoBean> data = govAffairListBeans.getData().getCategoryinfo();
                            for (GovAffairListBean.CategoryInfoBean bean : data) {
                                // Every category gets the raw block type as its display type, e.g.
                                // type 8 gives "8" rather than "BLOCK8".
                                bean.setDisplayType(type);
                            }
                            // Rows already at or after that index shift down, which places these
                            // entries before the blocks that followed the government block.
                            mNewData.addAll(recommendPos, data);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }


        /**
         * Same first-page flow as requestDailyList, but it also passes isSubscribe to
         * getMatrixNewsList.
         */
        public void requestMatrixDailyList(String id, int isSubscribe) {
        page = 1;
        mModel.getMatrixNewsList(id, isSubscribe, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (mNewData.isEmpty()) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<NewsListEntity>>(mErrorHandler){
                    @Override
                    public void onNext(BaseEntity<NewsListEntity> entity) {
                        settleData(entity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Matrix counterpart of requestLoadMoreList. Unlike it, a non-empty page leaves hasNext as it
     * was, and the view receives only the plain hideLoading from doFinally, not
     * hideLoading(hasNext).
     */
    public void requestMatrixDailyListLoadMore(int isSubscribe) {
        if (hasNext) {
            mModel.getMatrixNewsList(loadMoreId, isSubscribe, ++page)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseEntity<NewsListEntity>>(mErrorHandler){

                        @Override
                        public void onNext(BaseEntity<NewsListEntity> entity) {
                            if ( entity.getData().getBlock().isEmpty()) {
                                hasNext = false;
                            } else {
                                LinkedList<NewsListEntity.BlockBean.ItemsBean> items = entity.getData().getBlock().getFirst().getItems();
                                if ( items.size() > 0 ) {
                                    String blockType = BlockType.BLOCK + entity.getData().getBlock().getFirst().getType();
                                    if (blockType.equals(BlockType.LIVE_STREAM)) {
                                        for ( NewsListEntity.BlockBean.ItemsBean item : items) {
                                            item.setDisplay_type(DisplayType.LIVE);
                                        }
                                    }
                                    mNewData.addAll(items);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    hasNext = false;
                                }
                            }
                        }
                    });
        } else {
            mRootView.hideLoading();
        }
    }


    @Override
    public void onDestroy() {
        // After the base class tears down, drops the references to the adapter, the diff snapshot
        // and the injected app objects; mNewData is left in place.
        super.onDestroy();
        this.mAdapter = null;
        this.mOldData = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 刷新数据
     */
    private void refreshRecyclerView() {
        //使用DiffUtil帮助RecyclerView局部刷新
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(mOldData, mNewData));
        // Sends the computed inserts, removes, moves and changes to the adapter instead of one
        // full refresh. The result depends on mOldData, which settleData snapshots before clearing
        // mNewData.
        diffResult.dispatchUpdatesTo(mAdapter);
    }
}
