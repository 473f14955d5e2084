/*
 * Supplies the short-video presenter's two network calls by asking the repository manager for the
 * CommonPageService Retrofit service and returning its Observable untouched. Being ActivityScope,
 * one instance serves everything injected from the same component.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo;

import com.fenmevik.component.commonpage.mvp.doushortvideo.entity.ShortVideoColumn;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DouShortVideoModel extends BaseModel implements DouShortVideoContract.Model {
    @Inject
    public DouShortVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<ShortVideoColumn>> shortVideos(String columnId, int page) {
        // columnId and page reach the service as given; the presenter chooses which page to ask
        // for.
        return mRepositoryManager.obtainRetrofitService(CommonPageService.class).shortVideos(columnId, page);
    }

    @Override
    public Observable<BaseEntity<NewDetail>> newsDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonPageService.class).newsDetail(id);
    }
}
