/*
 * Builds a magazine page from the articles saved in preferences. Each cached entry is reduced to
 * the fields the page uses, then wrapped with the current username and the magazine's index. That
 * JSON goes to MagazineWebViewClient along with the page load. The page calls back through the
 * "android" interface with a title, which puts the user and title on the magazine object and saves
 * it in the background. Share, delete and dialog listeners receive this activity and share its
 * flags and the preference keys reset in onCreate.
 */
package com.calranex.app.tabs.createMagazine;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.calranex.app.R;
import com.calranex.app.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MagazineActivity extends Activity {
	WebView webView;
	private ImageView wechatShareButton;
	private ImageView momentsShareButton;
	private ImageView weiboShareButton;
	TextView deleteButton;
	AVObject magazine;
	boolean sharing;
	Activity activity = this;
	boolean shared = false;
	AlertDialog dialog;
	boolean saving;
	private String magazineTitle;
	int articleCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent must carry extras holding a parcelable AVObject under "createdMagazine". Its
		// index is read below and the same object is saved later.
		magazine = getIntent().getExtras().<AVObject>getParcelable("createdMagazine");
		// Cleared so a cancel left by an earlier share cannot change this screen's back handling.
		PrefsHelper.setValue(this, "shareMagazineCancelResult", "");
		this.sharing = false;
        this.saving = false;

		// set content view
		setContentView(R.layout.magazine_webview);

		// initialize views
		webView = (WebView)findViewById(R.id.magazine_webview);
		wechatShareButton = (ImageView)findViewById(R.id.magazine_wechat_share);
		momentsShareButton = (ImageView)findViewById(R.id.magazine_moments_share);
		weiboShareButton = (ImageView)findViewById(R.id.magazine_weibo_share);
        deleteButton = (TextView)findViewById(R.id.magazine_delete);

        // set listeners
        deleteButton.setOnClickListener(new MagazineDeleteListener(this));
        wechatShareButton.setOnClickListener(new MagazineWechatShareListener(this));
		momentsShareButton.setOnClickListener(new MagazineMomentsShareListener(this));
		weiboShareButton.setOnClickListener(new MagazineWeiboShareListener(this));

		WebSettings settings = webView.getSettings();
		settings.setUserAgentString("seedAppAndroid");
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// Exposes this activity to page scripts as the global object android. On API 17 and later
		// only the @JavascriptInterface method onData is callable.
		webView.addJavascriptInterface(this, "android");

		// pull up list
		List<JSONObject> cachedArticles = PrefsHelper.getSavedArticles(this);
		// Counted before conversion, so it equals the number of entries put into articles.
		articleCount = cachedArticles.size();

		List<JSONObject> articles = new ArrayList();
		for(int i = 0; i < cachedArticles.size(); i++) {
			JSONObject article = new JSONObject();
			JSONObject cachedArticle = cachedArticles.get(i);
			// Keys are renamed for the page, for example detail becomes description and articleId
			// becomes _id. Every value is read as a string.
			article.put("title", cachedArticle.getString("title"));
			article.put("description", cachedArticle.getString("detail"));
			article.put("_id", cachedArticle.getString("articleId"));
			article.put("sourceType", cachedArticle.getString("sourceType"));
			article.put("imageUrl", cachedArticle.getString("imageUrl"));
			article.put("orgH", cachedArticle.getString("orgH"));
			article.put("orgW", cachedArticle.getString("orgW"));
			article.put("linkDomain", cachedArticle.getString("linkDomain"));
			article.put("pubDate", cachedArticle.getString("pubDate"));
			articles.add(article);
		}
		JSONObject magazineJson = new JSONObject();
		// A logged-in user is required here, as getCurrentUser is dereferenced directly.
		magazineJson.put("username", AVUser.getCurrentUser().getUsername());
		magazineJson.put("index", magazine.getString("index"));
		magazineJson.put("articles", articles);

		// The JSON is handed to the client, not to the page, before loading starts.
		webView.setWebViewClient(new MagazineWebViewClient(this, magazineJson));
		webView.loadUrl("https://reader.example/articles/#/magazines");

        // Sets shareActivity to "magazine" and clears the previous shareActivityResult before any
        // share begins.
        PrefsHelper.setValue(this, "shareActivity", "magazine");
        PrefsHelper.setValue(this, "shareActivityResult", "");
    }

	@JavascriptInterface
	public void onData(String json) {
		// The argument is stored as the title unchanged, with no parsing. JavaScript interface
		// calls arrive off the UI thread.
		magazineTitle = json;
		saveMagazine();
	}

	private void saveMagazine() {
		magazine.put("user", AVUser.getCurrentUser());
		magazine.put("title", magazineTitle);
		// The save runs asynchronously, and MagazineSaveCallback receives this activity for the
		// result.
		magazine.saveInBackground(new MagazineSaveCallback(this));
	}

    /**
     * The message says the magazine is saved automatically after sharing and asks whether to exit
     * without saving. The options are Back (bold) and Delete. The dialog is kept in a field
     * reachable by the listeners, which receive this activity.
     */
    final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_generic, null);
        builder.setView(view);
        TextView dialogMessage = (TextView)view.findViewById(R.id.dialog_message);
        dialogMessage.setText("分享后将自动保存，不保存就退出吗？");
        TextView dialogText1 = (TextView)view.findViewById(R.id.dialog_text_1);
        dialogText1.setText("返回");
        dialogText1.setVisibility(View.VISIBLE);
        TextView dialogText2 = (TextView)view.findViewById(R.id.dialog_text_2);
        dialogText2.setText("删除");
        dialogText1.setTypeface(dialogText1.getTypeface(), Typeface.BOLD);
        dialogText2.setVisibility(View.VISIBLE);
        dialogText2.setOnClickListener(new DeleteConfirmListener(this));
        dialogText1.setOnClickListener(new ReturnClickListener(this));
        dialog = builder.create();
        dialog.show();
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the cancel result again so the next magazine screen starts fresh.
		PrefsHelper.setValue(this, "shareMagazineCancelResult", "");
	}

    final String buildMagazineName(){
        Date date = new Date();
        // The pattern gives a zero-padded year, month and day, each followed by its Chinese unit
        // character. This is appended after the username and " Daily/".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String datePre = sdf.format(date);
        return AVUser.getCurrentUser().getUsername() + " Daily/" + datePre;
    }

    @Override
    public void onBackPressed() {
        // WebView history comes first. A direct exit needs shared to be true and no "cancelled"
        // result; with shared true but the preference set to "cancelled", the dialog still
        // appears.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (shared && !"cancelled".equals(PrefsHelper.getValue(this, "shareMagazineCancelResult"))) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

	@Override
	protected void onPause() {
		super.onPause();
		AVAnalytics.onPause(this);//统计时长
	}

	@Override
	public void onResume() {
		// Unlike onPause, the analytics call here runs before the superclass method.
		AVAnalytics.onResume(this);
		super.onResume();
	}


}
