/*
 * Shows one article in a WebView and lets the user share it. onCreate reads the article id, title
 * and description from the intent, builds a sharing URL and an in-app URL from the id, registers
 * the WeChat and Weibo APIs, shows a spinner and loads the in-app URL. The isError flag is shared
 * by the WebViewClient callbacks and retryLoad. It decides whether a finished load shows the page
 * and share bar or leaves the tappable error text in place. Any link followed inside the page
 * opens WebViewActivity2, and Weibo results come back through onNewIntent to onResponse.
 */
package com.calranex.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.Random;

public class WebViewActivity extends Activity implements IWeiboHandler.Response{

    WebView myWebView;
    ProgressDialog dialog;
    /**
     * Refers to this activity, so the anonymous listeners and the WebViewClient can use it as a
     * Context.
     */
    Activity activity = this;
    /**
     * Set by onReceivedError and cleared before each load; onPageFinished still fires after an
     * error, and this flag keeps it from showing the page.
     */
    Boolean isError = false;
    TextView networkErrorView;
    String articleId, articleUrl, articleUrlAndroid, articleTitle, articleDescription;
    ImageView weiboShareView, wechatShareView, momentsShareView, linkShareView;
    Bundle bundle;
    IWXAPI api;
    IWeiboShareAPI mWeiboShareAPI;
    LinearLayout shareBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = savedInstanceState;

        setContentView(R.layout.article_webview);

