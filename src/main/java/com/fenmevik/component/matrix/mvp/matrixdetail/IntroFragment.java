/*
 * Shows a news item's title and HTML body in a WebView and offers four share buttons for it.
 * lazyLoadData injects the routed "id" and "title" extras and then calls requestData. requestData
 * fetches service.newDetailIntro(ID, 1), with the subscription bound to the fragment's lifecycle.
 * On success it stores the NewDetail, sets the title and loads the body after getNewContent
 * rewrites it. initData creates mShareUtils and configures the WebView, and onViewClicked shares
 * the stored item, doing nothing until one has loaded.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.matrix.R;
import com.fenmevik.component.matrix.R2;
import com.fenmevik.component.matrix.app.DataService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/matrix/intro_fragment")
public class IntroFragment extends BaseLazyLoadFragment {
    @BindView(R2.id.wv)
    WebView webView;
    @BindView(R2.id.title)
    AppCompatTextView titleTV;

    DataService service;
    /**
     * Injected in lazyLoadData rather than initData; it is both the request key and the id passed
     * to every share.
     */
    @Autowired(name = "id")
    String ID;
    @Autowired(name = "title")
    String title;

    /**
     * Null until a response succeeds with data, and it is the only source of share content.
     */
    NewDetail mNewDetail;
    ShareUtils mShareUtils;

    @Override
    public void lazyLoadData() {
        ARouter.getInstance().inject(this);
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matrix_fragment_intro;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(DataService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mShareUtils = new ShareUtils(this.getActivity(), this.getChildFragmentManager());
        // A wide viewport with overview mode zooms the page out to fit the screen width.
        // Single-column layout and JavaScript apply to the loaded body.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void requestData(){
        service.newDetailIntro(ID, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BaseObserver<BaseEntity<NewDetail>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewDetail> data) {
                        if(data.isSuccess()){
                            mNewDetail = data.getData();
                            if(mNewDetail!=null){
                                titleTV.setText(mNewDetail.getTitle());
                                String content = IntroFragment.getNewContent(mNewDetail.getContent());
                                // Loads the rewritten markup as UTF-8 HTML with no base URL and no
                                // history URL.
                                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }
    /**
     * Rewrites article HTML for the WebView. Each <img gets a full-width, auto-height style. Each
     * "font-size:N" becomes "font-size:1em;old-font-size:N", and browsers ignore the unknown
     * second property, so the author's sizes become 1em. For example, "<p
     * style=\"font-size:14px\">Hi</p>" has no "html", so it ends up wrapped in a full-width div at
     * font-size 3em.
     */
    public static String getNewContent(String htmltext){
        try {
            String result=htmltext.replace("<img","<img style=\"width:100%;height:auto;box-sizing: border-box; padding: 0px; margin: 0px; -webkit-tap-highlight-color: rgba(255, 0, 0, 0);\" ");
            result=result.replace("font-size:","font-size:1em;old-font-size:");
            // The test reads the original text, so any "html" substring counts, even in plain
            // text. The <html replacement then changes nothing if no such tag exists, and no
            // wrapper div is added.
            if(htmltext.contains("html")){
                result = result.replace("<html", "<html style=\"width:100%;\" ");
            }else {
                result = "<div style=\"font-size:3em;width:100%;\">" + result + "</div>";
            }

            return result;
        } catch (Exception e) {
            return htmltext;
        }
    }

    /**
     * The four branches pass identical content to doShare (page URL, intro, thumbnail, title) and
     * differ only in the platform constant.
     */
    @OnClick({R2.id.share_wechat, R2.id.share_wechat_moments, R2.id.share_qq, R2.id.share_sinaweibo})
    public void onViewClicked(View view) {
        if(mNewDetail == null){
            return;
        }
        if(view.getId() == R.id.share_wechat){
            mShareUtils.doShare(PointBehavior.Share,ID,
                    mNewDetail.getWap_url(), mNewDetail.getIntro(),null, mNewDetail.getThumb(),mNewDetail.getTitle(), ShareUtils.Wechat);
        }else if(view.getId() == R.id.share_wechat_moments){
            mShareUtils.doShare(PointBehavior.Share,ID,
                    mNewDetail.getWap_url(), mNewDetail.getIntro(),null, mNewDetail.getThumb(),mNewDetail.getTitle(), ShareUtils.WechatMoments);
        }else if(view.getId() == R.id.share_qq){
            mShareUtils.doShare(PointBehavior.Share,ID,
                    mNewDetail.getWap_url(), mNewDetail.getIntro(),null, mNewDetail.getThumb(),mNewDetail.getTitle(), QQ.NAME);
        }else if(view.getId() == R.id.share_sinaweibo){
            mShareUtils.doShare(PointBehavior.Share,ID,
                    mNewDetail.getWap_url(), mNewDetail.getIntro(),null, mNewDetail.getThumb(),mNewDetail.getTitle(), SinaWeibo.NAME);
        }
    }
}
