package com.fenmevik.component.newstwo.mvp.submenupage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;

/**
 * The news list of the column in the "id" argument.
 */
@Route(path = "/news/news_sub_menu_fragment")
public class SubMenuFragment extends NewsListFragment {
}
