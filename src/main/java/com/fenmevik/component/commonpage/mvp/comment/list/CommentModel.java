/*
 * Gives the comment-list presenter its network calls. Each method asks the repository manager for
 * the CommonPageService Retrofit service and returns that service's Observable unchanged, so
 * threading and subscribing are left to the caller.
 */
package com.fenmevik.component.commonpage.mvp.comment.list;

import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.request.CommonPageService;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.LinkedList;

import javax.inject.Inject;

public class CommentModel extends BaseModel implements CommentContract.Model {
    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Looked up on each call rather than held in a field.
     */
    private CommonPageService service() {
        return mRepositoryManager.obtainRetrofitService(CommonPageService.class);
    }

    @Override
    public Observable<BaseEntity<LinkedList<CommentEntity>>> comments(String id, int page) {
        // Nothing is sent until the returned Observable is subscribed, as with any cold Retrofit
        // Observable.
        return service().comments(id, page);
    }

    @Override
    public Observable<BaseEntity> uploadComment(String id, String content, int parentId, String reply) {
        return service().uploadComment(id, content, parentId, reply);
    }

    @Override
    public Observable<BaseEntity> likeComment(int commentId) {
        return service().likeComment(commentId);
    }
}
