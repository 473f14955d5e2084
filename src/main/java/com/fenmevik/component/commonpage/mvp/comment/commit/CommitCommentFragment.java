/*
 * A bottom comment bar that opens the comment editor, jumps to the comment list, toggles a
 * favorite, shares the page or closes the activity. Dagger wires this fragment as the view for its
 * own presenter and for CollectPresenter and CommentPresenter, so collect results come back
 * through isCollectSuccess and isDeleteCollectSuccess. ARouter fills the item id, the comment
 * permission and two services in initData. The host can overwrite these later with the setData
 * overloads. afterCommitComment passes the comment outcome to the registered
 * CommitCommentCallBack. The favorite icon's selected state is the only record of whether the item
 * is collected.
 */
package com.fenmevik.component.commonpage.mvp.comment.commit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.mvp.collection.CollectContract;
import com.fenmevik.component.commonpage.mvp.collection.CollectPresenter;
import com.fenmevik.component.commonpage.mvp.comment.commit.di.DaggerCommitCommentComponent;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentContract;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentPresenter;
import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.dialog.EditCommentDialog;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.LinkedList;

import javax.inject.Inject;

@Route(path = "/common_page/common_page_commit_comment_fragment", name = "底部评论栏")
public class CommitCommentFragment extends BaseLazyLoadFragment<CommitCommentPresenter> implements CommitCommentContract.View, CommentContract.View, CollectContract.View {

    @Inject
    CollectPresenter mCollectPresenter;
    @Inject
    CommentPresenter mCommentPresenter;
    @Inject
    EditCommentDialog mEditCommentDialog;
    @Inject
    ShareUtils shareUtils;
    /**
     * Set only through setOnCommitComment. afterCommitComment dereferences it without a null
     * check, so it must be set before a comment result arrives.
     */
    CommitCommentCallBack onCommitComment;
    @BindView(R2.id.show_comment)
    TextView showComment;
    @BindView(R2.id.do_collect)
    ImageView doCollect;
    @BindView(R2.id.backimgId)
    ImageView backImageView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;
    @Autowired(name = "can_comment")
    boolean canComment;
    @Autowired(name = "id")
    String CommentID;
    int commentCounts;//评论数量
    /**
     * Read once in initData, so noShowCollect hides the icon only if it is called before initData
     * runs.
     */
    boolean isNotShowCollect;

