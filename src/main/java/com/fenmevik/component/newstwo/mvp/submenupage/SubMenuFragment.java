/*
 * Loads the sub-menu of a column through NewsListService.subMenu and shows each sub-entry as a
 * ViewPager page, with the entry's name as its sliding tab title. onCreateView wires the pager,
 * the tab layout and the retry button first, then starts the request. The pager's adapter reads
 * the tabs list, which the success callback replaces before telling both the pager and the tab
 * layout to refresh. The loading layout moves between loading, error, empty and content as the
 * request goes.
 */
package com.fenmevik.component.newstwo.mvp.submenupage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A second-level column: the sub-menu of the column in the "id" argument, one tab of column news
 * per entry.
 */
@Route(path = "/news/news_sub_menu_fragment")
public class SubMenuFragment extends Fragment {
    /**
     * Backs the pager adapter; it starts empty, so the pager has no pages until the first good
     * response, and each success replaces it whole.
     */
    private final List<MenuEntity.SubBean> tabs = new ArrayList<>();
    /**
     * Assigned in onCreateView before the first load call, since load shows progress on it at
     * once.
     */
    private LoadingLayout loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.newstwo_fragment_news_nav, container, false);
        root.findViewById(R.id.tab_add_tvId).setVisibility(View.GONE);
        ViewPager pager = root.findViewById(R.id.view_pager);
        // FragmentStatePagerAdapter keeps only the saved state of pages out of reach, so a page
        // that comes back into reach is built again through getItem.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is a news list that NewsUtil builds from the entry's id and name.
                return NewsUtil.GetNewsListFragment(tabs.get(position).getId(), tabs.get(position).getName());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getName();
            }
        });
        SlidingTabLayout tabLayout = root.findViewById(R.id.tab_layout);
        // The tab layout takes its titles from the pager's adapter, which is why both are told to
        // refresh after a load.
        tabLayout.setViewPager(pager);
        loading = root.findViewById(R.id.base_loading_view);
        // Retry runs the same load with the same pager and tab layout.
        loading.setOnRetryClickListener(v -> load(pager, tabLayout));
        load(pager, tabLayout);
        return root;
    }

    private void load(ViewPager pager, SlidingTabLayout tabLayout) {
        loading.showLoading();
        // The call runs on an io thread and its result is handled on the main thread, where the
        // views and tabs are touched; getArguments() is read without a check, so the fragment
        // needs an arguments bundle.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(NewsListService.class)
                .subMenu(getArguments().getString("id")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<MenuEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<MenuEntity> entity) {
                        // A response that is not a success, or has no data or no sub list, shows
                        // the error state and leaves the old tabs in place.
                        if (!entity.isSuccess() || entity.getData() == null || entity.getData().getSub() == null) {
                            loading.showError();
                            return;
                        }
                        // The old tabs are replaced rather than appended to, so a retry after a
                        // success adds no duplicate pages.
                        tabs.clear();
                        tabs.addAll(entity.getData().getSub());
                        // The pager is notified first, since the tab layout rebuilds its tabs from
                        // the pager's adapter.
                        pager.getAdapter().notifyDataSetChanged();
                        tabLayout.notifyDataSetChanged();
                        // An empty sub list counts as a valid answer: with 0 entries the pager has
                        // no pages and the empty state shows instead of the error.
                        if (tabs.isEmpty()) loading.showEmpty();
                        else loading.showContent();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // Any failed call shows the error state, from which retry runs load again.
                        loading.showError();
                    }
                });
    }
}
