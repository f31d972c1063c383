package com.telrorio.telrorio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrorio.telrorio.param.WxLoginParam;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat sends its answers here (the SDK looks the class up as {package}.wxapi.WXEntryActivity).
 * A granted login (SendAuth) is handed to LoginActivity as a WxLoginParam carrying the one-time
 * code; LoginActivity.loginWx then logs in with it. Every other answer, a refused or cancelled
 * login included, just closes this invisible screen and leaves the login page as it was.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Must be the app id LoginActivity.wxLogin registers and sends the request with. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /** An intent WeChat did not send cannot be handled; the screen then just closes. */
    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WxLoginParam param = new WxLoginParam();
            param.setCode(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(param);
        }
        finish();
    }
}
