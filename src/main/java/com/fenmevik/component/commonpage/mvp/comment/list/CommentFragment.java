package com.fenmevik.component.commonpage.mvp.comment.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.jess.arms.di.component.AppComponent;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The comments of a content (argument "id" or setData), newest first; tapping a comment's likes
 * likes it.
 */
@Route(path = "/common_page/common_page_comment_fragment")
public class CommentFragment extends BaseLazyLoadFragment<CommentPresenter> implements CommentContract.View, HeaderScrollHelper.ScrollableContainer {
    private final List<CommentEntity> mData = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;
    private LoadingLayout mLoading;
    private String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.commonpage_fragment_comment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        mPresenter = new CommentPresenter(new CommentModel(appComponent.repositoryManager()), this);
        if (getArguments() != null && getArguments().containsKey("id")) mId = String.valueOf(getArguments().getInt("id"));
    }

    @Override
    public void setData(@Nullable Object data) {
        mId = String.valueOf(data);
        if (mLoading != null) lazyLoadData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mLoading = getView().findViewById(R.id.loading_layout);
        mLoading.setOnRetryClickListener(v -> lazyLoadData());
        RecyclerView list = getView().findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseRecyclerAdapter<CommentEntity>(mData, R.layout.commonpage_item_comment) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new BaseViewHolder<CommentEntity>(itemView) {
                    @Override
                    public void setData(CommentEntity data, int position) {
                        ((TextView) itemView.findViewById(R.id.tv_name)).setText(data.getNickname());
                        ((TextView) itemView.findViewById(R.id.tv_content)).setText(data.getContent());
                        ((TextView) itemView.findViewById(R.id.tv_time)).setText(data.getCreated_at());
                        TextView likes = itemView.findViewById(R.id.tv_like);
                        likes.setText(String.valueOf(data.getLikes()));
                        likes.setOnClickListener(v -> mPresenter.likeComment(data.getId()));
                    }
                };
            }
        };
        list.setAdapter(mAdapter);
    }

    @Override
    public void lazyLoadData() {
        mLoading.showLoading();
        mPresenter.requestComments(mId, 1);
    }

    @Override
    public void loadComment(LinkedList<CommentEntity> entityList) {
        mData.clear();
        if (entityList != null) mData.addAll(entityList);
        mAdapter.notifyDataSetChanged();
        if (mData.isEmpty()) mLoading.showEmpty();
        else mLoading.showContent();
    }

    @Override
    public void loadErrorComment() {
        mLoading.showError();
    }

    @Override
    public void afterLike(int commentId, BaseEntity baseEntity) {
        if (baseEntity.isSuccess()) mPresenter.requestComments(mId, 1);
    }

    @Override
    public View getScrollableView() {
        return getView() == null ? null : getView().findViewById(R.id.recycler_view);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
}
