/*
 * Shares a link with a title, text and picture, either through ShareSDK's one-key share or, for
 * the two WeChat targets, through WechatUtils, and records points and a repost report. The
 * seven-argument doShare shows ShareDialogFragment and maps the tapped grid cell to a platform or
 * to the complaint screen. The doShare overloads that take a platform name prepare a title and a
 * picture, writing a default PNG into the cache directory when no picture is given, and call
 * share, which configures a reused OnekeyShare and shows it. Each doShare stores the behavior and
 * item id in mPointBehavior and mId, and wechatShare and the completion callback read these fields
 * rather than their own arguments.
 */
package com.fenmevik.component.commonpage.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonres.R;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 分享工具类
 */
public class ShareUtils {

    private Context mContext;
    private FragmentManager mFragmentManager;
    /**
     * share compares platFormName with these two names to send them to WechatUtils instead of
     * OnekeyShare.
     */
    public static final String Wechat = "Wechat";
    public static final String WechatMoments = "WechatMoments";
    /**
     * Created on the first dialog share and reused for later ones on this instance.
     */
    private ShareDialogFragment mShareDialog;
    private OnekeyShare oks;
    private WechatUtils wechatUtils;
    private int defaultSharePic;
    /**
     * Filled by ARouter.inject from the route that DispatchCommonPageServiceImpl registers; it
     * stays null if nothing is found, which the complaint branch checks.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;
    /**
     * May also stay null; every tracking call checks it first.
     */
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;
    /**
     * Item id of the current share; the completion callback parses it as an int for the repost
     * report.
     */
    private String mId;
    private PointBehavior mPointBehavior;


    public ShareUtils(Context context, FragmentManager fragmentManager) {

        // Uses the app logo as the default share picture.
        this(context, fragmentManager, R.mipmap.ic_app_logo);
        //这里需要单独调用一次ARouter注入
        ARouter.getInstance().inject(this);
    }

    public ShareUtils(Context mContext, FragmentManager mFragmentManager, @DrawableRes int defaultPic) {
        this.mContext = mContext;
        this.mFragmentManager = mFragmentManager;
        this.defaultSharePic = defaultPic;

        //这里需要单独调用一次ARouter注入
        ARouter.getInstance().inject(this);
    }

