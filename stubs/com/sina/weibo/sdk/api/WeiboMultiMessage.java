// Stand-in for the Weibo SDK's WeiboMultiMessage: a post of text and a web page.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public WebpageObject mediaObject;
}
