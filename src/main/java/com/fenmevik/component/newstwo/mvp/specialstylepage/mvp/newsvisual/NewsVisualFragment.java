package com.fenmevik.component.newstwo.mvp.specialstylepage.mvp.newsvisual;

import android.support.annotation.NonNull;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.mvp.specialstylepage.SpecialPageFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * A special-style page of the column in the "id" argument. Its rows lie two to a line.
 */
@Route(path = "/news/news_visual_fragment")
public class NewsVisualFragment extends SpecialPageFragment {
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        component(appComponent).inject(this);
    }

    @Override
    protected boolean grid() {
        return true;
    }
}
