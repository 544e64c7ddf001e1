/*
 * Builds requests on top of execute, so each method returns at once and the result reaches the
 * listener later with the same actionId. The url helper joins serverUrl and path as plain text, so
 * one of the two must supply the slash between them.
 */
package com.android.base.lhr.okhttps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds the requests of the app: the server address, then the path, then each of urls as a
 * further path segment. GET and DELETE send the params in the query, POST as a form body.
 */
public class OkHttpActionHelper extends OkHttpActionBase {
    private final String serverUrl;

    public OkHttpActionHelper(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void get(int actionId, String path, HashMap<String, String> params, OnActionListener listener) {
        get(actionId, path, null, params, listener);
    }

    public void get(int actionId, String path, ArrayList<String> urls, HashMap<String, String> params, OnActionListener listener) {
        // E.g. path "/user", urls ["12"] and params {a=1} give serverUrl/user/12?a=1; each segment
        // is encoded, so a slash inside one stays part of it.
        execute(actionId, new Request.Builder().url(url(path, urls, params)).get().build(), listener);
    }

    public void post(int actionId, String path, HashMap<String, String> params, OnActionListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            // String.valueOf turns a null value into the text "null" instead of failing.
            for (Map.Entry<String, String> e : params.entrySet())
                body.add(e.getKey(), String.valueOf(e.getValue()));
        }
        // POST passes no urls or params to url, so its address has no extra segments and no query.
        execute(actionId, new Request.Builder().url(url(path, null, null)).post(body.build()).build(), listener);
    }

    public void delete(int actionId, String path, ArrayList<String> urls, HashMap<String, String> params, OnActionListener listener) {
        execute(actionId, new Request.Builder().url(url(path, urls, params)).delete().build(), listener);
    }

    private HttpUrl url(String path, ArrayList<String> urls, HashMap<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException when the joined text is not a valid http or
        // https URL, and it throws on the caller's thread, before execute runs.
        HttpUrl.Builder builder = HttpUrl.get(serverUrl + path).newBuilder();
        if (urls != null) {
            for (String segment : urls)
                builder.addPathSegment(segment);
        }
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet())
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        return builder.build();
    }
}
