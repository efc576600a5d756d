/*
 * Tests WeiboReponse, which sends a Weibo multi-message built from its title, description and
 * actionUrl extras and finishes when the answer arrives through a new intent. A cancel answer
 * stores "cancelled" under shareMagazineCancelResult, the key MagazineActivity reads, while a
 * success answer toasts and clears it. Without extras, or when the return button is tapped, the
 * activity finishes.
 */
package com.calranex.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.calranex.app.R;
import com.calranex.app.SeedApp;
import com.calranex.app.util.PrefsHelper;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiboReponseTest {

    /**
     * Starts the activity with share extras, packs a BaseResponse carrying errCode into a bundle
     * and delivers it through newIntent; every answer must finish the activity.
     */
    private static WeiboReponse answer(int errCode) {
        Intent share = new Intent().putExtra("title", "T").putExtra("description", "D").putExtra("actionUrl", "http://u");
        ActivityController<WeiboReponse> controller = Robolectric.buildActivity(WeiboReponse.class, share).setup();
        BaseResponse response = new BaseResponse();
        response.errCode = errCode;
        Bundle extras = new Bundle();
        response.toBundle(extras);
        controller.newIntent(new Intent().putExtras(extras));
        assertTrue(controller.get().isFinishing());
        return controller.get();
    }

    @Test
    public void sendsTheMessageAndTakesWeibosAnswer() {
        // errCode 1 is handled as a cancel and 0 as a success, as the stored result and the toast
        // show.
        WeiboReponse cancelled = answer(1);
        SendMultiMessageToWeiboRequest request = (SendMultiMessageToWeiboRequest)
                ((WeiboShareStandIn) SeedApp.getInstance().getWeiboShareApi()).sentRequests.get(0);
        WebpageObject page = request.multiMessage.mediaObject;
        assertEquals("T", page.title);
        assertEquals("D", page.description);
        assertEquals("http://u", page.actionUrl);
        // The text object wraps the title T between fixed leading tag text and trailing mention
        // text.
        assertEquals("#Seed-发现不一般# \nT@DemoAccount", request.multiMessage.textObject.text);
        assertEquals("cancelled", PrefsHelper.getValue(cancelled, "shareMagazineCancelResult"));

        WeiboReponse shared = answer(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Success resets the stored result to empty, so an earlier cancel does not linger.
        assertEquals("", PrefsHelper.getValue(shared, "shareMagazineCancelResult"));
    }

    @Test
    public void finishesWithoutExtrasOrOnReturn() {
        assertTrue(Robolectric.buildActivity(WeiboReponse.class).setup().get().isFinishing());
        WeiboReponse activity = Robolectric.buildActivity(WeiboReponse.class,
                new Intent().putExtra("title", "T")).setup().get();
        activity.findViewById(R.id.weibo_response_return).performClick();
        assertTrue(activity.isFinishing());
    }
}
