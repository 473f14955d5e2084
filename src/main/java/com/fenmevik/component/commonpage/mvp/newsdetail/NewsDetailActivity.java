/*
 * Shows one news article whose id arrives as newsId, either injected by ARouter from the "id"
 * extra or set by managerParams from deep-link parameters. initData reports a view action, shows
 * the loading layout, asks the presenter for the detail and attaches the comment-commit fragment.
 * The presenter answers through setView, which fills the web view and the fragment, stores the
 * detail and hides the loading layout, or through showError. Share clicks read the stored detail,
 * so they do nothing until setView has run, and the web view follows the activity's pause, resume
 * and destroy.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.base.BaseDeepLinkActivity;
import com.fenmevik.component.commonpage.mvp.comment.commit.CommitCommentFragment;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentContract;
import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.mvp.newsdetail.di.DaggerNewsDetailComponent;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonpage.mvp.webview.MyX5WebView;
import com.fenmevik.component.commonpage.mvp.webview.NewMyX5Util;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.mine.MineService;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ARouter opens this activity by this path; the class serves both the news-detail view and the
 * comment-list view, whose two comment callbacks do nothing here.
 */
@Route(path = "/common_page/common_page_news_detail_activity")
public class NewsDetailActivity extends BaseDeepLinkActivity<NewsDetailPresenter> implements NewsDetailContract.View, CommentContract.View {

    /**
     * Kept as a string and passed unchanged to the presenter, the retry listener and the comment
     * fragment; managerParams may overwrite the injected value.
     */
    @Autowired(name = "id")
    String newsId;

    @BindView(R2.id.web_view)
    MyX5WebView webView;

    @BindView(R2.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R2.id.public_toolbar_menu)
    RelativeLayout publicToolbarMenu;

    @Inject
    ShareUtils mShareUtils;

    /**
     * Created in setView only when the article content is non-empty, so it stays null for an empty
     * article.
     */
    NewMyX5Util.Builder builder;

    /**
     * These three services are filled by the ARouter inject call in setupActivityComponent;
     * pointService is null-checked before use.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Autowired(name = "/mine/service/auto_login")
    MineService mineService;

    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;

    /**
     * Null until setView runs; onViewClicked uses this to ignore shares before the detail has
     * loaded.
     */
    private NewDetail mNewDetail;
    private List<String> images;
    CommitCommentFragment commitCommentFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills the @Inject fields, such as mShareUtils, with this activity supplied as
        // both the news-detail view and the comment view.
        DaggerNewsDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commentView(this)
                .build()
                .inject(this);

        // Runs after Dagger and fills the @Autowired fields: newsId from the "id" extra and the
        // services by their paths.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_commonpage_news_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        super.initData(savedInstanceState);

        // 上报浏览行为
        ReportActionEntity reportActionEntity = new ReportActionEntity();
        // Only a numeric newsId is reported; a link without one still opens the page, whose request
        // then shows its error.
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text like
            // "abc", so a missing id skips the report the same way.
            reportActionEntity.setOrigin_item_id(Integer.parseInt(newsId));
            reportActionEntity.setItem_type(1);
            reportActionEntity.setAction_type(ReportActionType.VIEW.getValue());
            NewsBlueReportUtil.pushAction(reportActionEntity);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        publicToolbarMenu.setVisibility(View.VISIBLE);
        loadingLayout.setLoadingImage(R.mipmap.loading_news_detail);
        loadingLayout.showLoading();
        // Retry repeats the same request with the current newsId; setView or showError then
        // switches the layout again.
        loadingLayout.setOnRetryClickListener(view -> mPresenter.requestNewsDetail(newsId));

        // The result arrives later through setView or showError, so the fragment below is attached
        // without waiting for it.
        mPresenter.requestNewsDetail(newsId);


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // ARouter navigation to a fragment path returns the fragment instance, cast here; it gets
        // the same id, and setView later depends on this field being non-null.
        commitCommentFragment = (CommitCommentFragment) ARouter.getInstance().build("/common_page/common_page_commit_comment_fragment")
                .withString("id", newsId)
                .navigation();

