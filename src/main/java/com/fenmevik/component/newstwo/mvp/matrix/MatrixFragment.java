/*
 * Shows all matrix sub-categories of a column, grouped into tabs, with a subscribe toggle on each
 * row. The setup runs in this order. setupFragmentComponent injects the routed fields and gets the
 * Retrofit service. initData sets up the list, the back button and pull-to-refresh. lazyLoadData
 * then starts the first load. getData fetches the blocks for id and rebuilds tabEntityList plus
 * the title-keyed map. It then picks a tab and calls setAdapter, which builds the list for that
 * tab and wires its row clicks. townSubscribe toggles a subscription, updates the bean in place
 * and posts a subscription event. The refreshAfterSub flag keeps that event from causing a second
 * reload here.
 */
package com.fenmevik.component.newstwo.mvp.matrix;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.newschanneldialog.TownSubscribeEvent;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.matrix.NewMyMatrixItemHolder;
import com.fenmevik.component.newstwo.mvp.subjectintro.entity.SubjectCustomTabEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/news/all_matrix_fragment")
public class MatrixFragment extends BaseLazyLoadFragment {
    @BindView(R2.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.back)
    AppCompatImageView back;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Autowired(name = "id",required = true)
    String id;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "name")
    String name;


    /**
     * Any event under this tag triggers a full reload. The event object itself is ignored.
     */
    @Subscriber(tag = "commonpage/commonpage_town_subscribe_data_refresh")
    private void refreshTownsSub(Object cardEntity) {
        getData();
    }

    /**
     * 订阅发生改变时候要刷新，
     * 本页自己发起的订阅已在本地更新，跳过随后的那一次刷新
     */
    boolean refreshAfterSub = false;

    @Subscriber(tag = "commonpage/commonpage_town_subscribe")
    private void refreshTownsSub2(TownSubscribeEvent event) {
        // The flag is cleared after every event, so only one event is skipped after each local
        // subscribe or unsubscribe.
        if (!refreshAfterSub) {
            getData();
        }
        refreshAfterSub = false;
    }


    BaseRecyclerAdapter adapter;
    NewsListService service;

    ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
    /**
     * The map is keyed by the trimmed block name, which is also the tab title. If two blocks share
     * a trimmed name, put keeps the first position but stores the later list, so both tabs show
     * the later block's sub-categories.
     */
    LinkedHashMap<String, List<NewsListEntity.BlockBean.SubCategoryBean>> map = new LinkedHashMap<>();

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_matrix;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // mContext is cast to FragmentActivity, so this fragment must be hosted by one.
        back.setOnClickListener((v) -> ((FragmentActivity)(mContext)).onBackPressed());
        setOnRefreshLoadMoreListener();
    }

    /**
     * Remembers the last tab the user selected, so that a reload can keep showing it.
     */
    int currPos = 0;

    @Override
    public void lazyLoadData() {
        // The request is observed on the main thread, so its result is delivered only after this
        // method returns, by which time the tab listener below is already set.
        getData();
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.getTitleView(position);
                currPos = position;
                setAdapter(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Only pull-to-refresh reloads anything. Load-more does nothing, because getData always
     * requests the same fixed arguments.
     */
    private void setOnRefreshLoadMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

        });
    }


    private void setAdapter(int position) {
        // The tab title is used as the map key. Tab and map entries were added in the same loop in
        // getData, so the index and title line up.
        String key = tabEntityList.get(position).getTabTitle();
        List<NewsListEntity.BlockBean.SubCategoryBean> sub_category = map.get(key);
        adapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.SubCategoryBean>(sub_category, R.layout.news_holder_item_matrix_my) {
            @Override
            public BaseViewHolder createHolder(View v, int viewType, int position) {
                return new NewMyMatrixItemHolder(v);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnBindListener(new BaseRecyclerAdapter.OnBindListener() {
            @Override
            public void onBind(int position, Object data, Object holder) {
                if (holder instanceof NewMyMatrixItemHolder) {
                    ((NewMyMatrixItemHolder) holder).addMatrix.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NewsListEntity.BlockBean.SubCategoryBean bean = map.get(cName).get(position);
                            townSubscribe(bean.getIssubscribe() == 1, bean.getId() + "", bean);
                        }
                    });
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // cName is read when the tap happens, not when the listener is created, so it
                // already holds the key assigned at the end of this method.
                NewsListEntity.BlockBean.SubCategoryBean bean = map.get(cName).get(i);
                NewsUtil.DispatchMatrixDetail(dispatchNewsDetailService, bean.getType() + "", bean.getId() + "", bean.getRedirect_url(), bean.getName());
            }
        });
        // Assigned after the listeners are registered. This still works because the listeners only
        // read cName later, on a tap.
        cName = key;
    }

    private String cName;


    final void getData() {
        // The refresh indicator is closed as soon as the request starts, not when the response
        // arrives.
        refreshLayout.finishRefresh();
        service.getMatrixNewsList(id, 0, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewsListEntity> entity) {
                        if (entity.isSuccess()) {
                            NewsListEntity data = entity.getData();
                            // When the response has no blocks, the existing tabs, map and list are
                            // left untouched.
                            if (data.getBlock() != null && data.getBlock().size() > 0) {
                                map.clear();
                                tabEntityList.clear();
                                List<NewsListEntity.BlockBean> block = data.getBlock();
                                for (NewsListEntity.BlockBean bean : block) {
                                    SubjectCustomTabEntity tab = new SubjectCustomTabEntity();
                                    tab.setTabTitle(bean.getName().trim());
                                    tabEntityList.add(tab);
                                    map.put(bean.getName().trim(), bean.getSub_category());
                                }
                                tabLayout.setTabData(tabEntityList);
                                // findPosByName returns 0 both for a match in the first tab and
                                // for no match, so either case falls back to currPos, while
                                // that tab is still there.
                                int kvPos = findPosByName(tabEntityList);
                                // Example: with tabs A, B and C and a name that matches none of
                                // them, kvPos is 0 and currPos 2 is kept. If the new response has
                                // only 2 tabs, 2 < 2 fails and the first tab is shown.
                                if (kvPos == 0 && currPos < tabEntityList.size()) {
                                    kvPos = currPos;
                                }
                                setAdapter(kvPos);
                                tabLayout.setCurrentTab(kvPos);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Matching is exact and case-sensitive against titles that were trimmed in getData, so a name
     * with surrounding spaces never matches. With one tab or none it returns 0 without searching.
     */
    private int findPosByName(ArrayList<CustomTabEntity> tabEntityList) {
        if (tabEntityList == null) {
            return 0;
        } else if (this.name == null) {
            return 0;
        } else if (tabEntityList.size() <= 1) {
            return 0;
        } else {
            for (int i = 0; i < tabEntityList.size(); i++) {
                String n = tabEntityList.get(i).getTabTitle();
                if (n.equals(name)) {
                    return i;
                }
            }
            return 0;
        }

    }


    /**
     * subCategoryId is the sub-category id as text.
     */
    private void townSubscribe(boolean isSubscribed, String subCategoryId, final NewsListEntity.BlockBean.SubCategoryBean
            bean) {
        // A true isSubscribed sends an unsubscribe. The success paths of both branches mirror each
        // other, differing only in the toast text and the issubscribe value written back.
        if (!isSubscribed)
            service.subscribe(subCategoryId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity entity) {
                    if (entity.isSuccess()) {
                        // The flag is set before posting so that refreshTownsSub2 skips the reload
                        // this same event triggers. The list is instead updated locally below.
                        refreshAfterSub = true;
                        EventBus.getDefault().post(new TownSubscribeEvent(), "commonpage/commonpage_town_subscribe");
                        ToastUtils.showShort("订阅成功");
                        // bean is the same object held in the map's list, so after the notify the
                        // row redraws with the new subscribe state without another request.
                        bean.setIssubscribe(1);
                        adapter.notifyDataSetChanged();
                    } else if (entity.getCode() == 201) {
                        // A 201 code routes to the login screen instead of showing the message.
                        ARouter.getInstance().build("/mine/login_activity").navigation();
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }

                @Override
                public void onFail(Throwable e) {

                }
            });
        else
            service.unsubscribe(subCategoryId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity>() {
                @Override
                public void onSuccess(BaseEntity entity) {
                    if (entity.isSuccess()) {
                        // Set before the post for the same reason as in the subscribe branch: the
                        // page's own event must not trigger a reload.
                        refreshAfterSub = true;
                        EventBus.getDefault().post(new TownSubscribeEvent(), "commonpage/commonpage_town_subscribe");
                        ToastUtils.showShort("取消订阅成功");
                        // Writing 0 back means the next tap on this row sends a subscribe.
                        bean.setIssubscribe(0);
                        adapter.notifyDataSetChanged();
                    } else if (entity.getCode() == 201) {
                        ARouter.getInstance().build("/mine/login_activity").navigation();
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }

                @Override
                public void onFail(Throwable e) {

                }
            });
    }
}
