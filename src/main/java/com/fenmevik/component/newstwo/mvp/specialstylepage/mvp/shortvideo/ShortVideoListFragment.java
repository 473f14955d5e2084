/*
 * Uses SpecialPageFragment unchanged in its list layout, as grid() is not overridden; it only
 * injects itself through the shared component.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.shortvideo;

import android.support.annotation.NonNull;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.mvp.specialstylepage.SpecialPageFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * A special-style page of the column in the "id" argument.
 */
@Route(path = "/news/short_video_list_fragment")
public class ShortVideoListFragment extends SpecialPageFragment {
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the injected managers and adapter that initData uses.
        component(appComponent).inject(this);
    }
}
