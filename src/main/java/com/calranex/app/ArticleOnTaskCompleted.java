/*
 * Receives ArticleAsync results on the main thread; may be null.
 */
package com.calranex.app;

public interface ArticleOnTaskCompleted {
    void onTaskCompleted(ArticleHttpResponse articleHttpResponse);
}
