package com.calranex.app;

/**
 * @description 定义常量类
 */
public class Constants {
	/**
	 * 分享到微信的APP_ID
	 */
	public static String APP_ID = "YOUR_WECHAT_APP_ID";
	
}
