/*
 * Fetches episode pages and episode details from TvService, using the Retrofit service held by the
 * repository manager. One instance lives for each activity scope.
 */
package com.fenmevik.moduletv.mvp.vodDetail;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.moduletv.app.TvService;
import com.fenmevik.moduletv.mvp.vodDetail.entity.IndexTabData;
import com.fenmevik.moduletv.mvp.vodDetail.entity.NewDetail;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VodDetailModel extends BaseModel implements VodDetailContract.Model {
    /** Episodes per page; a shorter page is the last. */
    public static final int PAGE_SIZE = 8;

    /**
     * Built by injection with the app's repository manager, which BaseModel keeps as
     * mRepositoryManager.
     */
    @Inject
    public VodDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<IndexTabData>> getIndexData(int id, int page) {
        // Callers choose only id and page; the size sent with each request is PAGE_SIZE, 8.
        return mRepositoryManager.obtainRetrofitService(TvService.class).getIndexData(id, page, PAGE_SIZE);
    }

    @Override
    public Observable<BaseEntity<NewDetail>> vodDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(TvService.class).vodDetail(id);
    }
}
