/*
 * Shows a live room's introduction tab: title, time range, reporter and intro text, all received
 * as route extras from LiveRoomActivity.setView. Values are injected and written to the views only
 * in lazyLoadData, so the layout must be bound before that runs. getScrollableView gives the
 * parent header pager this tab's ScrollView, so header and content scroll together.
 */
package com.fenmevik.component.commonpage.mvp.liveroom;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.lzy.widget.HeaderScrollHelper;

@Route(path = "/common_page/live_room_intro_fragment")
public class LiveRoomIntroFragment extends BaseLazyLoadFragment implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R2.id.scroll_view)
    ScrollView scrollView;
    @BindView(R2.id.tv_title)
    AppCompatTextView titleTv;

    @BindView(R2.id.tv_startTime)
    AppCompatTextView startTimeTv;
    @BindView(R2.id.tv_author)
    AppCompatTextView authorTv;
    @BindView(R2.id.tv_intro)
    AppCompatTextView introTv;
    /**
     * Not among the extras that LiveRoomActivity.setView passes, so it stays null for that caller.
     */
    @Autowired(name = "id")
    String ID;

    @Autowired(name = "StartTime")
    String startTime;
    @Autowired(name = "author")
    String author;
    @Autowired(name = "intro")
    String intro;

    @Autowired(name = "title")
    String title;


    @Override
    protected int getLayoutId() {
        return R.layout.commonpage_fragment_live_room_intro;
    }


    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void lazyLoadData() {
        // Injection runs here rather than in initData, so the fields below hold the route extras
        // only from this point on.
        ARouter.getInstance().inject(this);
        titleTv.setText(title);
        // The title view is filled and then hidden.
        titleTv.setVisibility(View.GONE);
        startTimeTv.setText(startTime);
        // The reporter line is hidden when author is empty; when shown, its text is "记者:" followed
        // by the author.
        authorTv.setVisibility(!TextUtils.isEmpty(author)?View.VISIBLE:View.GONE);
        authorTv.setText("记者:" + author);
        introTv.setText(intro);
    }
}
