/*
 * Builds an OkHttp client through React Native's provider with InterceptorClient as factory, plugs
 * an in-memory java.net cookie jar into the client's container, then GETs each argument URL and
 * prints its status and cookies.
 */
package com.valdafen.ss2_react_sdk;

import com.facebook.react.modules.network.CookieJarContainer;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.net.CookieManager;

import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The React Native app's part: GETs each URL given, printing its status and cookies. */
public class Example {

    public static void main(String[] args) throws Exception {
        OkHttpClientProvider.setOkHttpClientFactory(new InterceptorClient());
        OkHttpClient client = OkHttpClientProvider.createClient();
        // The cast throws ClassCastException unless the factory's client uses a
        // CookieJarContainer.
        CookieJarContainer cookieJar = (CookieJarContainer) client.cookieJar();
        cookieJar.setCookieJar(new JavaNetCookieJar(new CookieManager()));
        for (String url : args) {
            // Try-with-resources closes each response, so its body is released before the next URL
            // is fetched.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                System.out.println(url + " " + response.code() + " " + cookieJar.loadForRequest(HttpUrl.get(url)));
            }
        }
        cookieJar.removeCookieJar();
    }
}
