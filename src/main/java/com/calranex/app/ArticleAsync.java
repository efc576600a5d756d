/*
 * Runs ArticleHttp.getArticlesA on a background thread with the params given at construction,
 * ignoring the execute arguments, then hands the result, which can be null, to the listener on the
 * main thread.
 */
package com.calranex.app;

import android.os.AsyncTask;

public class ArticleAsync extends AsyncTask<String,Void,ArticleHttpResponse> {

    private ArticleOnTaskCompleted listener;
    private ArticleHttpParams articleHttpParams;

    public ArticleAsync(ArticleOnTaskCompleted listener, ArticleHttpParams articleHttpParams){
        this.listener=listener;
        this.articleHttpParams=articleHttpParams;
    }

    @Override
    protected ArticleHttpResponse doInBackground(String... name) {
        return ArticleHttp.getArticlesA(articleHttpParams);
    }

    @Override
    protected void onPostExecute(ArticleHttpResponse result) {
        listener.onTaskCompleted(result);
    }
}
