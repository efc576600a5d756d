/*
 * Sends the magazine to WeChat as a webpage message that links to the magazine's page by object
 * id, is titled with the activity's built magazine name, carries a fixed description and shows the
 * app logo as its thumbnail. A click here uses the session scene; the timeline listener calls the
 * same static method.
 */
package com.calranex.app.tabs.createMagazine;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.calranex.app.R;
import com.calranex.app.SeedApp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

class MagazineWechatShareListener implements View.OnClickListener {
    final MagazineActivity activity;

    MagazineWechatShareListener(MagazineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        share(activity, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * This method is static so MagazineMomentsShareListener can reuse it; scene picks the WeChat
     * target, and the transaction tag is "webpage" followed by the current millisecond time.
     */
    static void share(MagazineActivity activity, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://journal.example/articles/#/magazines/" + activity.magazine.getObjectId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.buildMagazineName();
        msg.description = "新鲜出炉，邀你围观！";
        msg.setThumbImage(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.seed_logo)).getBitmap());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        SeedApp.getInstance().getWxApi().sendReq(req);
        // The shared flag is set as soon as the request is handed off; the result of sendReq is
        // not checked.
        activity.shared = true;
    }
}
