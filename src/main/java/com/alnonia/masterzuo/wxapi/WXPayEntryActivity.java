/*
 * Receives WeChat Pay results. onCreate builds the SDK handle and gives it the launching intent,
 * and onNewIntent gives it any later intent; the SDK then calls onResp. onResp logs the code and
 * message, posts the code through the Messenger under the "weixin_pay_type" token and closes the
 * activity.
 */
package com.alnonia.masterzuo.wxapi;

import abs.kit.KitLog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kelin.mvvmlight.messenger.Messenger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @description :微信支付回调页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WX_APP_ID";

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest delivery rather than the one that first started
        // the activity.
        setIntent(intent);
        // Relies on onCreate having already created api for this instance.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        KitLog.e(resp.errCode +"====" + resp.errStr);
        // Every branch sends the same message, so subscribers tell success (0), cancel (-2) and
        // refusal (-4) apart only by the code they receive.
        switch (resp.errCode){
            case 0://支付成功
                Messenger.getDefault().send(resp.errCode,"weixin_pay_type");
                break;
            case -2://支付被取消
                Messenger.getDefault().send(resp.errCode,"weixin_pay_type");
                break;
            case -4://支付拒绝
                Messenger.getDefault().send(resp.errCode,"weixin_pay_type");
                break;
            default:
                Messenger.getDefault().send(resp.errCode,"weixin_pay_type");
        }

        // Closes this screen once the result has been passed on.
        finish();
    }
}