    String mShareUrl;
    String mShareTitle;
    String mShareContent;
    String mImageUrl;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Registers this one fragment as the view for the collect, comment and commit-comment
        // contracts, so it receives callbacks from all three presenters.
        DaggerCommitCommentComponent
                .builder()
                .appComponent(appComponent)
                .collectView(this)
                .commentView(this)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commonpage_fragment_commit_comment;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the Autowired fields from the route arguments before anything reads canComment or
        // CommentID.
        ARouter.getInstance().inject(this);
        doCollect.setVisibility(isNotShowCollect ? View.GONE : View.VISIBLE);
        // The send action uploads the dialog text for the current CommentID, then closes the
        // dialog and clears it. The content is read before the dialog is cleared.
        mEditCommentDialog.setSendListener(() -> {
            mCommentPresenter.uploadComment(CommentID, mEditCommentDialog.getContent(), 0, null);
            mEditCommentDialog.dismiss();
            mEditCommentDialog.clearContent();
        });
    }

    /**
     * Overrides the route-injected id and comment permission, and tints the favorite icon in the
     * primary or unselected color to match iscollect.
     */
    public void setData(@Nullable String CommentID, boolean canComment, boolean iscollect) {
        this.CommentID = CommentID;
        this.canComment = canComment;
        doCollect.setSelected(iscollect);
        if (iscollect) {
            doCollect.setColorFilter(getResources().getColor(R.color.common_colorPrimary));
        } else {
            doCollect.setColorFilter(getResources().getColor(R.color.common_collect_unseleted));
        }
    }

    public void noShowCollect() {
        isNotShowCollect = true;
    }

    /**
     * Same as the three-argument form plus the comment count badge, but it sets only the icon's
     * selected state, not its tint.
     */
    public void setData(@Nullable String CommentID, boolean canComment, boolean iscollect, int commentCounts) {
        this.CommentID = CommentID;
        this.canComment = canComment;
        this.commentCounts = commentCounts;
        setCommentCounts();
        doCollect.setSelected(iscollect);
    }

    /**
     * Badge text rules: zero or a negative count shows nothing, 1 to 99 shows the number, and 100
     * or more shows 99+. For example, 0 gives an empty label, 42 gives 42 and 150 gives 99+.
     */
    public void setCommentCounts() {
        String counts;
        if (commentCounts <= 0) {
            counts = "";
        } else if (commentCounts >= 100) {
            counts = "99+";
        } else {
            counts = commentCounts + "";
        }
        showComment.setText(counts);
    }

    /**
     * Stores the share payload that the share click reads; until this is called, those fields are
     * null.
     */
    public void setData(String url, String title, String desc, String img) {
        this.mShareUrl = url;
        this.mShareTitle = title;
        this.mShareContent = desc;
        this.mImageUrl = img;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public interface CommitCommentCallBack {
        void onSuccess();

        void onFailed();
    }

    @OnClick({R2.id.go_edit_comment, R2.id.show_comment, R2.id.do_collect, R2.id.do_share, R2.id.backimgId})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_edit_comment) {
            showEditComment();
        } else if (view.getId() == R.id.show_comment) {
            // cid stays 0 when CommentID is null or not numeric; the toast is shown and the list
            // page is still opened.
            int cid = 0;
            try {
                cid = Integer.parseInt(CommentID);
            } catch (Exception e) {
                ToastUtils.showShort("页面id错误");
            }
            // The list address is built from the raw CommentID string, not from the parsed number.
            String url = "http://m.portal.example/commentList/" + CommentID + ".html";
            dispatchNewsDetailService.startLinkActivity(cid, url, "", "", "newblue", "CommitCommentFragment");
        } else if (view.getId() == R.id.do_collect) {
            // The icon's selected state decides between delete and add. A missing or non-numeric
            // CommentID gets the same toast as the comment list, and nothing is sent.
            int cid;
            try {
                cid = Integer.parseInt(CommentID);
            } catch (Exception e) {
                ToastUtils.showShort("页面id错误");
                return;
            }
            // The selected state changes only after the server confirms, in isCollectSuccess or
            // isDeleteCollectSuccess, so a failed request leaves the icon as it was.
            if (doCollect.isSelected()) {
                mCollectPresenter.deleteFavorite(cid);

            } else {
                mCollectPresenter.favorite(cid);

            }


        } else if (view.getId() == R.id.do_share) {
            // Uses the share data stored by the four-argument setData, with CommentID as the item
            // identifier.
            shareUtils.doShare(PointBehavior.Share, CommentID, mShareUrl, mShareContent, null, mImageUrl, mShareTitle);
        } else if (view.getId() == R.id.backimgId) {
            getActivity().finish();
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setIcoBackVisible(int visible) {
        backImageView.setVisibility(visible);
    }

    /**
     * Called by CollectPresenter after a successful add. It marks the icon selected and tints it,
     * then records a point event only if pointService was resolved.
     */
    @Override
    public void isCollectSuccess() {
        doCollect.setSelected(true);
        doCollect.setColorFilter(getResources().getColor(R.color.common_colorPrimary));
        if (pointService != null)
            pointService.track(PointBehavior.CollectionNews, CommentID);
    }

    @Override
    public void isDeleteCollectSuccess() {
        // The counterpart of isCollectSuccess for removal, with no point tracking.
        doCollect.setSelected(false);
        doCollect.setColorFilter(getResources().getColor(R.color.common_collect_unseleted));
    }

    @Override
    public void afterCommitComment(BaseEntity baseEntity) {
        // On success, reports a comment action for the item and notifies the callback before point
        // tracking. CommentID must be numeric here, because parseInt throws otherwise.
        if (baseEntity.isSuccess()) {
            ReportActionEntity entity = new ReportActionEntity();
            entity.setOrigin_item_id(Integer.parseInt(CommentID));
            entity.setAction_type(ReportActionType.COMMENT.getValue());
            NewsBlueReportUtil.pushAction(entity);
            onCommitComment.onSuccess();
            if (pointService != null)
                pointService.track(PointBehavior.Comment, CommentID);
        } else {
            onCommitComment.onFailed();
        }
    }

    private void showEditComment() {
        // canComment comes from the route or from setData; when it is false, the dialog never
        // opens and a toast is shown instead.
        if (canComment) {
            EditCommentDialog.showEditCommentDialog(mEditCommentDialog, getActivity());

        } else {
            ToastUtils.showShort("该新闻暂不支持评论");
        }


    }


    @Override
    public void killMyself() {

    }

    @Override
    public FragmentManager getCommitCommentFragmentManager() {
        // Returns the child manager, so anything shown through it is scoped to this fragment.
        return getChildFragmentManager();
    }

    public void setOnCommitComment(CommitCommentCallBack onCommitComment) {
        this.onCommitComment = onCommitComment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void loadComment(LinkedList<CommentEntity> list) {

    }

    @Override
    public void loadErrorComment() {

    }

    /**
     * Nothing is loaded lazily; the bar's state arrives through initData and the setData
     * overloads.
     */
    @Override
    public void lazyLoadData() {

    }
}