        //微信api声明
        api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);

        //微博api声明
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();

        //获得article数据
        Bundle extras = getIntent().getExtras();
        // Without extras the id, title and description stay null, and the URLs below end in the
        // text null.
        if (extras != null) {
            articleId = extras.getString("_id");
            articleTitle = extras.getString("title");
            articleDescription = extras.getString("description");
        }
        // articleUrl is what the share actions and the clipboard use; articleUrlAndroid is the
        // page loaded in this WebView.
        articleUrl = "http://articles.example/articles/#/articles/" + articleId;
        articleUrlAndroid = "http://articles.example/articles/#/android/" + articleId;

        //显示Loading dialog
        dialog = ProgressDialog.show(activity, null, null);
        // The dialog's content is replaced by a bare ProgressBar, so it shows only a spinner; it
        // stays up until the first load finishes or fails.
        dialog.setContentView(new ProgressBar(activity));

        //加载 WebView
        myWebView = (WebView) findViewById(R.id.webview);

        //分享图标声明
        momentsShareView = (ImageView) findViewById(R.id.moments_share);
        shareBar = (LinearLayout) findViewById(R.id.share_bar);
        linkShareView = (ImageView) findViewById(R.id.link_share);
        wechatShareView = (ImageView) findViewById(R.id.wechat_share);
        weiboShareView = (ImageView) findViewById(R.id.weibo_share);
        networkErrorView = (TextView) findViewById(R.id.network_error_text);

        //微博分享
        weiboShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWeiboShare();
            }
        });

        linkShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLinkShare();
            }
        });

        wechatShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWechatShare();
            }
        });

        momentsShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMomentsShare();
            }
        });

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Cached content is used whenever present, even if stale; the random clearCache after a
        // successful load is what eventually sends requests back to the network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //错误页面：点击重新加载
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation started from the page, whatever its url, opens WebViewActivity2
                // on this article's source file, and returning true keeps this WebView on the
                // article. Loads started by loadUrl do not pass through here.
                Intent intent = new Intent(activity.getApplication(), WebViewActivity2.class);
                intent.putExtra("articleUrl", "http://api.articles.example/cfs/files/sources/"+articleId);
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                dialog.hide();
                // dismiss removes the dialog, and the error text, which can be tapped to retry,
                // replaces the WebView.
                dialog.dismiss();
                myWebView.setVisibility(View.GONE);
                networkErrorView.setVisibility(View.VISIBLE);
                isError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a load without error hides the spinner, shows the page and reveals the
                // share bar, which stays hidden until then.
                if (isError == false) {
                    dialog.hide();
                    dialog.dismiss();
                    networkErrorView.setVisibility(View.GONE);
                    myWebView.setVisibility(View.VISIBLE);
                    shareBar.setVisibility(View.VISIBLE);

                    //Reset the cache
                    Random r = new Random();
                    // nextInt(20) gives 0 to 19, so about one successful load in twenty clears the
                    // cache, disk files included.
                    int resetCache = r.nextInt(20);
                    if (resetCache == 0) {
                        myWebView.clearCache(true);
                    }
                }
            }

        });

        isError = false;
        myWebView.loadUrl(articleUrlAndroid);

        // The check only warns: the load above has already started, and a failure surfaces through
        // onReceivedError.
        if (!isNetworkAvailable()) {
            Toast.makeText(activity, "没有网路", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the flag before reloading so the next onPageFinished can show the page; the new
     * dialog replaces the one dismissed on error.
     */
    private void retryLoad() {
        isError = false;
        networkErrorView.setVisibility(View.GONE);
        dialog = ProgressDialog.show(activity, null, null);
        dialog.setContentView(new ProgressBar(activity));
        myWebView.loadUrl(articleUrlAndroid);
    }

    @Override
    public void onBackPressed() {
        // Goes back inside the WebView only when it is showing a source file; otherwise the
        // activity closes as usual.
        if (myWebView.getUrl().startsWith("http://api.articles.example/cfs/files/sources/")) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void doLinkShare() {
        // Copies the sharing URL, not the in-app one, as plain text and confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Article Url", articleUrl);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "已经将文章的链接复制到您的剪贴板", Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the article to WeChat Moments (the timeline scene) as a webpage with title,
     * description and the app logo as thumbnail. doWechatShare differs only in sending to a chat
     * session. The cast needs the logo drawable to be a BitmapDrawable.
     */
    private void doMomentsShare() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = articleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = articleTitle;
        msg.description = articleDescription;
        Drawable drawable = activity.getResources().getDrawable(R.drawable.seed_logo);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private void doWechatShare() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = articleUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = articleTitle;
        msg.description = articleDescription;
        Drawable drawable = activity.getResources().getDrawable(R.drawable.seed_logo);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private void doWeiboShare() {
        // 1. 初始化微博的分享消息
        WebpageObject mediaObject = new WebpageObject();
        // Each Weibo media object carries its own identifier, generated fresh for every share.
        mediaObject.identify = Utility.generateGUID();

        mediaObject.title = articleTitle;
        mediaObject.description = articleDescription;
        Drawable drawable = activity.getResources().getDrawable(R.drawable.seed_logo);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = articleUrl;
        mediaObject.defaultText = "Webpage 默认文案 Some default Text";

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // The post text is a hashtag line followed by the title, with the account mention appended
        // directly after it.
        String weiboArticleTitle = "#Seed-发现不一般# \n"+articleTitle+"@SampleAccount";
        TextObject textObject = new TextObject();
        textObject.text = weiboArticleTitle;

        weiboMessage.mediaObject = mediaObject;
        weiboMessage.textObject = textObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        mWeiboShareAPI.sendRequest(activity, request);
    }

    /**
     * Builds a per-request transaction tag: type webpage at 1234 ms gives webpage1234, while a
     * null type gives just the milliseconds.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here also covers a dialog that is still showing, so the activity does not
        // close with a leaked window.
        dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The Weibo client returns its result as a new intent to this activity, and
        // handleWeiboResponse passes it on to onResponse.
        super.onNewIntent(intent);
        Log.w("WEIBO", "OnNewIntent");
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        Log.w("WEIBO ERROR MSG: ", baseResp.errMsg);
        // Only codes 0, 1 and 2 get a second log line; any other code logs just the message above.
        switch (baseResp.errCode) {
            case 0: // ok
                Log.w("WEIBO", "WEIBO OK");
                break;
            case 1: // cancel
                Log.w("WEIBO", "WEIBO CANCEL");
                break;
            case 2: // fail
                Log.w("WEIBO", "WEIBO CANCEL");
                break;
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // True only when there is an active network and it is connected; with no active network
        // the info is null, which gives false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
