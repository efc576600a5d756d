// Stand-in for the Weibo SDK's BaseResponse: Weibo's answer to a share, carried back to the app in an
// Intent's extras (toBundle / fromBundle) and read by IWeiboShareAPI.handleWeiboResponse.
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

public class BaseResponse {

    public int errCode;
    public String errMsg;

    public void toBundle(Bundle bundle) {
        bundle.putInt("weibo_resp_errcode", errCode);
        bundle.putString("weibo_resp_errstr", errMsg);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("weibo_resp_errcode");
        errMsg = bundle.getString("weibo_resp_errstr");
    }
}
