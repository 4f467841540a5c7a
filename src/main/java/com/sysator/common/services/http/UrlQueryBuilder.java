/*
 * Appends URL-encoded query parameters to a URL.
 */
package com.sysator.common.services.http;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public final class UrlQueryBuilder {
    @SuppressWarnings("WeakerAccess")
    public static String appendQuery(String url, Map<String, String> params) {
        List<NameValuePair> paramsList = new LinkedList<>();
        for(Map.Entry<String, String> pair : params.entrySet()) {
            // Null or empty values are dropped entirely rather than sent as "key=".
            if(TextUtils.isEmpty(pair.getValue())) continue;
            paramsList.add(new BasicNameValuePair(pair.getKey(), pair.getValue()));
        }
        final StringBuilder sb = new StringBuilder(url);
        // A "?" is added unless the URL already ends with one. E.g. "/s" with {q="a b", p=""}
        // becomes "/s?q=a+b", and a map of only empty values leaves "/s?".
        if(!url.endsWith("?")) {
            sb.append("?");
        }
        sb.append(URLEncodedUtils.format(paramsList, "utf-8"));
        return sb.toString();
    }
}
