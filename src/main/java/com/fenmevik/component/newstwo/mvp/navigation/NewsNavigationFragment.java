/*
 * Shows news channels as tabs over a ViewPager and sends the user's channel edits to the server.
 * Dagger injects the presenter, the adapter and the selected and unselected channel lists, and the
 * first lazy load asks the presenter for the menu. Channel edits arrive from a dialog through
 * EventBus tags; requestSort turns them into sort values and id lists and hands them to the
 * presenter. An address confirmation moves the matching tab to the front before the same upload.
 * The selected id and index fields carry the current page across reloads, and refreshTabLayout
 * uses them to restore it.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BackHandlerHelper;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.location.LocationService;
import com.fenmevik.component.commonservice.newschanneldialog.Channel;
import com.fenmevik.component.commonservice.newschanneldialog.NewChannelEvent;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.navigation.di.DaggerNewsNavigationFragmentComponent;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity.OtherBean;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity.SubBean;
import com.fenmevik.component.newstwo.mvp.navigation.entity.SortBean;
import com.fenmevik.component.newstwo.util.UISettingStyleUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

@Route(path = "/news/news_navigation_fragment") public class NewsNavigationFragment
    extends BaseLazyLoadFragment<NewsNavigationPresenter>
    implements NewsNavigationContract.View, FragmentBackHandler {
  @Inject NewsNavigationAdapter mAdapter;
  /**
   * Channels shown as tabs, injected. They are read to build the channel dialog and to map channel
   * ids to page indexes.
   */
  @Inject List<SubBean> mSelectData;
  /**
   * Channels not shown. requestSort uses them so that it sends only ids that were not already
   * unselected.
   */
  @Inject List<OtherBean> mUnSelectData;
  @BindView(R2.id.tab_layout) SlidingTabLayout tabLayout;
  @BindView(R2.id.view_pager) ViewPager viewPager;
  @BindView(R2.id.base_loading_view) LoadingLayout loadingLayout;
  @BindView(R2.id.tab_add_tvId) TextView tabAdd;
  /**
   * Id and index of the page to restore after the tabs are rebuilt; setViewpagerPosition and
   * refreshTabLayout set them.
   */
  private String mSelectedChannelId;
  private int mSelectedIndex;
  /**
   * Last channel edit, from the dialog or from changeAddress. While it is null, refreshTabLayout
   * only redraws the tabs.
   */
  private NewChannelEvent newChannelEvent;
  @Autowired(name = "/weather/service/weather_setting")
  WeatherService weatherService;
  @Autowired(name = "/weather/service/location_setting")
  LocationService locationService;

  /**
   * Autowired services must be injected before use, so injection runs on the first lazy load,
   * ahead of the request.
   */
  @Override public void lazyLoadData() {
    ARouter.getInstance().inject(this);
    requestData();
  }

  private void requestData() {
    mPresenter.requestNavigationData();
  }

  @Override protected int getLayoutId() {
    return R.layout.newstwo_fragment_news_nav;
  }

  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerNewsNavigationFragmentComponent.builder().appComponent(appComponent).view(this).build()
        .inject(this);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    loadingLayout.setLoadingImage(R.mipmap.loading_news_list);
    loadingLayout.setOnRetryClickListener(view -> requestData());
    viewPager.setAdapter(mAdapter);
    // Keeps up to ten pages on each side alive, so switching between nearby channels does not
    // recreate their fragments.
    viewPager.setOffscreenPageLimit(10);
    tabLayout.setViewPager(viewPager);
    UISettingStyleUtils.setTopStyle(this, UISettingStyleUtils.TOP_STYLE_MODE_ONE);
    UISettingStyleUtils.setMiddleStyle(tabAdd,tabLayout,"NewsNavigationFragment");
  }



  @Override public void showMessage(@NonNull String message) {

  }

  @Override public void showLoading() {
    loadingLayout.showLoading();
  }

  @Override public void hideLoading() {
    loadingLayout.showContent();
  }

  @Override public void showError() {
    loadingLayout.showError();
  }

  @Override public void setData(@Nullable Object data) {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();

  }

  @Override public void refreshTabLayout() {
    tabLayout.notifyDataSetChanged();

    if(newChannelEvent == null){
      return;
    }
    // The ids still selected after the edit decide whether the page shown before can be kept.
    List<String > datas = new ArrayList<>();
    for (Channel data : newChannelEvent.selectedDatas) {
        datas.add( data.getChannelId() );
    }
    if (TextUtils.isEmpty(newChannelEvent.firstAddChannelId)) {
        // If the old channel was removed, the pager stays at the same index and takes whichever
        // channel now sits there. An index past the new end throws and is ignored, leaving the
        // pager where it is.
        if(!datas.contains( mSelectedChannelId )){
            try {
                mSelectedChannelId = mSelectData.get( mSelectedIndex ).getId();
                viewPager.setCurrentItem( mSelectedIndex,false );
            }catch (Exception e){
            }
        }else{
            setViewpagerPosition(mSelectedChannelId);//定位到刷新之前的page
        }
    }else {
        setViewpagerPosition( newChannelEvent.firstAddChannelId );//定位到刷新之后的第一个page
    }
  }


  @SuppressLint("WrongConstant")
  @Override
  public void isTabAppointAddress( String uAddress) {
    // Release builds skip the dialog when no address is given; debug builds show it anyway.
    if (!AppUtil.isDebug() && TextUtils.isEmpty(uAddress)) return;

    DialogFragment address = (DialogFragment) ARouter.getInstance()
            .build("/common_page/common_page_change_address_dialog_fragment")
            .withString("name", uAddress)
            .navigation();
    address.show(getChildFragmentManager(), "CHANGE_ADDRESS");
  }

  @SuppressLint("WrongConstant")
  @Override @Subscriber(tag = "commonpage/dialogfragment_change_address_confirm") public void changeAddress(String selectedChannelName) {
    // Walking from the end, a match at i is swapped with i-1 and checked again at i-1, so it moves
    // up to index 0. For example, [A,B,C] with name C gives [A,C,B], then [C,A,B].
    for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
      if (i !=0 && TextUtils.equals(mAdapter.getData().get(i).getName(),selectedChannelName)){
        Collections.swap(mAdapter.getData(),i,i-1);
      }
    }
    // Logged-in users upload the new order. Each channel keeps its own sort value, and requestSort
    // then redistributes those values over the new order.
    if (UserInfoContainer.isIsLogin()) {
       List<Channel> channels = new ArrayList<>();
      for (MenuEntity.SubBean selectedData : mAdapter.getData()) {
        Channel channel = new Channel();
        channel.setChannelSortId(selectedData.getSort());
        channel.setChannelName(selectedData.getName());
        channel.setChannelId(selectedData.getId());
        channel.setChannelSelect(true);
        channel.setItemtype(3);
          channels.add(channel);
      }
      // get(0) throws if the adapter has no channels. Kept, so that the sorted tabs jump to it.
      requestSort(newChannelEvent = new NewChannelEvent(channels,mAdapter.getData().get(0).getId())
      );
    }else {
      // Without login the choice is only saved locally, and the tabs and pages are redrawn from
      // the list already reordered above.
      UserConfigUtil.setUnLoginAppointAddressSetting(selectedChannelName);
      tabLayout.notifyDataSetChanged();
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override public FragmentManager getViewFragmentManager() {
    return getChildFragmentManager();
  }
  @Override
  public Context getViewActivity() {
    return getActivity();
  }
  @SuppressLint("WrongConstant")
  @OnClick(R2.id.tab_add_tvId) public void onClick(View view) {
    if (view.getId() == R.id.tab_add_tvId) {
      showTabDialog();
    } else if (view.getId() == R.id.tv_town_id) {
      // Opens the town list with a fixed title and the id town.
      ARouter.getInstance()
          .build("/news/news_list_activity").withString("title","乡镇部门").withString("id","town").navigation();
    }
  }

  private void showTabDialog() {
    if (mPresenter == null|| mSelectData == null|| mSelectData.size() == 0) return;
    // Both lists become Channel parcelables flagged as selected or not, keeping id, name and sort,
    // for the channel dialog's two extras.
    ArrayList<Channel> dataSelected = new ArrayList<>();
    ArrayList<Channel> dataUnSelected = new ArrayList<>();
    for (SubBean subBean : this.mSelectData) {
      Channel channel = new Channel();
      channel.setChannelId(subBean.getId());
      channel.setChannelName(subBean.getName());
      channel.setChannelSortId(subBean.getSort());
      channel.setChannelSelect(true);
        dataSelected.add(channel);
    }
    for (OtherBean unSelected : this.mUnSelectData) {
      Channel channel = new Channel();
      channel.setChannelId(unSelected.getId());
      channel.setChannelName(unSelected.getName());
      channel.setChannelSortId(unSelected.getSort());
      channel.setChannelSelect(false);
        dataUnSelected.add(channel);
    }
    DialogFragment categoryDialog = (DialogFragment) ARouter.getInstance()
        .build("/common_page/common_page_channel_dialog_fragment")
        .withParcelableArrayList("dataSelected",dataSelected)
        .withParcelableArrayList("dataUnSelected",dataUnSelected)
        .navigation();
    categoryDialog.show(getChildFragmentManager(), "TAB_DIALOG");
  }

  /**
   * When a channel is picked in the dialog, the pager jumps to its page.
   */
  @Subscriber(tag = "commonpage/haved_verpager_page_pass_channel_id") private void selectChannelEvent(
      String id) {
    setViewpagerPosition(id);
  }

  @Subscriber(tag = "commonpage/haved_verpager_page_pass_all_data") private void updateChannel(
      NewChannelEvent channelEvent) {
    if (channelEvent == null) {
      return;
    }
    // The event is kept even when its selected list is null, but only an event with a selected
    // list is uploaded.
    this.newChannelEvent = channelEvent;

    if (channelEvent.selectedDatas == null) {
      return ;
    }
    requestSort(channelEvent);


  }

  private void setViewpagerPosition(String id) {
    // An id not found among the tabs leaves the stored index unchanged, so the pager goes back to
    // the last remembered page.
    if (this.mSelectData == null || StringUtils.isEmpty(id)) return;
    for (int i = 0; i < mSelectData.size(); i++) {
      if (TextUtils.equals(mSelectData.get(i).getId(), id)) {
        mSelectedChannelId = mSelectData.get(i).getId();
        mSelectedIndex = i;
        break;
      }
    }
    // The switch is posted 100 ms later. viewPager may be null by then, because unbind clears it.
    viewPager.postDelayed(new Runnable() {
      @Override public void run() {
        if (viewPager != null)
          viewPager.setCurrentItem(mSelectedIndex,false);
      }
    }, 100);
  }

  //调用接口修改排序
  private void requestSort(NewChannelEvent channelEvent) {
    // The selected channels' sort values are pooled, sorted and handed out again in the dialog's
    // order, so the server gets the same numbers in a new order. For example, X(5) and Y(2) become
    // X=2 and Y=5.
    List<Integer> selectedSortList = new ArrayList<>();
    for (Channel selectedData : channelEvent.selectedDatas) {
      selectedSortList.add(selectedData.getChannelSortId());
    }
    Collections.sort(selectedSortList);
    List<SortBean> selectedList = new ArrayList<>();
    for (int i = 0; i < channelEvent.selectedDatas.size(); i++) {
      SortBean sortBean = new SortBean();
      sortBean.setId(channelEvent.selectedDatas.get(i).getChannelId());
      sortBean.setSort(selectedSortList.get(i));
      selectedList.add(sortBean);
    }
    List<String> unSelectedList = new ArrayList<>();
    // Only newly unselected channels are sent; ids already in mUnSelectData are skipped.
    for (Channel unselectedData : channelEvent.unSelectedDatas) {
      boolean add = true;
      for (OtherBean data : mUnSelectData) {
        if (unselectedData.getChannelId().equals(data.getId())) {
          add = false;
          break;
        }
      }
      if (add) unSelectedList.add(unselectedData.getChannelId());
    }
    // Both lists go out as JSON: an array of SortBean id and sort pairs, and an array of id
    // strings.
    mPresenter.sort(new Gson().toJson(selectedList), new Gson().toJson(unSelectedList));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    //如果有视频播放，则停止播放
    JZVideoPlayer.releaseAllVideos();
  }

  @Override
  public boolean onBackPressed() {

    // When the video player handles back, the press is consumed here.
    if (JZVideoPlayer.backPress()) {
      return true;
    }
    // Otherwise child fragments are offered the press. false is returned either way, so the host
    // continues its own back handling.
    BackHandlerHelper.handleBackPress(this);
    return false;
  }

  @Override
  public void advertTopSuccess(String imageUrl) {

  }
}
