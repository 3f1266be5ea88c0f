/*
 * Joins cookie storage from an optional, externally attached CookieJar with the SDK's
 * CookieManager behind one shared instance. Response cookies are saved to both stores; a request
 * loads from both and merges the lists, so a name that both stores hold is sent once, with the
 * CookieManager's cookie. setCookieJar and removeCookieJar swap the attached jar, which is read on
 * every save and load.
 */
package com.valdafen.ss2_react_sdk;

import com.facebook.react.modules.network.CookieJarContainer;
import com.valdafen.ss2_android_sdk.core.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesWrapper implements CookieJarContainer {

    private static CookiesWrapper myInstance = new CookiesWrapper();
    /**
     * Null means no attached jar; saves and loads then use only the CookieManager.
     */
    private CookieJar anotherCookieJar = null;
    private CookieManager cookieManager = CookieManager.provideCookieJar();

    public static CookiesWrapper getCookiesWrapper() {
        return myInstance;
    }

    private CookiesWrapper() {

    }

    @Override
    public void setCookieJar(CookieJar cookieJar) {
        anotherCookieJar = cookieJar;
    }

    @Override
    public void removeCookieJar() {
        anotherCookieJar = null;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        if (anotherCookieJar != null) {
            anotherCookieJar.saveFromResponse(url, cookies);
        }

       cookieManager.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // An empty default lets the merge run unchanged when no jar is attached.
        List<Cookie> anotherCookieList = Collections.emptyList();
        if (anotherCookieJar != null) {
            anotherCookieList = anotherCookieJar.loadForRequest(url);
        }

        List<Cookie> cookieList = cookieManager.loadForRequest(url);

        return mergeCookies(anotherCookieList, cookieList);
    }

    /**
     * If another CookieJar is also set, then merge both the lists with precedence
     * to the SDK CookieManager's list
     * @param anotherCookieList : cookies from the externally set CookieJar
     * @param cookieList : cookies from the SDK CookieManager
     * @return cookies with unique names
     */
    private List<Cookie> mergeCookies(List<Cookie> anotherCookieList, List<Cookie> cookieList) {

        List<Cookie> uniqueCookies = new ArrayList<>();
        Map<String, Cookie> cookieMap = new HashMap<>();

        // SDK cookies go first, and all of them are kept, even repeats within this list. For
        // example, SDK [session=a] and attached [session=b, theme=dark] give [session=a,
        // theme=dark].
        for (Cookie cookie : cookieList) {
            cookieMap.put(cookie.name(), cookie);
            uniqueCookies.add(cookie);
        }

        for (Cookie cookie: anotherCookieList) {
            if (!cookieMap.containsKey(cookie.name())) {
                uniqueCookies.add(cookie);
            }
        }

        return uniqueCookies;
    }
}
