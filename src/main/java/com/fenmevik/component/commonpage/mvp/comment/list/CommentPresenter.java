/*
 * Runs each model request on the io scheduler and handles its result on the Android main thread
 * before calling back into the view. Every callback that touches the view first checks mRootView,
 * which is null once the presenter has let go of its view, so a response arriving after the page
 * is gone is dropped. The list request goes through one private helper, so it has a single success
 * path and a single failure path.
 */
package com.fenmevik.component.commonpage.mvp.comment.list;

import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

import javax.inject.Inject;

/**
 * Loads a content's comments (a page, or the newest), posts one and likes one. A refused post or
 * like shows the server's message.
 */
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {
    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
        super(model, rootView);
    }

    public void requestComments(String id, int page) {
        load(mModel.comments(id, page));
    }

    /**
     * A response whose isSuccess is false and a failed request both end in loadErrorComment, so
     * the view has only one error state to handle.
     */
    private void load(Observable<BaseEntity<LinkedList<CommentEntity>>> request) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseEntity<LinkedList<CommentEntity>>>() {
            @Override
            public void onSuccess(BaseEntity<LinkedList<CommentEntity>> entity) {
                if (mRootView == null) return;
                if (entity.isSuccess()) mRootView.loadComment(entity.getData());
                else mRootView.loadErrorComment();
            }

            @Override
            public void onFail(Throwable t) {
                if (mRootView != null) mRootView.loadErrorComment();
            }
        });
    }

    public void uploadComment(String id, String content, int parentId, String reply) {
        mModel.uploadComment(id, content, parentId, reply).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // The server's message is toasted whether or not the post was accepted,
                        // and afterCommitComment receives the whole entity, success flag included;
                        // a failed request instead shows a fixed message and leaves the view
                        // alone.
                        ToastUtils.showShort(entity.getMsg());
                        if (mRootView != null) mRootView.afterCommitComment(entity);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        ToastUtils.showShort("评论失败");
                    }
                });
    }

    public void likeComment(int commentId) {
        mModel.likeComment(commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // A refused like toasts the server message, but afterLike is still called
                        // with the comment id and entity either way, so the view also receives
                        // refused likes.
                        if (!entity.isSuccess()) ToastUtils.showShort(entity.getMsg());
                        if (mRootView != null) mRootView.afterLike(commentId, entity);
                    }

                    @Override
                    public void onFail(Throwable t) {
                    }
                });
    }
}
