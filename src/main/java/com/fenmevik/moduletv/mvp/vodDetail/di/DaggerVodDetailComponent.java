/*
 * Wires together the objects for the detail activity and its fragment: the model, presenter, item
 * list, two list adapters and ShareUtils. initialize creates the providers in dependency order and
 * wraps the shared ones in DoubleCheck, so each one yields a single instance for the component's
 * lifetime. inject then passes these instances into an activity or a fragment, and targets
 * injected by one component share its presenter, list and ShareUtils. The Builder must receive
 * both AppComponent and the view before build succeeds.
 */
package com.fenmevik.moduletv.mvp.vodDetail.di;

import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.moduletv.mvp.vodDetail.BroadcastDetailFragment;
import com.fenmevik.moduletv.mvp.vodDetail.BroadcastDetailFragment_MembersInjector;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailActivity;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailActivity_MembersInjector;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailContract;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailModel;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailModel_Factory;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailPresenter;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailPresenter_Factory;
import com.fenmevik.moduletv.mvp.vodDetail.entity.VodDetailBean;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerVodDetailComponent implements VodDetailComponent {
  /**
   * Asks AppComponent on every get and caches nothing; the DoubleCheck providers below cache their
   * first result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<VodDetailModel> vodDetailModelProvider;

  private Provider<VodDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<VodDetailPresenter> vodDetailPresenterProvider;

  private Provider<List<VodDetailBean>> setsProvider;

  private Provider<BaseRecyclerAdapter> provideVodDetailListAdapterProvider;

  private Provider<ShareUtils> provideVodDetailShareUtilsProvider;

  private Provider<BaseRecyclerAdapter> provideBroadcastDetailListAdapterProvider;

  /**
   * Private, so a component can only be created through Builder.build after both inputs have been
   * checked.
   */
  private DaggerVodDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static VodDetailComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

    // One model per component, built from the repository manager.
    this.vodDetailModelProvider =
        DoubleCheck.provider(VodDetailModel_Factory.create(repositoryManagerProvider));

    // Returns the exact view object given to the builder on every get.
    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);

    // One presenter per component, built from the model, the view and the app's RxErrorHandler.
    this.vodDetailPresenterProvider =
        DoubleCheck.provider(
            VodDetailPresenter_Factory.create(
                (Provider) vodDetailModelProvider, viewProvider, rxErrorHandlerProvider));

    // A single list shared by both adapters and by the mData fields, so rows the activity adds to
    // mData are what its adapter draws.
    this.setsProvider = DoubleCheck.provider(VodDetailModule_SetsFactory.create());

    this.provideVodDetailListAdapterProvider =
        DoubleCheck.provider(VodDetailModule_ProvideVodDetailListAdapterFactory.create(setsProvider));

    // Built from the view, so getActivity and getVodDetailFragmentManager are called on the first
    // get, which happens inside inject.
    this.provideVodDetailShareUtilsProvider =
        DoubleCheck.provider(VodDetailModule_ProvideVodDetailShareUtilsFactory.create(viewProvider));

    // Same list as the vod adapter; only the row layout and holder differ.
    this.provideBroadcastDetailListAdapterProvider =
        DoubleCheck.provider(VodDetailModule_ProvideBroadcastDetailListAdapterFactory.create(setsProvider));
  }

  @Override
  public void inject(VodDetailActivity activity) {
    injectVodDetailActivity(activity);
  }

  @Override
  public void inject(BroadcastDetailFragment fragment) {
    injectBroadcastDetailFragment(fragment);
  }

  /**
   * Sets the presenter, the "vodDetail" adapter, the list and ShareUtils. The adapter and mData
   * resolve to the same cached list whatever order they are fetched in.
   */
  @CanIgnoreReturnValue
  private VodDetailActivity injectVodDetailActivity(VodDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, vodDetailPresenterProvider.get());
    VodDetailActivity_MembersInjector.injectMAdaper(instance, provideVodDetailListAdapterProvider.get());
    VodDetailActivity_MembersInjector.injectMData(instance, setsProvider.get());
    VodDetailActivity_MembersInjector.injectMShareUtils(instance, provideVodDetailShareUtilsProvider.get());
    return instance;
  }

  /**
   * The fragment receives the "broadcastDetail" adapter but the same presenter, list and
   * ShareUtils as the activity from this component.
   */
  @CanIgnoreReturnValue
  private BroadcastDetailFragment injectBroadcastDetailFragment(BroadcastDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, vodDetailPresenterProvider.get());
    BroadcastDetailFragment_MembersInjector.injectMAdaper(
        instance, provideBroadcastDetailListAdapterProvider.get());
    BroadcastDetailFragment_MembersInjector.injectMData(instance, setsProvider.get());
    BroadcastDetailFragment_MembersInjector.injectMShareUtils(instance, provideVodDetailShareUtilsProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once through checkNotNull, and build throws IllegalStateException if
   * either input was never set.
   */
  private static final class Builder implements VodDetailComponent.Builder {
    private AppComponent appComponent;

    private VodDetailContract.View view;

    @Override
    public VodDetailComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VodDetailComponent.Builder view(VodDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VodDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(VodDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVodDetailComponent(this);
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider, throwing NullPointerException if it
   * returns null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapping for AppComponent.rxErrorHandler(), with the same null check.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
