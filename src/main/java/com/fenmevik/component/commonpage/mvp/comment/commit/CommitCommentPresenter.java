package com.fenmevik.component.commonpage.mvp.comment.commit;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The comment bar's own presenter; posting, favourites and sharing have theirs.
 */
public class CommitCommentPresenter extends BasePresenter<CommitCommentContract.Model, CommitCommentContract.View> {
    @Inject
    public CommitCommentPresenter(CommitCommentContract.Model model, CommitCommentContract.View rootView) {
        super(model, rootView);
    }
}
