/*
 * Loads the news navigation menu and applies it to the view: the first menu entry's sub list fills
 * the shown tabs and its other list the unshown ones. Both injected lists are refilled in place
 * before the adapter and tab strip refresh. Requests run on io, deliver on the main thread and are
 * bound to the view's lifecycle. sort posts a new order and reloads the home menu, which then runs
 * the location check, and advertTop passes the second advert's image URL to the view.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.location.LocationService;
import com.fenmevik.component.commonservice.location.OnLocationCallBack;
import com.fenmevik.component.newstwo.app.Api;
import com.fenmevik.component.newstwo.app.HttpParams;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertTopBean;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class NewsNavigationPresenter extends BasePresenter<NewsNavigationContract.Model, NewsNavigationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    NewsNavigationAdapter mAdapter;
    /**
     * Shown tabs from the first menu entry's sub list; cleared and refilled on each load rather
     * than replaced, then passed to the adapter.
     */
    @Inject
    List<MenuEntity.SubBean> mselectData;
    @Inject
    List<MenuEntity.OtherBean> mUnselectData;
    @Inject
    List<Fragment> fragments;
    @Inject
    AppManager mAppManager;

    @Autowired(name = "/weather/service/location_setting")
    LocationService locationService;

    @Inject
    public NewsNavigationPresenter(NewsNavigationContract.Model model, NewsNavigationContract.View rootView) {
        super(model, rootView);
        // Injection runs in the constructor so locationService is set before any request method is
        // called.
        ARouter.getInstance().inject(this);
    }

    /**
     * Fetches the home menu. On success it replaces both lists and refreshes
     * the adapter and tabs; a null or empty data list shows the error state instead.
     */
    public void requestNavigationData() {
        HttpParams.getVerifyPath(mRootView.getViewActivity(), Api.NEWS_NAVIGATION);
        // The first subscribeOn puts the network call on io; the later mainThread one only moves
        // the empty doOnSubscribe. RetryWithDelay(2, 1) resubscribes up to two more times, one
        // second apart, before onError is reached.
        mModel.getNewsNavigation("home").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<MenuEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<MenuEntity>> listBaseEntity) {
                        // A null or empty body shows the error state here, unlike the typed
                        // variant, which returns silently.
                        if (listBaseEntity.getData() == null || listBaseEntity.getData().size() == 0) {
                            mRootView.showError();
                            return;
                        }
                        List<MenuEntity.SubBean> sub = listBaseEntity.getData().get(0).getSub();
                        if (mselectData == null) {
                            return;
                        }
                        // Clearing and adding keeps the same list objects, so holders of these
                        // lists see the new contents without being given new references.
                        mselectData.clear();
                        mUnselectData.clear();
                        mselectData.addAll(sub);
                        mUnselectData.addAll(listBaseEntity.getData().get(0).getOther());
                        // The adapter is notified before refreshTabLayout so the tab strip is
                        // rebuilt from the new pages.
                        mAdapter.setData(mselectData);
                        mAdapter.notifyDataSetChanged();
                        mRootView.refreshTabLayout();
                        // The location check runs only after the tabs are rebuilt, and only for
                        // this no-argument load.
                        handlerFixedPosition(sub);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }


    /**
     * Initialises the location service with the view's context and asks for the appointed address;
     * the callback calls isTabAppointAddress or changeAddress only when the address names a tab
     * other than the first.
     */
    private void handlerFixedPosition(List<MenuEntity.SubBean> sub) {
        if (locationService != null) {
            locationService.init(mRootView.getViewActivity());
            locationService.isAppointAddress(new OnLocationCallBack() {
                @Override
                public void loadLocationData(String addressName) {
                    // Outside debug builds an empty or null address ends the callback; in debug
                    // builds it goes on to the checks below.
                    if (!AppUtil.isDebug() && TextUtils.isEmpty(addressName)) return;
                    // A non-empty session id counts as logged in.
                    boolean isLogin = StringUtils.isNotEmpty(UserConfigUtil.getSessionId());
                    // Operator precedence makes the last part isLogin || (!isLogin && address
                    // differs from the stored logged-out setting). Example: tabs [A, B], located
                    // B, logged out, stored setting C gives isTabAppointAddress(B); logged in, it
                    // gives the same.
                    if ((isExitAppointAddress(mselectData, addressName)) && (!sub.get(0).getName().equals(addressName)) && (
                            isLogin || (!isLogin) &&
                                    (!addressName.equals(UserConfigUtil.getUnLoginAppointAddressSetting())))) {
                        mRootView.isTabAppointAddress(addressName);
                    } else if ((isExitAppointAddress(mselectData, addressName)) && (!sub.get(0).getName().equals(addressName)) && (!isLogin) && addressName.equals(UserConfigUtil.getUnLoginAppointAddressSetting())) {
                        mRootView.changeAddress(addressName);
                    }
                }
            });
        }
    }

    /**
     * Same as requestNavigationData() but with a caller-supplied menu type and no location
     * handling. A null or empty data list leaves the view unchanged instead of showing the error.
     */
    public void requestNavigationData(String type) {
        HttpParams.getVerifyPath(mRootView.getViewActivity(), Api.NEWS_NAVIGATION);
        // VideoNavigationFragment loads through this variant with its routed type; sort reloads
        // through the no-argument one instead.
        mModel.getNewsNavigation(type).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<MenuEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<MenuEntity>> listBaseEntity) {
                        if (listBaseEntity.getData() == null || listBaseEntity.getData().size() == 0) {
                            return;
                        }
                        List<MenuEntity.SubBean> sub = listBaseEntity.getData().get(0).getSub();
                        if (mselectData == null) {
                            return;
                        }
                        mselectData.clear();
                        mUnselectData.clear();
                        mselectData.addAll(sub);
                        mUnselectData.addAll(listBaseEntity.getData().get(0).getOther());
                        mAdapter.setData(mselectData);
                        mAdapter.notifyDataSetChanged();
                        mRootView.refreshTabLayout();
                        // Unlike the home load, no location check follows; hideLoading switches
                        // the view to content.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Linear scan by exact, case-sensitive name: true on the first match, false for an empty list;
     * a null list throws.
     */
    public boolean isExitAppointAddress(List<MenuEntity.SubBean> list, String address) {
        for (MenuEntity.SubBean b : list) {
            if (b.getName().equals(address)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sends both order strings to the model with a fixed third argument of "2". On success it
     * shows loading and reloads the home menu, whose onNext hides it again; on failure the server
     * message is toasted.
     */
    public void sort(String selectedDatas, String unSelectedDatas) {

        mModel.sort(selectedDatas, unSelectedDatas, "2").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            mRootView.showLoading();
                            // The reload always uses the home menu and the no-argument path, so
                            // location handling runs again.
                            requestNavigationData();
                        } else {
                            ToastUtils.showShort(baseEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }


    public void advertTop() {
        mModel.advertTop().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<AdvertTopBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<AdvertTopBean>> mBaseEntity) {
                        // At least two items are needed because index 1 is read: a one-item list,
                        // or an empty image URL at index 1, leaves the view unchanged.
                        if (mBaseEntity != null && mBaseEntity.isSuccess() && mBaseEntity.getData() != null && mBaseEntity.getData().size() > 1) {
                            if (StringUtils.isNotEmpty(mBaseEntity.getData().get(1).getImageurl())) {
                                mRootView.advertTopSuccess(mBaseEntity.getData().get(1).getImageurl());
                            }
                        }
                    }

                    // Without super.onError the error handler is not notified; a failed advert
                    // load just leaves the view as it was.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAdapter = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