        commitCommentFragment.setOnCommitComment(new CommitCommentFragment.CommitCommentCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
            }
        });
        // Puts the fragment into the commit_comment_fragment_lay container, replacing anything
        // already there.
        transaction.replace(R.id.commit_comment_fragment_lay, commitCommentFragment);
        transaction.commit();
    }

    //处理深层链接跳转的参数
    @Override
    protected void managerParams(Map<String, String> map) {
        // A deep link without an "id" key leaves newsId null, which skips the view report and
        // sends null to the presenter.
        newsId = map.get("id");
        Log.v("---wd", "---deepLink---"+map);
    }

    //新闻图片预览
    private void showPreviewPhoto(int number) {
        // Opens a full-screen preview of images starting at index number, with the progress
        // listener below showing original-image download progress.
        ImagePreview.getInstance()
                // 上下文，必须是activity
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(number)
                // 图片地址列表
                 .setImageList(images)

                // 缓存文件夹
                .setFolderName("BigImageView/Download")
                // 缩放动画时长，单位ms；
                .setZoomTransitionDuration(300)
                // 启用点击图片关闭
                .setEnableClickClose(true)
                // 启用上拉/下拉关闭
                .setEnableDragClose(true)
                // 不显示关闭页面按钮
                .setShowCloseButton(false)
                // 显示下载按钮
                .setShowDownButton(true)
                // 显示数字指示器
                .setShowIndicator(true)
                // 设置图片加载失败的占位资源
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        // Shows the raw progress value with a percent sign, so 42 becomes "42%".
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {
                    }
                })
                // 开启预览
                .start();
    }


    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        //隐藏动画
        new Handler().postDelayed(() -> {
            if (loadingLayout != null)
                loadingLayout.showContent();
        }, 300);

    }

    @Override
    public void showError() {
        loadingLayout.showError();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setView(NewDetail newDetail) {

        //上报阅读行为
        if (pointService != null) {
            // The numeric id is sent as a string, so 1024 becomes "1024"; the call is skipped when
            // the service was not injected.
            pointService.track(PointBehavior.ReadNews,  newDetail.getId()+"");
        }

        mNewDetail = newDetail;
        String content = newDetail.getContent();
        // Null or empty content skips loading, so the page shows no article body but the rest of
        // the view still fills.
        if (!TextUtils.isEmpty(content)){
            builder = NewMyX5Util.getInstance(webView, this, content);
            builder.loadData().setDefaultWebSettings();
        }
        //设置评论详情
        commitCommentFragment.setData(newsId, newDetail.canComment(), newDetail.isFavourite(), newDetail.getComments());

        commitCommentFragment.setData(newDetail.getWap_url(), newDetail.getTitle(), newDetail.getIntro(), newDetail.getThumb());
        // Called last so the content only appears after the web view and fragment have their data.
        hideLoading();


    }

    @Override
    public FragmentManager getNewsDetailFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void loadComment(LinkedList<CommentEntity> entityList) {
    }

    @Override
    public void loadErrorComment() {
    }

    @OnClick({R2.id.share_wechat, R2.id.share_wechat_moments, R2.id.share_qq, R2.id.share_sinaweibo, R2.id.public_toolbar_menu})
    public void onViewClicked(View view) {
        // 详情尚未加载完成时不处理分享
        if (mNewDetail == null) {
            return;
        }
        // Each button passes the same id string, link, intro, null, thumbnail and title, differing
        // only in the platform constant.
        int id = view.getId();
        if (id == R.id.share_wechat) {
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId()+"",mNewDetail.getWap_url(),
                    mNewDetail.getIntro(), null, mNewDetail.getThumb(), mNewDetail.getTitle(), ShareUtils.Wechat);
        } else if (id == R.id.share_wechat_moments) {
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId()+"",mNewDetail.getWap_url(),
                    mNewDetail.getIntro(), null, mNewDetail.getThumb(), mNewDetail.getTitle(), ShareUtils.WechatMoments);
        } else if (id == R.id.share_qq) {
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId()+"",mNewDetail.getWap_url(),
                    mNewDetail.getIntro(), null, mNewDetail.getThumb(), mNewDetail.getTitle(), QQ.NAME);
        } else if (id == R.id.share_sinaweibo) {
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId()+"",mNewDetail.getWap_url(),
                    mNewDetail.getIntro(), null,mNewDetail.getThumb(),mNewDetail.getTitle(), SinaWeibo.NAME);
        } else if (id == R.id.public_toolbar_menu) {
            //分享菜单
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId()+"", mNewDetail.getWap_url(),
                    mNewDetail.getIntro(), null, mNewDetail.getThumb(), mNewDetail.getTitle());
        }

    }

    @Override
    public void onBackPressed() {
        // When CommonVideoView.backPress returns true the press counts as handled and the activity
        // stays open.
        if (CommonVideoView.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the web view follows the activity lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy and the field cleared so it is not used
        // after destruction.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
