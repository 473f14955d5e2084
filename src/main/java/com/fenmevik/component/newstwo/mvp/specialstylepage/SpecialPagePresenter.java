/*
 * Loads a special-topic news list and turns the server's blocks into rows for SpecialNewsAdapter.
 * requestDailyList resets to page 1 and renames block types through handleType. It then flattens
 * each block by its type into mNewData, the injected row list, and records hasNext and loadMoreId.
 * requestLoadMoreList reads those two fields to fetch the next page and appends to the same list,
 * so it only does work once hasNext has been set. visualPhotoContent appends photo items without a
 * request, and each path ends by passing hasNext to the view.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage;

import android.app.Application;
import android.support.v7.util.DiffUtil;
import android.util.Log;

import com.fenmevik.component.commonres.base.adapter.ViewTypeItem;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.newstwo.mvp.list.DiffCallBack;
import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.list.config.BlockType;
import com.fenmevik.component.newstwo.mvp.list.config.DisplayType;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * One instance per fragment component. It keeps paging state (hasNext, page, loadMoreId, mType)
 * between the first load and later load-more calls, so those calls must go through the same
 * instance.
 */
@FragmentScope
public class SpecialPagePresenter extends BasePresenter<NewsListContract.Model, NewsListContract.View> {

    /**
     * Starts false, so requestLoadMoreList makes no request until a first load or setHasNext sets
     * it. Each block type decides it differently, and within one response the last block that sets
     * it wins.
     */
    private boolean hasNext = false;
    /**
     * Reset to 1 on each first load and pre-incremented before each load-more request, so the
     * first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Starts as the id given to the first load and is replaced by the id of a VisualPhotoItem or
     * SPECIALOLDMICROMATR block when one appears in that response.
     */
    private String loadMoreId;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    /**
     * Baseline for the DiffUtil comparison in refreshRecyclerView; only the first load replaces
     * its contents.
     */
    @Inject
    @Named("OldData")
    List<ViewTypeItem> mOldData;
    @Inject
    AppManager mAppManager;
    @Inject
    SpecialNewsAdapter mAdapter;
    /**
     * Rows in display order, mixing single item beans and whole block beans, since both are
     * ViewTypeItem. The first load clears it; load-more and visualPhotoContent append to it.
     */
    @Inject
    @Named("NewData")
    List<ViewTypeItem> mNewData;

    /**
     * Column type from requestDailyList. handleType reads it, and it stays in force for later
     * load-more pages.
     */
    private String mType;

