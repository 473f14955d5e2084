package com.fenmevik.component.commonpage.mvp.comment.commit;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CommitCommentContract {
    interface View extends IView {
        Activity getActivity();

        FragmentManager getCommitCommentFragmentManager();
    }

    interface Model extends IModel {
    }
}
