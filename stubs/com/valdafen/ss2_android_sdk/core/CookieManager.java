/* Stand-in for the maker's Android SDK CookieManager, which can't be had: keeps cookies in memory. */
package com.valdafen.ss2_android_sdk.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManager implements CookieJar {

    private static final CookieManager instance = new CookieManager();
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static CookieManager provideCookieJar() {
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(cookie.name() + ";" + cookie.domain() + ";" + cookie.path(), cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        return cookies.values().stream()
                .filter(cookie -> cookie.matches(url) && cookie.expiresAt() > now)
                .collect(Collectors.toList());
    }
}
