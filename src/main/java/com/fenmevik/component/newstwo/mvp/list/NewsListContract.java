package com.fenmevik.component.newstwo.mvp.list;

import android.app.Activity;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.list.entity.GovAffairListBean;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import io.reactivex.Observable;

/**
 * A column's block list: its page loads, the government-affairs rows and matrix subscriptions.
 */
public interface NewsListContract {
    interface View extends IView {
        Activity getActivity();

        void showEmpty();

        /** Ends a load; hasMore says whether a further page can be loaded. */
        default void hideLoading(boolean hasMore) {
        }
    }

    interface Model extends IModel {
        Observable<BaseEntity<NewsListEntity>> getNewsList(String id, int page);

        Observable<BaseEntity<NewsListEntity>> getNewsList(String id, String lastId, int page);

        Observable<BaseEntity<GovAffairListBean>> govAffairList(String url, Map<String, String> params);

        Observable<BaseEntity<NewsListEntity>> getMatrixNewsList(String id, int isSubscribe, int page);

        Observable<BaseEntity> subscribe(String matrixId);

        Observable<BaseEntity> unsubscribe(String matrixId);
    }
}
