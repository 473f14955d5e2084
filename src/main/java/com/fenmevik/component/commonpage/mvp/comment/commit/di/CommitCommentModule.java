package com.fenmevik.component.commonpage.mvp.comment.commit.di;

import com.fenmevik.component.commonpage.mvp.collection.CollectContract;
import com.fenmevik.component.commonpage.mvp.collection.CollectModel;
import com.fenmevik.component.commonpage.mvp.comment.commit.CommitCommentContract;
import com.fenmevik.component.commonpage.mvp.comment.commit.CommitCommentModel;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentContract;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentModel;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.dialog.EditCommentDialog;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class CommitCommentModule {
    @FragmentScope
    @Provides
    static EditCommentDialog provideEditCommentDialog() {
        return new EditCommentDialog();
    }

    @FragmentScope
    @Provides
    static ShareUtils provideShareUtils(CommitCommentContract.View view) {
        return new ShareUtils(view.getActivity(), view.getCommitCommentFragmentManager());
    }

    @Binds
    abstract CommitCommentContract.Model bindModel(CommitCommentModel model);

    @Binds
    abstract CollectContract.Model bindCollectModel(CollectModel model);

    @Binds
    abstract CommentContract.Model bindCommentModel(CommentModel model);
}
