/*
 * Splits the short-video page into a view, which the presenter calls after each load, and a model,
 * which returns Observables for one page of a column's videos and for one item's detail.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo;

import android.app.Activity;

import com.fenmevik.component.commonpage.mvp.doushortvideo.entity.ShortVideoColumn;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DouShortVideoContract {
    interface View extends IView {
        /**
         * The module builds the layout manager from this activity.
         */
        Activity getActivity();

        void loadSuccess();

        void loadSuccessDetail(NewDetail newDetail);

        void showEmpty();
    }

    interface Model extends IModel {
        Observable<BaseEntity<ShortVideoColumn>> shortVideos(String columnId, int page);

        Observable<BaseEntity<NewDetail>> newsDetail(String id);
    }
}
