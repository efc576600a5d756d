/*
 * Shows one article in a WebView. The article JSON comes from the launch intent. If its content is
 * exactly empty, the full article URL is loaded. Otherwise the stored HTML is rewritten so its
 * stylesheet and script point at bundled assets, then loaded against the local asset folder.
 * onCreate runs in a fixed order: find views, parse the article, record history and schedule a
 * delayed task, wire listeners, clients and settings, then load. The views holder and the article,
 * startTime, loading and saveOnExit fields are shared with helper listener and client classes that
 * receive this activity.
 */
package com.calranex.app.tabs.articleDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVUser;
import com.calranex.app.ApiConfig;
import com.calranex.app.R;
import com.calranex.app.model.Article;

import java.util.Date;

import org.json.JSONException;

public class WebViewActivity extends Activity {

	Article article;
	/**
	 * Reset to false before each load, both when the article is first read and in reloadArticle.
	 */
	Boolean loading = false;


	private Handler handler = new Handler();
	/**
	 * Posted three seconds after creation by recordHistory, and removed in onDestroy so it cannot
	 * run once the activity is gone.
	 */
	private final Runnable delayedTask = new SaveOnExitTask(this);
	private Boolean addToLocalHistory = false;
	Date startTime;
	/**
	 * Stays false unless changed elsewhere, so back normally exits without the extra record call.
	 */
	boolean saveOnExit = false;

