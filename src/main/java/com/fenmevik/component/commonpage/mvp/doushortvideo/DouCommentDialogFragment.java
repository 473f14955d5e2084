/*
 * Hosts two child fragments, fetched by ARouter path, inside the sheet's layout: the comment list
 * in comment_list_container and the comment bar in commit_comment_fragment_lay. The same id goes
 * to both, as an int to the list and as a string to the bar. When the bar reports a successful
 * post, the list is reloaded for that id through setData.
 */
package com.fenmevik.component.commonpage.mvp.doushortvideo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.comment.commit.CommitCommentFragment;

/**
 * A short video's comments (argument "id") in a sheet, with the comment bar to add one; a posted
 * comment shows in the list.
 */
@Route(path = "/common_page/common_page_dou_comment_dialog_fragment")
public class DouCommentDialogFragment extends BottomSheetDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.commonpage_dialog_dou_comment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Needs arguments to be set; a missing "id" key reads as 0.
        int id = getArguments().getInt("id");
        Fragment list = (Fragment) ARouter.getInstance().build("/common_page/common_page_comment_fragment").withInt("id", id).navigation();
        CommitCommentFragment bar = (CommitCommentFragment) ARouter.getInstance().build("/common_page/common_page_commit_comment_fragment")
                .withString("id", String.valueOf(id)).withBoolean("can_comment", true).navigation();
        // The bar is configured before it is added, with the collect option hidden and can_comment
        // set to true.
        bar.noShowCollect();
        bar.setOnCommitComment(new CommitCommentFragment.CommitCommentCallBack() {
            @Override
            public void onSuccess() {
                ((com.fenmevik.component.commonpage.mvp.comment.list.CommentFragment) list).setData(id);
            }

            @Override
            public void onFailed() {
            }
        });
        // commitNow adds both children at once, so they are in place before this method returns.
        getChildFragmentManager().beginTransaction().add(R.id.comment_list_container, list).add(R.id.commit_comment_fragment_lay, bar).commitNow();
    }
}
