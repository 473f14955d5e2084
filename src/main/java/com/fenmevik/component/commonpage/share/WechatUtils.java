/*
 * Builds a WeChat web-page message with the app logo as its thumbnail and sends it through the
 * WeChat SDK, returning what sendReq reports. Each call creates its own IWXAPI from
 * MainActivity.wxAppId.
 */
package com.fenmevik.component.commonpage.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.commonres.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to a WeChat chat (scene 0) or to Moments (scene 1); WeChat answers through
 * WXEntryActivity.
 */
public class WechatUtils {
    private final Context mContext;

    public WechatUtils(Context context) {
        mContext = context;
    }

    public boolean doShare(String id, String url, String text, String picUrl, String title, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, MainActivity.wxAppId);
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = text;
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_app_logo);
        // If the logo can't be decoded, the message is sent without a thumbnail.
        if (icon != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The logo is scaled to 100×100 and PNG-encoded, which keeps the thumbnail bytes
            // small.
            Bitmap.createScaledBitmap(icon, 100, 100, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-stamped transaction tags this request so that WeChat's answer can be matched to
        // it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only scene 1 goes to Moments; any other value, 0 included, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
