/*
 * Declares the navigation screen's MVP contract. The view side covers tab refresh and address
 * handling, and gives access to a fragment manager and a context. The model side returns
 * Observables for the channel menu by type, a sort upload and the top advert list.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertTopBean;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p> 资讯导航页面接口 </p>
 */

public interface NewsNavigationContract {
  //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
  @SuppressWarnings("unused") interface View extends IView {

    void refreshTabLayout();

    void changeAddress(String selectedChannelName);

    FragmentManager getViewFragmentManager();

    void isTabAppointAddress(String selectedChannelName);

    Context getViewActivity();

    /**
     * The default does nothing, so views without a top advert need not override it.
     */
    default void advertTopSuccess(String imageUrl) {

    }
  }

  @SuppressWarnings("unused") interface Model extends IModel {
    Observable<BaseEntity<List<MenuEntity>>> getNewsNavigation(String type);

    Observable<BaseEntity> sort(String selectedDatas, String unSelectedDatas,String type);

    Observable<BaseEntity<List<AdvertTopBean>>> advertTop();
  }
}
