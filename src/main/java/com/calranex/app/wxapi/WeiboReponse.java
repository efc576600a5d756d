/*
 * Posts a webpage card plus a text line to Weibo through the share API held by the application
 * object, then closes once Weibo replies. On creation it reads title, description and actionUrl
 * from the launching intent's extras and sends one request. With no extras it finishes at once.
 * Weibo's reply comes back as a new intent, which the share API turns into a call to onResponse;
 * that call records whether the user cancelled and finishes.
 */
package com.calranex.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.calranex.app.R;
import com.calranex.app.SeedApp;
import com.calranex.app.util.PrefsHelper;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboReponse extends Activity implements IWeiboHandler.Response {
	private IWeiboShareAPI shareApi;
	private boolean shareInProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareApi = ((SeedApp) this.getApplication()).getWeiboShareApi();
		shareInProgress = false;
		setContentView(R.layout.weibo_response_layout);
		findViewById(R.id.weibo_response_return).setOnClickListener(
				new ReturnClickListener(this));
		Bundle bundle = this.getIntent().getExtras();
		// Without extras there is nothing to share.
		if (bundle != null) {
			sendWeiboMessage(bundle);
		} else {
			this.finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.e("Weibo", "onNewIntent");
		super.onNewIntent(intent);
		// The share API parses the reply intent and calls back onResponse on this activity.
		shareApi.handleWeiboResponse(intent, this);
		finish();
	}

	private void sendWeiboMessage(Bundle bundle) {
		WebpageObject webpage = new WebpageObject();
		// A fresh GUID is generated for each share.
		webpage.identify = Utility.generateGUID();
		webpage.title = bundle.getString("title", "");
		webpage.description = bundle.getString("description", "");
		// The logo resource must be a bitmap drawable, or this cast throws.
		webpage.setThumbImage(((BitmapDrawable) getResources().getDrawable(
				R.drawable.seed_logo)).getBitmap());
		webpage.actionUrl = bundle.getString("actionUrl", "");
		webpage.defaultText = "Seed";
		WeiboMultiMessage message = new WeiboMultiMessage();
		// A missing title becomes an empty string, so the text is the hashtag line followed
		// directly by the mention.
		String content = "#Seed-发现不一般# \n"
				+ bundle.getString("title", "")
				+ "@DemoAccount";
		TextObject textObject = new TextObject();
		textObject.text = content;
		message.mediaObject = webpage;
		message.textObject = textObject;

		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The transaction ID is the current time in milliseconds, as a string.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = message;
		shareInProgress = true;
		shareApi.sendRequest(this, request);

	}

	@Override
	public void onResponse(BaseResponse baseResponse) {
		Log.e("Weibo", "onResponse");
		// The flag is reset before each reply, so a cancel from an earlier share does not carry
		// over; only errCode 1 sets it again.
		PrefsHelper.setValue(this, "shareMagazineCancelResult", "");
		// Code 0 shows the success toast, and every other code only finishes.
		switch (baseResponse.errCode) {
		case 0:
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			PrefsHelper.setValue(this, "shareMagazineCancelResult", "cancelled");
			break;
		default:
			break;
		}
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.e("Weibo", "onRestart");
	}

}
