// Stand-in for the Weibo SDK's IWeiboShareAPI implementation. The Weibo app is not on this device: it
// answers that it is not installed, keeps each request sent (sentRequests), and reads Weibo's answer
// from the Intent that carries it back to the app (BaseResponse.toBundle).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareStandIn implements IWeiboShareAPI {

    public final List<BaseRequest> sentRequests = new ArrayList<>();

    @Override
    public boolean registerApp() {
        return true;
    }

    @Override
    public boolean isWeiboAppInstalled() {
        return false;
    }

    @Override
    public boolean sendRequest(Activity activity, BaseRequest request) {
        sentRequests.add(request);
        return true;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("weibo_resp_errcode")) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.fromBundle(extras);
        handler.onResponse(response);
        return true;
    }
}
