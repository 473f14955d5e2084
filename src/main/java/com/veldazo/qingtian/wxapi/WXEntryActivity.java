/*
 * Receives WeChat SDK callbacks. Each incoming intent goes to the IWXAPI, which calls back onReq
 * or onResp. onResp turns the result into an EventBus post or a toast and then closes the
 * activity. The API object is created in onCreate with MainActivity.wxAppId and reused by
 * onNewIntent, so onCreate must run first.
 */
package com.veldazo.qingtian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenmevik.component.app.mvp.main.MainActivity;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MainActivity.wxAppId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused for a later callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            // The auth code is posted under the tag EVENT_WEXIN_AUTH_STATUS, so only subscribers
            // registered on that tag receive it.
            EventBus.getDefault().post(sendAuthResp.code, "EVENT_WEXIN_AUTH_STATUS");
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // A toast appears only on ERR_OK; cancelled or failed shares close without one.
            if(resp.errCode == BaseResp.ErrCode.ERR_OK){
                ToastUtils.showShort("分享成功");
            }
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The mini-program's extMsg is forwarded under the tag EVENT_WEXIN_CALLBACK.
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            EventBus.getDefault().post(extMsg, "EVENT_WEXIN_CALLBACK");
            finish();
        } else {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                default:
                    break;
            }
            // Any other response type is only logged. Every branch of onResp calls finish, so the
            // activity closes after each response.
            Log.d("wxjump", "onResp=" + resp.toString());
            finish();
        }
    }
}
