package com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.visualphoto;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.mvp.list.NewsListFragment;

/**
 * The news list of the column in the "id" argument.
 */
@Route(path = "/news/visual_photo_list_fragment")
public class VisualPhotoListFragment extends NewsListFragment {
}
