package com.fenmevik.component.newstwo.mvp.activityfact;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;

/**
 * The news list of the column in the "id" argument.
 */
@Route(path = "/news/sing_fragment")
public class FragmentSing extends NewsListFragment {
}