    @SuppressLint("NewApi")
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_webview);
		// Must be assigned before the setup calls below, since each of them dereferences views.
		views = findViews();

        // Must come before recordHistory, which reads the article and addToLocalHistory set here.
        loadArticleFromIntent();
		recordHistory();

        setShareListeners(views);
        setWebClients(views);
		configureWebSettings(views);

		setCloseListeners(views);
		Button forward = new Button(this);
        forward.setOnClickListener(new ForwardClickListener(this));
        // Page scripts reach the bridge as the global object AndroidJsInterface.
        views.webView.addJavascriptInterface(new AndroidJsBridge(this), "AndroidJsInterface");

        Log.e("articleContent",article.getContent()+"a");

        // Only exactly empty content switches to the remote URL; any other content is treated as
        // HTML.
        if("".equals(article.getContent())){
            views.webView.loadUrl(article.getFullArticleUrl());
            Log.e("articleContent2","getFullArticleUrl");
        }else {
            Log.e("articleContent3","loadGetContent");
            String s = article.getContent();
            // make the stylesheet and script paths relative to the local asset base URL
            String cssLinkPattern = "<link rel=\"stylesheet\" type=\"text/css\" href=\".{0,50}styles/originaltext.css\">";
            String cssLink = "<link rel=\"stylesheet\" type=\"text/css\" href=\"styles/originaltext.css\">";
            String scriptTagPattern = "<script src=\".{0,50}scripts/reader.js\">";
            String scriptTag = "<script src=\"scripts/reader.js\">";
            String html = s.replaceAll(cssLinkPattern, cssLink).replaceAll(scriptTagPattern, scriptTag);
            // Relative paths in the HTML resolve inside the app's assets/www folder.
            views.webView.loadDataWithBaseURL("file:///android_asset/www/",html,"text/html", "UTF-8", "");
            Log.e("load","loadDataWithBaseUrl");
        }
        // Created last; this engine is stopped and shut down in onDestroy.
        tts = new TextToSpeech(this, new TtsInitListener(this));
	}

    ArticleViews views;
    /**
     * Each ID must exist in the article_webview layout, or the listener setters below get a null
     * view.
     */
    private ArticleViews findViews() {
        ArticleViews views = new ArticleViews();
        views.webView = (WebView)findViewById(R.id.webview);
        views.shareBar = (LinearLayout)findViewById(R.id.share_bar);
        views.momentsShare = (ImageView)findViewById(R.id.moments_share);
        views.wechatShare = (ImageView)findViewById(R.id.wechat_share);
        views.weiboShare = (ImageView)findViewById(R.id.weibo_share);
        views.linkShare = (ImageView) findViewById(R.id.link_share);
        views.loadFailView = (LinearLayout)findViewById(R.id.webview_initial_load_fail);
        views.closeButton = (ImageView)findViewById(R.id.webview_close);
        views.progressBar = (ProgressBar)findViewById(R.id.webview_progress_bar_horizontal);

        return views;
    }

    boolean ready;
    TextToSpeech tts;

    private void setShareListeners(ArticleViews views) {
        views.weiboShare.setOnClickListener(new WeiboShareListener(this));
        views.linkShare.setOnClickListener(new LinkShareListener(this));
        views.wechatShare.setOnClickListener(new WechatShareListener(this));
        views.momentsShare.setOnClickListener(new MomentsShareListener(this));
    }

    private void loadArticleFromIntent() {
        // Marks when the article was opened; onBackPressed passes it on when saveOnExit is set.
        this.startTime = new Date();
        this.loading = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                article = new Article(extras.getString("article"));
            } catch (JSONException e) {
                // On malformed JSON an empty Article stands in, so later code still has an object.
                article = new Article();
                e.printStackTrace();
            }
            // Bundle.getBoolean returns false when the key is absent, so history recording stays
            // off by default.
            addToLocalHistory = extras.getBoolean("doAddToLocalHistory");
        }
    }

    private void setWebClients(ArticleViews views) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is on only in debuggable builds. The static call
            // exists from API 19, hence the version guard.
            views.webView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        views.webView.setWebViewClient(new ArticleWebViewClient(this, views));
        views.webView.setWebChromeClient(new ArticleWebChromeClient(this, views));
    }

    private void setCloseListeners(ArticleViews views) {
        views.closeButton.setOnClickListener(new CloseClickListener(this));
        views.loadFailView.setOnClickListener(new RetryClickListener(this));
    }

    private void recordHistory() {
        // Records only for a logged-in user with the flag set; the delayed task below is scheduled
        // either way.
        if(addToLocalHistory && AVUser.getCurrentUser() != null) {
            ArticleShareHelper.record(this, article);
        }
        handler.postDelayed(delayedTask, 3000);
    }

    private void configureWebSettings(ArticleViews views) {
        WebSettings settings = views.webView.getSettings();

            // Replaces the whole default user-agent string rather than appending to it.
            settings.setUserAgentString("seedAppAndroid");

        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping before shutdown halts any speech in progress, then releases the engine.
        tts.stop();
        tts.shutdown();
        if (handler != null) {
            // Cancels the delayed task if the activity closes within three seconds.
            handler.removeCallbacks(delayedTask);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AVAnalytics.onPause(this);//统计时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        AVAnalytics.onResume(this);//统计时长
    }

    /**
     * Prepares a fresh attempt: hides the failure view, shows progress and loads the article's
     * URL.
     */
    final void reloadArticle() {
        this.loading = false;
        views.loadFailView.setVisibility(View.GONE);
        views.progressBar.setVisibility(View.VISIBLE);
        views.webView.loadUrl(article.getUrl());
    }

    @Override
    public void onBackPressed() {
        // With no WebView or no current URL, back falls through to normal handling. This also
        // avoids calling contains on null.
        if (views.webView == null) {
            super.onBackPressed();
            return;
        }
        if(views.webView.getUrl() == null){
            super.onBackPressed();
            return;
        }
        // After following a link into a page under the source-files path, with history behind it,
        // back returns to the earlier page instead of closing.
        if(views.webView.getUrl().contains(ApiConfig.baseUrl + "cfs/files/sources/")&& views.webView.canGoBack()){
            views.webView.goBack();
        } else if (!saveOnExit) {
            super.onBackPressed();
        } else {
            // Passes the open time and the article to the helper before finishing.
            ArticleShareHelper.record(startTime, article);
            super.onBackPressed();
        }
    }
}
