package com.fenmevik.component.newstwo.mvp.towncomplexdetailpage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;

/**
 * The news list of the column in the "id" argument.
 */
@Route(path = "/news/news_town_index_detail_fragment")
public class TownIndexDetailFragment extends NewsListFragment {
}
