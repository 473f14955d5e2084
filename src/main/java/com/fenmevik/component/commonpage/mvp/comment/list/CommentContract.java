package com.fenmevik.component.commonpage.mvp.comment.list;

import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.LinkedList;

public interface CommentContract {
    interface View extends IView {
        void loadComment(LinkedList<CommentEntity> entityList);

        void loadErrorComment();

        /** The answer to a posted comment. */
        default void afterCommitComment(BaseEntity baseEntity) {
        }

        /** The answer to a like. */
        default void afterLike(int commentId, BaseEntity baseEntity) {
        }
    }

    interface Model extends IModel {
        Observable<BaseEntity<LinkedList<CommentEntity>>> comments(String id, int page);

        Observable<BaseEntity> uploadComment(String id, String content, int parentId, String reply);

        Observable<BaseEntity> likeComment(int commentId);
    }
}
