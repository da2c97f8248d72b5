/*
 * Receives WeChat pay results and reports them through the static callback. Success sends 101, a
 * user cancel sends 102 and clears payOrderId, and other errors show a toast without calling back.
 * It shows the pay_wechat_result layout while open and finishes only after a pay-type response.
 */
package com.eldalin.renren.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.login.WXCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static WXCallback callback;
    private IWXAPI wxApi;
    public static String payOrderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_wechat_result);
        wxApi = WXAPIFactory.createWXAPI(this, App.getWechatAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("WXPayEntryActivity", "resp===" + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "resp===" + resp.errCode);
        // Responses of other types are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                if (callback != null) {
                    callback.onResult(101);
                }
            } else if (resp.errCode == -2) {
                Toast.makeText(this, "您已取消支付", Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onResult(102);
                }
                payOrderId = "";
            } else {
                Toast.makeText(this, "微信支付失败了", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }
}
