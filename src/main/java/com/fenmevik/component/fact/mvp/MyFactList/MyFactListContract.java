/*
 * Defines how the user's tip-off list page and its data source work together: the model returns
 * one page of tips, and the view receives either that list or an error signal.
 */
package com.fenmevik.component.fact.mvp.MyFactList;

import android.app.Activity;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.fact.mvp.FactList.entity.Tip;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyFactListContract {
    interface View extends IView {
        Activity getActivity();

        void loadUserTipData(List<Tip> tips);

        void loadUserTipError();
    }

    interface Model extends IModel {
        Observable<BaseEntity<List<Tip>>> userTips(int page);
    }
}
