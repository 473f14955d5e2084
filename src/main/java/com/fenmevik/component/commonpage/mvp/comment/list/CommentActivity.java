package com.fenmevik.component.commonpage.mvp.comment.list;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * The comment list of a content (extra "id") as a page.
 */
@Route(path = "/common_page/common_page_comment_activity")
public class CommentActivity extends TitledRouteActivity {
    @Override
    protected String title() {
        return "评论";
    }

    @Override
    protected Fragment page() {
        return (Fragment) ARouter.getInstance().build("/common_page/common_page_comment_fragment").withInt("id", getIntent().getIntExtra("id", 0)).navigation();
    }
}
