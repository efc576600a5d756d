/*
 * Blocking HTTP fetches for article data, to be run off the main thread. getArticlesA, called from
 * ArticleAsync, builds a GET query from ArticleHttpParams and wraps the decoded body and status
 * code in an ArticleHttpResponse. getArticles reads a list endpoint line by line with
 * HttpURLConnection and parses each line as a JSON array.
 */
package com.calranex.app;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleHttp {

    public static String getArticles() {
        URL url;
        HttpURLConnection urlConnection = null;
        String result="";
        try {
            //Connect
            url = new URL("http://203.0.113.10:9002/api/trips");
            urlConnection = (HttpURLConnection) url.openConnection();

            BufferedReader rd = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            try {
                // The first line is skipped
                rd.readLine().toString();
                ArrayList<String> listItems = new ArrayList<String>();
                String line = "";
                // Each line after the first must be a whole JSON array of objects with a text
                // field; the first line that fails to parse ends the reading through the catch
                // below.
                while ((line = rd.readLine()) != null) {
                    JSONArray js = new JSONArray(line);
                    System.out.println(line);
                    for(int i = 0; i< js.length(); i++){
                        JSONObject jo = (JSONObject) js.get(i);
                        listItems.add(jo.getString("text"));
                    }
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        return result;
    }

    /**
     * A response of any status yields its body and status code, an IOException yields an empty
     * body with status 0, and a ClientProtocolException leaves the result null.
     */
    public static ArticleHttpResponse getArticlesA(ArticleHttpParams articleHttpParams){

        HttpClient httpclient = null;
        HttpGet httpget = null;
        HttpResponse httpResponse = null;

        String responseString = null;

        StringBuffer stringBuffer = new StringBuffer();
        ArticleHttpResponse articleHttpResponse = null;

        try {
                httpclient = new DefaultHttpClient();
                // Values are appended without URL encoding; id a, next b and category c give the
                // query limit=20&id=a&next=b&sourceType=c.
                httpget = new HttpGet("http://api.articles.example/items?limit=20&id="
                        + articleHttpParams.getArticleId() + "&next=" + articleHttpParams.getNext() + "&sourceType=" + articleHttpParams.getCategory());
                httpResponse = httpclient.execute(httpget);

                httpResponse.setHeader("Content-Type", "application/json; charset=UTF-8");

                // EntityUtils uses the charset the entity declares and falls back to UTF-8 only
                // when it declares none; the header set just above is on the received response and
                // does not change this.
                responseString = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");

                Log.w("Http Status Code: ", Integer.toString(httpResponse.getStatusLine().getStatusCode()));

                articleHttpResponse = new ArticleHttpResponse(responseString, httpResponse.getStatusLine().getStatusCode());

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                articleHttpResponse = new ArticleHttpResponse("", 0);
            }

            return articleHttpResponse;

        }
}
