package com.fenmevik.component.moduleactivity.mvp.signup;

import android.app.Activity;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.Map;

import retrofit2.Call;

/**
 * Contract for signing up to an event. The model returns a Retrofit Call built from a form map,
 * and the view exposes its activity and a loadSignUp callback.
 */
public interface SignUpActivityContract {
    interface View extends IView {
        Activity getActivity();

        void loadSignUp();
    }

    interface Model extends IModel {
        Call<BaseEntity> signup(Map<String, String> map);
    }
}
