/*
 * Checks the ThirdPartLogin module's sign-in through WeChat, QQ and Weibo, driven as JavaScript
 * would call it, and what it sends back. WeChat requests go to the app's WeChat API object, whose
 * recorded requests are read back. WeChat answers arrive by launching WXEntryActivity with the
 * response in its extras. QQ and Weibo requests start an activity for a result, which login()
 * answers. Each answer must end in an emit named AndroidThirdPartyAuthCode plus the platform,
 * carrying either the auth data or the err map.
 */
package react.auth;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.calranex.app.SeedApp;
import com.calranex.app.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.*;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import react.ReactHost;

public class ReactAuthTest extends ReactHost {

    static final Map<String, ?> ERR = Map.of("err", true);

    /**
     * Compares only the last recorded call, so each check covers the answer just given.
     */
    void sent(String platform, Map<String, ?> params) {
        assertEquals(List.of("emit", "AndroidThirdPartyAuthCode" + platform, params), jsCalls.get(jsCalls.size() - 1));
    }

    /**
     * Sends the request, takes the activity the module started for a result and returns the answer
     * to it. A null answer is delivered as a cancelled result with no data.
     */
    void login(String platform, Intent answer) throws Exception {
        host.callMethod("ThirdPartLogin", "sendAuthRequestWithPlatform", platform);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                answer == null ? RESULT_CANCELED : RESULT_OK, answer);
    }

    /**
     * BaseResp.toBundle writes the response into the extras that start WXEntryActivity. The
     * activity must already be finishing once set up.
     */
    static void weChatAnswers(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras))
                .setup().get().isFinishing());
    }

    @Test
    public void signInThroughWeChatQqAndWeibo() throws Exception {
        assertEquals(Map.of("isInstalledWechat", false, "isInstalledQQ", true, "isInstalledWeibo", false),
                ((ReactAuth) host.getNativeModules().get("ThirdPartLogin")).getConstants());
        host.callMethod("ThirdPartLogin", "sendAuthRequestWithPlatform", "weixin");
        var req = (SendAuth.Req) ((WXApiStandIn) SeedApp.getInstance().getWxApi()).sentRequests.get(0);
        assertEquals("snsapi_userinfo,snsapi_base", req.scope);
        assertEquals("seed", req.state);
        var auth = new SendAuth.Resp();
        auth.code = "c1";
        weChatAnswers(auth);
        sent("Weixin", Map.of("appid", "YOUR_WECHAT_APP_ID", "secret", "YOUR_WECHAT_APP_SECRET", "code", "c1"));
        // Setting errCode to -2 on the same response makes the module emit ERR instead of a code.
        auth.errCode = -2;
        weChatAnswers(auth);
        sent("Weixin", ERR);
        // A share response only shows a toast and emits nothing, as the final count confirms.
        weChatAnswers(new SendMessageToWX.Resp());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        var json = "{\"openid\":\"o1\",\"access_token\":\"t1\",\"expires_in\":\"90\"}";
        login("qq", new Intent().putExtra("key_response", json));
        // The raw QQ response JSON is passed on unchanged as authData. A response that is not
        // JSON, such as "?", or a cancelled result gives ERR.
        sent("QQ", Map.of("authData", json, "userInfo", "{\"ret\":0,\"openid\":\"o1\"}"));
        login("qq", new Intent().putExtra("key_response", "?"));
        sent("QQ", ERR);
        login("qq", null);
        sent("QQ", ERR);
        login("weibo", new Intent().putExtra("uid", "u1").putExtra("access_token", "t1").putExtra("expires_in", "90"));
        sent("Weibo", Map.of("uid", "u1", "access_token", "t1", "expires_in", "90"));
        login("weibo", null);
        sent("Weibo", ERR);
        // Seven emits in all: two from WeChat, three from QQ and two from Weibo. The share
        // response added none.
        assertEquals(7, jsCalls.size());
    }
}
