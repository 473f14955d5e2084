package com.fenmevik.component.newstwo.mvp.request;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.list.entity.GovAffairListBean;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.navigation.NewsNavigationContract;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertTopBean;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One model serves both the list and the navigation contracts. Each call fetches NewsListService
 * from the repository manager and returns its Observable without subscribing, so scheduling and
 * error handling belong to the caller.
 */
@FragmentScope
public class NewsFragmentModel extends BaseModel implements NewsListContract.Model, NewsNavigationContract.Model {
    @Inject
    public NewsFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<List<MenuEntity>>> getNewsNavigation(String position) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getNewsNavigation(position);
    }

    /**
     * Overload keyed by page type. The one below is keyed by id plus seq and is used where a
     * sequence number is known.
     */
    @Override
    public Observable<BaseEntity<NewsListEntity>> getNewsList(String pageType, int page) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getNewsList(pageType, page);
    }

    @Override
    public Observable<BaseEntity<NewsListEntity>> getNewsList(String id, String seq, int page) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getNewsList(id, seq, page);
    }


    @Override
    public Observable<BaseEntity<GovAffairListBean>> govAffairList(String id, Map<String, String> params) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getGovAffairList(id, params);
    }

    /**
     * opType and sort are passed through as strings unchecked. The reply carries no typed payload,
     * so callers can only read its status.
     */
    @Override
    public Observable<BaseEntity> sort(String id, String opType, String sort) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .sort(id, opType, sort);
    }

    @Override
    public Observable<BaseEntity<List<AdvertTopBean>>> advertTop() {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .advertTop();
    }

    /**
     * pageSize is forwarded as given, letting the caller choose a size different from the other
     * list calls.
     */
    @Override
    public Observable<BaseEntity<NewsListEntity>> getMatrixNewsList(String id, int page, int pageSize) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getMatrixNewsList(id, page, pageSize);
    }

    /**
     * subscribe and unsubscribe take the same matrix id and, like sort, return an untyped
     * BaseEntity.
     */
    @Override
    public Observable<BaseEntity> subscribe(String matrixId) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .subscribe(matrixId);
    }

    @Override
    public Observable<BaseEntity> unsubscribe(String matrixId) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .unsubscribe(matrixId);
    }


}
