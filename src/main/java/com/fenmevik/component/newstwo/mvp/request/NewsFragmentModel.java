/*
 * Data layer for the news screens: each method obtains the NewsListService Retrofit interface
 * through the repository manager and returns that service's Observable unchanged. Nothing is
 * subscribed, cached or moved between threads here, so a request starts only when a caller
 * subscribes, and the caller picks the schedulers. One class implements both the list contract and
 * the navigation contract, so presenters of either screen can be handed the same instance.
 */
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
 * Dagger scope: within one fragment component the same model instance is reused.
 */
@FragmentScope
public class NewsFragmentModel extends BaseModel implements NewsListContract.Model, NewsNavigationContract.Model {
    /**
     * Dagger calls this constructor; the manager goes to BaseModel, and every method below reads
     * it back as mRepositoryManager.
     */
    @Inject
    public NewsFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * type selects which navigation menu the server returns; ServiceFragment asks for "service"
     * through the same service method directly.
     */
    @Override
    public Observable<BaseEntity<List<MenuEntity>>> getNewsNavigation(String type) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getNewsNavigation(type);
    }

    /**
     * Overload keyed by column id. The one below also sends the id of the last item shown.
     */
    @Override
    public Observable<BaseEntity<NewsListEntity>> getNewsList(String id, int page) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getNewsList(id, page);
    }

    @Override
    public Observable<BaseEntity<NewsListEntity>> getNewsList(String id, String lastId, int page) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getNewsList(id, lastId, page);
    }


    /**
     * Both the url and the params map come from the caller and are forwarded untouched.
     */
    @Override
    public Observable<BaseEntity<GovAffairListBean>> govAffairList(String url, Map<String, String> params) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getGovAffairList(url, params);
    }

    /**
     * The lists and type are passed through as strings unchecked. The reply carries no typed
     * payload, so callers can only read its status.
     */
    @Override
    public Observable<BaseEntity> sort(String selectedDatas, String unSelectedDatas, String type) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .sort(selectedDatas, unSelectedDatas, type);
    }

    /**
     * Takes no arguments, so every subscription repeats the same request.
     */
    @Override
    public Observable<BaseEntity<List<AdvertTopBean>>> advertTop() {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .advertTop();
    }

    /**
     * isSubscribe is forwarded as given, as show_subscribe.
     */
    @Override
    public Observable<BaseEntity<NewsListEntity>> getMatrixNewsList(String id, int isSubscribe, int page) {
        return this.mRepositoryManager.obtainRetrofitService(NewsListService.class)
                .getMatrixNewsList(id, isSubscribe, page);
    }

    /**
     * Sends only the matrix id; the reply is an untyped BaseEntity, as is the reply of unsubscribe
     * below.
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
