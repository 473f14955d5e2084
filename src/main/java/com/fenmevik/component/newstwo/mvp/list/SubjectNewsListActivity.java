/*
 * Shows a subject as a carousel of blocks above a news list fragment for the selected block.
 * ARouter injects the column id and title, then initData loads page 1 of that column through the
 * Retrofit service obtained in setupActivityComponent. setData fills the carousel and shows the
 * first block's list. Each later carousel change replaces the fragment with the list for the newly
 * centred block.
 */
package com.fenmevik.component.newstwo.mvp.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

@Route(path = "/news/subject_news_list_activity")
public class SubjectNewsListActivity extends BaseActivity {
    @BindView(R2.id.public_toolbar_title)
    TextView publicToolbarTitle;
    @BindView(R2.id.carouselView)
    DiscreteScrollView carouselView;
    /**
     * Filled by ARouter.inject in initData, so it is null until that call.
     */
    @Autowired(name = "id", required = true)
    String newsId;
    @Autowired(name = "title")
    String title;
    private NewsListService service;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
      // Obtains the NewsListService implementation from the app's repository manager; getData
      // depends on it.
      service = ArmsUtils.obtainAppComponentFromContext(getBaseContext()).repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.newstwo_activity_subject_news_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before the title and id are read below, which would otherwise be
        // null.
        ARouter.getInstance().inject(this);
        publicToolbarTitle.setText(title + "");
        getData();
    }

    private void getData() {
        // Only the first page of the column is fetched; this screen does not page.
        service.getNewsList(newsId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewsListEntity> response) {
                        // A response that is not successful is ignored, which leaves the screen
                        // without a carousel or list.
                        if (response.isSuccess()) {
                            LinkedList<NewsListEntity.BlockBean> list = response.getData().getBlock();
                            setData(list);
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
    }

    private void setData(LinkedList<NewsListEntity.BlockBean> list) {
        // With no blocks the method returns before any adapter is set, so nothing is shown.
        if (list == null || list.size() == 0) return;

        // The first block's list is shown directly because the listener below skips position 0.
        showNewsListFragment(list.get(0));
        // The carousel and the position lookup share one list, so carousel position n maps to
        // block n.
        carouselView.setAdapter(new SubjectNewsAdapter(list));
        carouselView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder holder, int position) {
                // currentPosition starts at 0, so a report of position 0 does not replace the
                // fragment already shown.
                if (currentPosition != position) {
                    NewsListEntity.BlockBean entity = list.get(position);
                    showNewsListFragment(entity);
                }
                currentPosition = position;
            }
        });
    }
    /**
     * 展示新闻列表
     */
    private void showNewsListFragment(NewsListEntity.BlockBean entity) {
        FragmentTransaction transAction = getSupportFragmentManager().beginTransaction();
        // ARouter builds the list fragment with the block id as its id argument; the cast assumes
        // the route yields a Fragment.
        Fragment fragment = (Fragment) ARouter
                .getInstance()
                .build("/news/news_list_fragment")
                .withString("id", entity.getId())
                .navigation();
        // replace removes whatever fragment was in fragment_lay, so one block's list is shown at a
        // time.
        transAction.replace(R.id.fragment_lay, fragment);
        // The list may arrive after the screen went to the background and saved its state.
        transAction.commitAllowingStateLoss();
        // The commit is asynchronous, so this hint is set before the fragment is attached.
        fragment.setUserVisibleHint(true);
    }
    /**
     * Index of the block whose list is showing, which matches the first block shown by setData.
     */
    private int currentPosition;
}