    /**
     * @param platFormName The name of the platform.
     */
    public void doShare(PointBehavior pointBehavior, String id, String url, String shareTitle, String weiboText, String picForWechart, String content, String platFormName) {
        mPointBehavior = pointBehavior;
        mId = id;
        // An empty or null title falls back to content, e.g. title "" with content "abc" shares
        // "abc".
        if (null == shareTitle || shareTitle.isEmpty()) {
            shareTitle = content;
        }

        String iconURL = "";
        if (null == picForWechart || picForWechart.isEmpty()) {
            Bitmap shareIcon = BitmapFactory.decodeResource(mContext.getResources(), defaultSharePic);
            // The file name is fixed, so each share overwrites the same cache file; any failure
            // while decoding or writing is ignored and the path is passed on regardless.
            iconURL = mContext.getCacheDir().getPath() + File.separator + "default_share_holder.png";
            try (FileOutputStream out = new FileOutputStream(iconURL)) {
                shareIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {

            }
        }
        // content becomes alertTitle and weiboText the Weibo title; when picForWechart is given,
        // iconURL stays "" and no bitmap is passed, so share uses picForWechart as the image URL.
        share(url, shareTitle, weiboText, picForWechart, null, content, iconURL, platFormName);
    }

    public void doShare(String shareUrl, String shareTitle, String weiboTitle, String titleImageUrl, Bitmap titleImage, int picRes, String alertTitle, String platFormName) {
        // This share names no item: no points or repost for an earlier one.
        mPointBehavior = null;
        mId = null;

        if (shareTitle == null || shareTitle.isEmpty()) {
            shareTitle = alertTitle;
        }

        String iconURL = "";
        if (TextUtils.isEmpty(titleImageUrl)) {
            // The picture is titleImage if given, else picRes if positive, else the default
            // picture.
            Bitmap shareIcon = titleImage != null ? titleImage : BitmapFactory.decodeResource(mContext.getResources(), picRes > 0 ? picRes : defaultSharePic);
            iconURL = mContext.getCacheDir().getPath() + File.separator + "default_share_holder.png";
            try (FileOutputStream out = new FileOutputStream(iconURL)) {
                shareIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {

            }
        }
        //微博分享自定义了图片地址
        if (SinaWeibo.NAME.equals(platFormName) && TextUtils.isEmpty(titleImageUrl)) {
                // For Weibo without an image URL a fixed web image replaces the local file; the
                // path is null, so share prefers titleImage when there is one and uses the fixed
                // URL otherwise.
                share(shareUrl, shareTitle, weiboTitle, "http://images.example/bottomLogo.png?v=1", titleImage, alertTitle, null, platFormName);
        } else
            share(shareUrl, shareTitle, weiboTitle, titleImageUrl, titleImage, alertTitle, iconURL, platFormName);
    }


    /**
     * 分享方法
     */
    public void doShare(PointBehavior pointBehavior, String id, String url, String shareTitle, String weiboText, String picForWechart, String content) {
        mPointBehavior = pointBehavior;
        mId = id;

        // Reused across calls; its listener is replaced on each call below.
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment.getInstance();
        }

        // Cells 0 to 5 map to Weibo, WeChat friends (type 0), WeChat Moments (type 1), QQ,
        // Dingding and complaint; any other position does nothing.
        mShareDialog.setGridViewListener((parent, view, position, id1) -> {
            if (position == 0) {
                // 分享到微博
                doShare(pointBehavior, id, url, shareTitle, weiboText, picForWechart, content, SinaWeibo.NAME);
            } else if (position == 1) {
                // 分享到微信好友圈子
                wechatShare(pointBehavior, id, url, shareTitle, picForWechart, content, 0);
            } else if (position == 2) {
                // 分享到微信朋友圈
                wechatShare(pointBehavior, id, url, shareTitle, picForWechart, content, 1);
            } else if (position == 3) {
                // 分享到QQ
                doShare(pointBehavior, id, url, shareTitle, weiboText, picForWechart, content, QQ.NAME);
            } else if (position == 4) {
                // 分享到钉钉
                doShare(pointBehavior, id, url, shareTitle, weiboText, picForWechart, content, Dingding.NAME);
            }else if (position == 5){
                // 分享投诉
                if(StringUtils.isEmpty(id)){
                    ToastUtils.showShort("该处暂不支持投诉功能");
                    return;
                }

                if(dispatchNewsDetailService != null){
                    if(StringUtils.isEmpty(id)){
                        ToastUtils.showShort("该处无法进行投诉");
                    }else{
                        dispatchNewsDetailService.startComplainActivity(id);
                    }
                }else{
                    ToastUtils.showShort("未知错误");
                }
            }
        });
        mShareDialog.show(mFragmentManager, "mShareFragment");
    }

    private void wechatShare(PointBehavior pointBehavior, String id, String url, String shareTitle, String picForWechart, String content, int type) {
        // Points are tracked before the WeChat share is sent, not on completion, using the fields,
        // so calls from share with null arguments still credit what doShare stored.
        if (pointService != null && mPointBehavior != null)
            pointService.track(mPointBehavior, mId);

        // A new WechatUtils is built per share; an exception is only printed, so the user sees no
        // message.
        wechatUtils = new WechatUtils(mContext);
        try {
            wechatUtils.doShare(id, url, shareTitle, picForWechart, content, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void share(String url, String shareTitle, String weiboTitle, String titleImageUrl, Bitmap titleImage, String alertTitle, String titleImagePath, String platFormName) {
        //针对微信的特殊处理，需要微信自定义接口开发
        if (platFormName.equals(Wechat)) {
            wechatShare(null, null, url, shareTitle, titleImageUrl, alertTitle, 0);
            return;
        } else if (platFormName.equals(WechatMoments)) {
            wechatShare(null, null, url, shareTitle, titleImageUrl, alertTitle, 1);
            return;
        }

        // The instance is reused across shares; its picture is set anew below.
        if (oks == null) {
            // Its settings and callbacks are overwritten on every share.
            oks = new OnekeyShare();
        }

        //关掉sso授权，就弹不出授权页面了
        oks.disableSSOWhenAuthorize();

        //设置新浪微博分享
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(alertTitle + " " + url);
                paramsToShare.setUrl("");

                //微博授权过就去掉授权信息，不去获取用户信息了
                if (platform.isAuthValid()) {
                    platform.removeAccount(true);
                    ShareSDK.removeCookieOnAuthorize(true);
                }
            } else if (QZone.NAME.equals(platform.getName()) || QQ.NAME.equals(platform.getName()) || Dingding.NAME.equals(platform.getName())) {
            }
        });

        // With an empty name neither silent mode nor the platform is set here.
        if (!platFormName.equals("")) {
            oks.setSilent(false);//直接分享的情况
            oks.setPlatform(platFormName);
        }

        // Weibo with a non-empty weiboTitle uses it as title; any other case uses alertTitle.
        if (platFormName.equals(SinaWeibo.NAME) && !TextUtils.isEmpty(weiboTitle)) {
            oks.setTitle(weiboTitle);
        } else {
            oks.setTitle(alertTitle);
        }

        // The same url serves as the title link and the shared link.
        oks.setTitleUrl(url);

        oks.setUrl(url);

        if (platFormName.equals(SinaWeibo.NAME) && !TextUtils.isEmpty(weiboTitle)) {
            oks.setText(weiboTitle);
        } else {
            oks.setText(shareTitle);
        }

        // 分享图片：本地路径优先，其次位图，最后网络地址
        oks.setImagePath(null);
        oks.setImageData(null);
        oks.setImageUrl(null);
        if (!TextUtils.isEmpty(titleImagePath)) {
            oks.setImagePath(titleImagePath);
        } else if (titleImage != null) {
            oks.setImageData(titleImage);
        } else {
            oks.setImageUrl(titleImageUrl);
        }

        // Registered anew each share; it reads mPointBehavior and mId when the share ends, so a
        // later doShare on this instance changes what gets credited.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (pointService != null && mPointBehavior != null)
                    pointService.track(mPointBehavior, mId);

                ToastUtils.showShort("分享成功");

                if (!TextUtils.isEmpty(mId)) {
                    ReportActionEntity reportActionEntity = new ReportActionEntity();
                    // mId must be a decimal integer string, or parseInt throws inside the callback
                    // after the success toast.
                    reportActionEntity.setOrigin_item_id(Integer.parseInt(mId));
                    reportActionEntity.setAction_type(ReportActionType.REPOST.getValue());
                    NewsBlueReportUtil.pushAction(reportActionEntity);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The toast shows the platform's error message.
                ToastUtils.showShort("分享失败=" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort("分享已经取消");
            }
        });

        oks.show(mContext);
    }
}
