// Stand-in for the WeChat SDK's IWXAPI implementation. WeChat is not on this device: it answers that
// WeChat is not installed, keeps each request sent (sentRequests), and reads WeChat's answer from the
// Intent that carries it back to the app (BaseResp.toBundle).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public class WXApiStandIn implements IWXAPI {

    public final List<BaseReq> sentRequests = new ArrayList<>();

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return false;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        sentRequests.add(req);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("wx_resp_type")) {
            return false;
        }
        BaseResp resp = extras.getInt("wx_resp_type") == 1 ? new SendAuth.Resp() : new SendMessageToWX.Resp();
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
