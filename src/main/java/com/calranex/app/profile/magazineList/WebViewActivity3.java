/*
 * Shows one magazine in a WebView and offers four ways to share its link: WeChat chat, WeChat
 * Moments, Weibo and copying to the clipboard. onCreate initializes AVOSCloud and the WeChat API,
 * reads the magazine object from the intent extras and shows a loading dialog. It then wires each
 * button to a listener object built with this activity and starts the page load. The share helpers
 * are package-visible. Every link is built from the same base address plus the magazine's object
 * id, and the page load adds a device query.
 */
package com.calranex.app.profile.magazineList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.calranex.app.R;
import com.calranex.app.wxapi.WeiboReponse;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WebViewActivity3 extends Activity {

    Activity activity = this;

    private ImageView momentsShareButton;
    private ImageView wechatShareButton;
    private ImageView linkShareButton;
    private ImageView closeButton;
    private ImageView weiboShareButton;

    private AVObject magazine;
    private IWXAPI wxApi;

    Boolean loaded = false;
    WebView webView;

    ProgressDialog loadingDialog;

    /**
     * Gives each WeChat request a transaction string that differs per call: "webpage" at 12345 ms
     * yields "webpage12345", and a null prefix yields just "12345".
     */
    private String withTimestamp(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return str + System.currentTimeMillis();
        }
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new MagazineWebViewClient(this));
    }

    /**
     * The scene chooses where WeChat posts the message and is passed straight into the request.
     * The title joins the current username, " Daily", a slash and today's date in year-month-day
     * form with Chinese unit characters.
     */
    void shareWebpage(int scene) {
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String titleDate = format.format(today);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://journal.example/articles/#/magazines/" + magazine.getObjectId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = AVUser.getCurrentUser().getUsername() + " Daily"
                + '/' + titleDate;
        msg.description = "新鲜出炉，邀你围观！";
        // The logo drawable must be a BitmapDrawable for this cast to succeed.
        msg.setThumbImage(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.seed_logo)).getBitmap());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = withTimestamp("webpage");
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * JavaScript and DOM storage are both turned on before the first loadUrl in onCreate.
     */
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    final void copyLink() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Magazine Url", "http://journal.example/articles/#/magazines/" + magazine.getObjectId());
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(activity, "已经将文章的链接复制到您的剪贴板", Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the same style of title, the same description and the same link as the WeChat share to
     * WeiboReponse through intent extras, leaving the Weibo post itself to that activity.
     */
    final void shareToWeibo() {
        Intent intent = new Intent(getApplication(), WeiboReponse.class);
        Date today = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String title = AVUser.getCurrentUser().getUsername() + " Daily" + '/' + format.format(today);
        intent.putExtra("title", title);
        intent.putExtra("description", "新鲜出炉，邀你围观！");
        intent.putExtra("actionUrl", "http://journal.example/articles/#/magazines/" + magazine.getObjectId());
        startActivity(intent);
    }

    /**
     * On the not-found page, back leaves the activity at once instead of stepping through web
     * history. Elsewhere it walks back through history and leaves only when none remains.
     */
    @Override
    public void onBackPressed() {
        if ("http://journal.example/articles/#/articles/notfound".equals(webView.getUrl())) {
            super.onBackPressed();
        } else if (this.webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AVOSCloud is set up before the layout and before the AVObject and AVUser calls this
        // activity makes when loading and sharing.
        AVOSCloud.initialize(this, "YOUR_AVOS_APP_ID",
                "YOUR_AVOS_APP_KEY");
        setContentView(R.layout.magazine_share_webview);

        // The WeChat API is created and registered here, so wxApi is ready before any share can
        // send a request through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        momentsShareButton= (ImageView) findViewById(R.id.moments_share);
        linkShareButton = (ImageView) findViewById(R.id.link_share);
        wechatShareButton = (ImageView) findViewById(R.id.wechat_share);
        weiboShareButton = (ImageView) findViewById(R.id.weibo_share);
        closeButton = (ImageView) findViewById(R.id.webview_close);

        closeButton.setOnClickListener(new CloseClickListener(this));
        linkShareButton.setOnClickListener(new LinkShareClickListener(this));

        Bundle extras = getIntent().getExtras();
        if(extras !=null) magazine = extras.getParcelable("magazine");

        // The dialog's content is swapped for a bare ProgressBar, giving a spinner with no title
        // or message.
        loadingDialog = ProgressDialog.show(activity, null, null);
        loadingDialog.show();
        loadingDialog.setContentView(new ProgressBar(activity));

        webView = (WebView) this.findViewById(R.id.webview);
        webView.setWebChromeClient(new MagazineChromeClient(this));
        setupWebViewClient();
        configureWebView();

        wechatShareButton.setOnClickListener(new WechatShareClickListener(this));
        momentsShareButton.setOnClickListener(new MomentsShareClickListener(this));
        weiboShareButton.setOnClickListener(new WeiboShareClickListener(this));

        // The loaded address carries a device=android query, while the shared and copied links use
        // the plain magazine address.
        webView.loadUrl("http://journal.example/articles/#/magazines/" + magazine.getObjectId() + "?device=android");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AVAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AVAnalytics.onPause(this);
    }

}
