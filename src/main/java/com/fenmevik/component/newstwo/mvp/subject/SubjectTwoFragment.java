package com.fenmevik.component.newstwo.mvp.subject;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;

/**
 * The news list of the column in the "id" argument.
 */
@Route(path = "/news/subject_two_list_fragment")
public class SubjectTwoFragment extends NewsListFragment {
}
