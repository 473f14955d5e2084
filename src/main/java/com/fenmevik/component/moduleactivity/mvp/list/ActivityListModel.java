/*
 * Fetches one page of the event list through the Retrofit service that the repository manager
 * supplies.
 */
package com.fenmevik.component.moduleactivity.mvp.list;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.moduleactivity.mvp.list.entity.ActivityEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ActivityListModel extends BaseModel implements ActivityListContract.Model {
    /**
     * The repository manager comes from the app component, and BaseModel keeps it as
     * mRepositoryManager for events to use.
     */
    @Inject
    public ActivityListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<List<ActivityEntity>>> events(int page) {
        // Page size is fixed at 10 here. Callers choose only the page number, which goes to the
        // service unchanged.
        return mRepositoryManager.obtainRetrofitService(ActivityListDataService.class).events(page, 10);
    }
}
