/*
 * Supplies the news tab pager with one fragment per channel in a list of SubBean entries. The tab
 * title comes from the entry's name, and the page fragment is picked by the entry's type and built
 * through an ARouter path; types with no match get a default news list. The list is held by
 * reference, so remove changes the caller's list, and setData swaps it without redrawing, leaving
 * the notify to the caller. Because every item reports POSITION_NONE, each notifyDataSetChanged
 * rebuilds all pages instead of reusing them.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.mvp.list.config.BlockType;
import com.fenmevik.component.newstwo.mvp.navigation.config.NavType;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity.SubBean;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.List;

/**
 * <p> 资讯导航适配器 </p>
 */

public class NewsNavigationAdapter extends FragmentStatePagerAdapter {

  /**
   * Channel list shown as pages. getCount treats null as empty, while getPageTitle and getItem
   * need a non-null list and a position below its size.
   */
  private List<SubBean> mData;

  public NewsNavigationAdapter(FragmentManager fm, List<SubBean> data) {
    super(fm);
    this.mData = data;
  }

  @Nullable @Override public CharSequence getPageTitle(int position) {
    return mData.get(position).getName();
  }

  @Override public Fragment getItem(int position) {

    // Types are compared in branch order and the first equal constant decides. Each branch
    // attaches its own string extras, from none (the TV routes) up to id, name and type.
    SubBean item = mData.get(position);

    if (NavType.LIVE_TYPE.equals(item.getType())) {
      // The live and LOOK_TV types both open the same TV fragment with no extras, so that page
      // does not depend on the channel.
      return (Fragment) ARouter.getInstance().build("/tv/tv_fragment")
              .navigation();
    } else if (NavType.VisualPhoto.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/news/visual_photo_list_fragment")
              .withString("id", mData.get(position).getId())
              .withString("name", mData.get(position).getName())
              .withString("type", mData.get(position).getType())
              .navigation();
    } else if (NavType.SUBJECT_TYPE.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/news/news_subject_list_fragment")
              .withString("id", mData.get(position).getId())
              .withString("name", mData.get(position).getName())
              .withString("type", mData.get(position).getType())
              .navigation();
    } else if (NavType.TOWN_INDEX_TYPE.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/news/news_town_index_fragment")
              .withString("id", mData.get(position).getId())
              .withString("name", mData.get(position).getName())
              .withString("type", mData.get(position).getType())
              .navigation();
    } else if (NavType.MATRIX_TYPE.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/matrix/fragment_matrix")
              .withString("id", item.getId()).navigation();
    } else if (NavType.NEW_MATRIX.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/news/matrix_news_list_fragment")
              .withString("id", item.getId()).navigation();
    } else if (NavType.MATRIX_DETAIL.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/matrix/detail_matrix_fragment")
              .withString("id", item.getId()).withString("title", item.getName()).navigation();
    } else if (NavType.LOOK_TV_TYPE.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/tv/tv_fragment")
              .navigation();
    } else if (NavType.LISTENNER_BROADCAST_TYPE.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/tv/tv_broadcast_fragment")
              .navigation();
    } else if( NavType.LINK_TYPE.equals(item.getType())){
      // Link channels open the ask-policy page, with the channel's link URL as its url extra.
      return (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment")
              .withString("url", mData.get(position).getLink_url()).navigation();
    }else if( NavType.LinkAskPolicyTabByVerify.equals(item.getType())){
      // Same route as the link type, but it passes the channel id instead of a URL.
      return (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment")
              .withString("id", item.getId()).navigation();
    }else if (NavType.MICRO_TYPE.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/news/news_micromatrix_fragment")
              .withString("id", item.getId()).withString("name", item.getName())
              .withString("type", item.getType()).navigation();
    }else if (NavType.MATRIX_TYPE_111.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/news/news_micromatrix_grid_fragment")
              .withString("id", item.getId()).withString("name", item.getName())
              .withString("type", item.getType()).navigation();
    }
    else if (NavType.QING_TIAN_VIDEO_TYPE.equals(item.getType())) {
      return (Fragment) ARouter.getInstance().build("/news/news_visual_fragment")
              .withString("id", item.getId()).navigation();
    }  else if (NavType.READ_PAPER.equals(item.getType())|| NavType.LINK_TYPE.equals(item.getType())) {
      // The type extra is BlockType.BLOCK followed by the channel type, so the web view page
      // receives a prefixed value, not the raw type.
      return (Fragment) ARouter.getInstance().build("/common_page/common_page_webview_fragment")
              .withString("url", item.getLink_url())
              .withString("type", BlockType.BLOCK+item.getType())
              .withString("id", item.getId())
              .withString("title", item.getName())
              .navigation();

    }
    else if (NavType.SUB_MENU_TYPE.equals(item.getType())) {//二级栏目页
      return (Fragment) ARouter.getInstance().build("/news/news_sub_menu_fragment")
              .withString("id", item.getId())
              .withString("name", item.getName())
              .withString("type", item.getType())
              .navigation();

    }else if (NavType.PORTRAIT_SHORT_VIDEO.equals(item.getType())) {//短视频二级栏目页
      return (Fragment) ARouter.getInstance().build("/news/short_video_list_fragment")
              .withString("id", mData.get(position).getId())
              .withString("name", mData.get(position).getName())
              .withString("type", mData.get(position).getType())
              .navigation();

    }

    else if(NavType.HOT_VIDEO_TYPE.equals(item.getType())||NavType.SHORT_VIDEO_TYPE.equals(item.getType())){//小视频

      return (Fragment) ARouter.getInstance().build("/news/short_video_list_fragment2")
              .withString("id", item.getId())
              .withString("name", item.getName())
              .withString("type", item.getType())
              .navigation();
    }
    else {
      // Any type without a branch, including a null type, falls through to the default news list
      // built from id and name.
      return NewsUtil.GetNewsListFragment(item.getId(), item.getName());
    }
  }

  @Override public int getCount() {
    return mData != null ? mData.size() : 0;
  }


  /**
   * Removes by index from the shared list and triggers a full page rebuild. An index outside the
   * list throws from List.remove.
   */
  public void remove(int currentItem) {
    mData.remove(currentItem);
    notifyDataSetChanged();
  }


  /**
   * POSITION_NONE tells the pager that each existing fragment is gone. After a reorder or a
   * removal, pages are recreated in the new order instead of showing stale ones.
   */
  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  /**
   * Replaces only the list reference; tabs and pages change once the caller invokes
   * notifyDataSetChanged.
   */
  public void setData(List<SubBean> mSelectData) {
    mData = mSelectData;
  }

  /**
   * Returns the live list, so changes callers make to it, such as the fragment's reordering,
   * appear on the next notify.
   */
  public List<SubBean> getData() {
    return mData;
  }
}