    /**
     * Overrides the flag that block parsing sets; the next requestLoadMoreList checks it before
     * making any request.
     */
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Dagger builds this with the model and view; the injected fields above are filled only after
     * construction, so they cannot be used in the constructor.
     */
    @Inject
    public SpecialPagePresenter(NewsListContract.Model model, NewsListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sets the id the next requestLoadMoreList fetches with; a later first load or a matching
     * block overwrites it.
     */
    public void setLoadMoreId(String loadMoreId) {
        this.loadMoreId = loadMoreId;
    }

    /**
     * Appends the given items without a network call, marking each with DisplayType.VISUAL_PHOTO
     * so the adapter picks that layout. It then passes the current hasNext to the view and
     * dispatches the diff.
     */
    public void visualPhotoContent(LinkedList<NewsListEntity.BlockBean.ItemsBean> itemsBeans) {
        for (NewsListEntity.BlockBean.ItemsBean itemsBean : itemsBeans) {
            itemsBean.setDisplay_type(DisplayType.VISUAL_PHOTO);
            mNewData.add(itemsBean);
        }
        mAdapter.notifyDataSetChanged();
        mRootView.hideLoading(hasNext);
        mRootView.hideLoading();
        refreshRecyclerView();
    }

    /**
     * First-page load. It stores type and id, resets page to 1, and requests on the io scheduler
     * with up to 2 retries one second apart.
     */
    public void requestDailyList(String id,String type) {
        Log.i("张三",""+id+"====zzczxc");
        this.mType = type;
        this.loadMoreId = id;
        page = 1;
        mModel.getNewsList(id,page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                    //显示进度条
                    if (mNewData.isEmpty()) {
                        // Runs on the main thread because the later subscribeOn(mainThread) places
                        // doOnSubscribe there, while the earlier subscribeOn(io) still moves the
                        // request off the main thread. Reloading over existing rows shows no
                        // spinner.
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<NewsListEntity>>(mErrorHandler) {
                    // A missing or empty block list only ends loading and keeps the current rows;
                    // otherwise the row list is rebuilt from scratch.
                    @Override
                    public void onNext(BaseEntity<NewsListEntity> newsListEntityBaseEntity) {
                        LinkedList<NewsListEntity.BlockBean> block = newsListEntityBaseEntity.getData().getBlock();
                        if (block == null || block.isEmpty()) {
                            mRootView.hideLoading();
                            return;
                        }
                        // Cleared only after the empty check, so an empty reload leaves the old
                        // rows in place.
                        mNewData.clear();
                        // Must run before the switch, since it can prefix block types and so
                        // change which case each block matches.
                        handleType(block);
                        for (NewsListEntity.BlockBean newsListEntity : block) {
                            LinkedList<NewsListEntity.BlockBean.ItemsBean> items = newsListEntity.getItems();
                            // The type is prefixed with BlockType.BLOCK to form the key the
                            // BlockType constants use. Some types contribute their items as
                            // separate rows, others the block itself as one row.
                            switch (BlockType.BLOCK + newsListEntity.getType()) {
                                case BlockType.VisualPhotoItem:
                                    // For a photo block with show_num 6, six items give hasNext
                                    // true and five give false. Its id becomes the load-more id,
                                    // and every item is forced to the visual-photo layout.
                                    hasNext = items.size()>=newsListEntity.getShow_num();
                                    loadMoreId = newsListEntity.getId();
                                    for (NewsListEntity.BlockBean.ItemsBean itemsBean : items) {
                                        itemsBean.setDisplay_type(DisplayType.VISUAL_PHOTO);
                                        mNewData.add(itemsBean);
                                    }
                                    break;
                                case BlockType.SHORT_VIDEO:
                                case BlockType.TOWN_RECOMMEND_NEWS:
                                    hasNext = items.size()>=newsListEntity.getShow_num();
                                    mNewData.addAll(items);
                                    break;
                                // A title block becomes a single row and ends paging.
                                case BlockType.SPECIALOLDMICROMATRTITLE:
                                    mNewData.add(newsListEntity);
                                    hasNext = false;
                                    break;
                                case BlockType.QING_TIAN_VIDEO_TYPE:
                                    // The block is added as a header row. The false set here is
                                    // replaced by the next case's item-count rule, so 8 or more
                                    // items still give true.
                                    mNewData.add(newsListEntity);
                                    hasNext = false;
                                    // falls through: the block's items are appended as well
                                case BlockType.NewShortVideo:
                                    hasNext = items.size()>=8;
                                    mNewData.addAll(items);
                                    break;
                                case BlockType.CommonTab:
                                case BlockType.SPECIALNEWMICROMATR:
                                    // For tab and new-matrix blocks the rule counts blocks in the
                                    // response, not items: 8 blocks give true, 7 give false.
                                    hasNext = block.size()>=8;
                                    mNewData.add(newsListEntity);
                                    break;
                                case BlockType.SPECIALOLDMICROMATR:
                                    // Same item-count rule as the plain item cases, and this
                                    // block's id also becomes the load-more id.
                                    hasNext = items.size()>=8;
                                    loadMoreId = newsListEntity.getId();
                                    mNewData.addAll(items);
                                    break;
                                case BlockType.ReadPaper2:
                                case BlockType.VISUAL_TYPE:
                                    hasNext = items.size()>=8;
                                    mNewData.addAll(items);
                                    break;
                                case BlockType.LINK_SUBJECT:
                                    hasNext = block.size()>=8;
                                    Log.i("专题","专题外链");
                                    mNewData.add(newsListEntity);
                                    break;
                                case BlockType.TOWN_SUBSCRIBE_RECOMMAND:
                                    Log.i("张三","zzzzz");
                                    mNewData.add(newsListEntity);
                                    break;
                                case BlockType.TOWN_SUBSCRIBE:
                                    mNewData.add(newsListEntity);
                                    break;
                                case BlockType.MATRIX_112:
                                    mNewData.add(newsListEntity);
                                    break;
                                // Unlisted types become one block row each and leave hasNext as an
                                // earlier block set it.
                                default:
                                    mNewData.add(newsListEntity);
                                    break;

                            }
                        }

                        // Diff baseline for refreshRecyclerView: the rows of this load only.
                        mOldData.clear();
                        mOldData.addAll(mNewData);
                        mAdapter.notifyDataSetChanged();
                        // The boolean overload gives the view the paging flag; the plain call ends
                        // the loading state.
                        mRootView.hideLoading(hasNext);
                        mRootView.hideLoading();
                        refreshRecyclerView();
                    }

                    // ErrorHandleSubscriber's onError passes the error to the injected
                    // RxErrorHandler, then the view switches to its error state. This runs only
                    // after both retries have failed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Renames types for columns that have their own styles, keyed on mType rather than on each
     * block, so every block in the list is treated alike. An empty mType leaves everything
     * unchanged. For MicroMatrixTab, a block typed X becomes oldmatrixX and each item's display
     * type gets the same prefix. For MicroMatrixTabTwo, only the block type is prefixed with new.
     */
    private void handleType(List<NewsListEntity.BlockBean> list) {
        // 处理本栏目中 自己做的样式
        if (StringUtils.isEmpty(mType)) {
            return;
        }
        for (NewsListEntity.BlockBean blockBean : list) {
            switch (BlockType.BLOCK + mType) {
                case BlockType.MicroMatrixTab:
                        blockBean.setType("oldmatrix" + blockBean.getType());
                        List<NewsListEntity.BlockBean.ItemsBean> items = blockBean.getItems();
                        for (NewsListEntity.BlockBean.ItemsBean item : items) {
                            item.setDisplay_type("oldmatrix" + item.getDisplay_type());
                        }
                    break;
                case BlockType.MicroMatrixTabTwo:
                    blockBean.setType("new" + blockBean.getType());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Last page requested: 1 after a first load, and one higher after each load-more call, since
     * the increment happens before the request is made.
     */
    public int getPage() {
        return page;
    }

    /**
     * Fetches page+1 for loadMoreId only when hasNext is true. It retries up to 3 times two
     * seconds apart, and hideLoading sits in doFinally so the spinner stops on success, error or
     * disposal. Failures go only to ErrorHandleSubscriber's default handling.
     */
    public void requestLoadMoreList() {

        if (hasNext) {
            mModel.getNewsList(loadMoreId,++page)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3,2))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        //隐藏进度条
                        mRootView.hideLoading();
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseEntity<NewsListEntity>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseEntity<NewsListEntity> newsListEntityBaseEntity) {
                            // A missing or empty block list ends paging without touching the rows.
                            if (newsListEntityBaseEntity.getData().getBlock() == null || newsListEntityBaseEntity.getData().getBlock().isEmpty()) {
                                hasNext = false;
                            } else {
                                LinkedList<NewsListEntity.BlockBean> block = newsListEntityBaseEntity.getData().getBlock();
                                if (block.size() < 1) {
                                    hasNext = false;
                                    mRootView.hideLoading(hasNext);
                                    return;
                                }
                                // Same renaming as the first load, so the types on later pages
                                // match the column's styles.
                                handleType(block);
                                for (NewsListEntity.BlockBean newsListEntity : block) {
                                    LinkedList<NewsListEntity.BlockBean.ItemsBean> items = newsListEntity.getItems();
                                    // Fewer types are listed than in the first load, so
                                    // SHORT_VIDEO, TOWN_SUBSCRIBE and similar types fall to
                                    // default and become one block row each. Photo and old-matrix
                                    // blocks here do not change loadMoreId.
                                    switch (BlockType.BLOCK + newsListEntity.getType()) {
                                        case BlockType.VisualPhotoItem:
                                            hasNext = items.size()>=newsListEntity.getShow_num();
                                            for (NewsListEntity.BlockBean.ItemsBean itemsBean : items) {
                                                itemsBean.setDisplay_type(DisplayType.VISUAL_PHOTO);
                                                mNewData.add(itemsBean);
                                            }
                                            break;
                                        // Unlike the first load, this case does not fall through,
                                        // so only the block row is added and paging stops.
                                        case BlockType.QING_TIAN_VIDEO_TYPE:
                                            hasNext = false;
                                            mNewData.add(newsListEntity);
                                            break;
                                        case BlockType.SPECIALNEWMICROMATR:
                                            hasNext = block.size()>=8;
                                            mNewData.add(newsListEntity);
                                            // Paging always stops after a new-matrix block,
                                            // whatever the block count.
                                            hasNext = false;
                                            break;
                                        case BlockType.CommonTab:
                                            hasNext = block.size()>=8;
                                            mNewData.add(newsListEntity);
                                            break;
                                        case BlockType.SPECIALOLDMICROMATR:
                                            hasNext = items.size()>=8;
                                            mNewData.addAll(items);
                                            break;
                                        case BlockType.ReadPaper2:
                                        case BlockType.VISUAL_TYPE:
                                        case BlockType.NewShortVideo:
                                            hasNext = items.size()>=8;
                                            mNewData.addAll(items);
                                            break;
                                        case BlockType.LINK_SUBJECT:
                                            hasNext = block.size()>=8;
                                            mNewData.add(newsListEntity);
                                            break;
                                        default:
                                            mNewData.add(newsListEntity);
                                            break;

                                    }
                                }

                                // Appended rows are shown through notifyDataSetChanged alone,
                                // without refreshRecyclerView.
                                mAdapter.notifyDataSetChanged();
                                mRootView.hideLoading(hasNext);
                            }
                        }
                    });
        } else {
            // No further page, so this only ends the loading state for the view.
            mRootView.hideLoading();
        }
    }

    /**
     * Drops references to injected objects after the base presenter's cleanup; the load methods
     * must not be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAdapter = null;
        this.mOldData = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Computes a DiffUtil result between mOldData and mNewData through DiffCallBack on the calling
     * thread, then dispatches the insert, remove, move and change events to the adapter. Both
     * lists must be non-null, so it cannot run after onDestroy.
     */
    private void refreshRecyclerView() {
        //对比数据
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(mOldData, mNewData));
        //刷新数据
        diffResult.dispatchUpdatesTo(mAdapter);
    }

}
