/*
 * A thin read-only wrapper over an article's JSON, with getters for fixed keys and a full-article
 * link built from the base URL and the id.
 */
package com.calranex.app.model;

import com.calranex.app.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class Article {

    private JSONObject json;

    public Article() {
        json = new JSONObject();
    }

    public Article(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String get(String key) {
        // optString returns an empty string rather than null when the key is absent.
        return json.optString(key);
    }

    public String getId() {
        return get("_id");
    }

    public String getTitle() {
        return get("title");
    }

    public String getDescription() {
        return get("description");
    }

    public String getContent() {
        return get("content");
    }

    public String getUrl() {
        return get("url");
    }

    public String getFullArticleUrl() {
        // For example, id abc gives baseUrl + cfs/files/sources/abc. ArticleWebViewClient lets the
        // web view load URLs under this prefix in place.
        return ApiConfig.baseUrl + "cfs/files/sources/" + getId();
    }
}
