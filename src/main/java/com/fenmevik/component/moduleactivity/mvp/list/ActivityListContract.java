/*
 * Contract between the event list's presenter, model and view. The model returns one page of
 * events as an Observable, and the view receives either that page's list or an error signal.
 */
package com.fenmevik.component.moduleactivity.mvp.list;

import android.app.Activity;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.moduleactivity.mvp.list.entity.ActivityEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ActivityListContract {
    interface View extends IView {
        Activity getActivity();

        void loadEventsData(List<ActivityEntity> list);

        void showError();
    }

    interface Model extends IModel {
        Observable<BaseEntity<List<ActivityEntity>>> events(int page);
    }
}
