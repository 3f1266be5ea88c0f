/*
 * Checks two things: that clients made by the InterceptorClient factory share saved cookies, and
 * how CookiesWrapper merges its own cookies with an app jar and what remains once that jar is
 * removed.
 */
package com.valdafen.ss2_react_sdk;

import static org.junit.Assert.assertEquals;

import com.facebook.react.modules.network.OkHttpClientProvider;

import java.net.CookieManager;
import java.util.Arrays;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;

public class JobsTest {

    @Test
    public void clientsShareCookies() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "job1=x"));
        server.enqueue(new MockResponse());
        OkHttpClientProvider.setOkHttpClientFactory(new InterceptorClient());
        // Each path gets a new client, so the cookie set on /a can reach /b only through storage
        // the clients share.
        for (String path : new String[] {"/a", "/b"}) {
            OkHttpClientProvider.createClient().newCall(new Request.Builder().url(server.url(path)).build()).execute().close();
        }
        // Discards the recorded /a request, so the next call returns the /b one.
        server.takeRequest();
        assertEquals("job1=x", server.takeRequest().getHeader("Cookie"));
    }

    @Test
    public void wrapperPutsSdkCookiesFirst() {
        CookiesWrapper wrapper = CookiesWrapper.getCookiesWrapper();
        HttpUrl url = HttpUrl.get("http://job2.test/");
        CookieJar app = new JavaNetCookieJar(new CookieManager());
        wrapper.setCookieJar(app);
        wrapper.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "a=1"), Cookie.parse(url, "b=1")));
        app.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "b=2"), Cookie.parse(url, "c=2")));
        // Expects 3, so the wrapper's save must also reach the app jar, where b=2 then replaces
        // b=1.
        assertEquals(3, app.loadForRequest(url).size());
        // The wrapper's cookies come first and the app's b=2 is left out. Only c=2 shows domain=,
        // because JavaNetCookieJar rebuilds cookies with an explicit domain.
        assertEquals("[a=1; path=/, b=1; path=/, c=2; domain=job2.test; path=/]", wrapper.loadForRequest(url).toString());
        wrapper.removeCookieJar();
        // With the app jar detached, only the wrapper's own a=1 and b=1 remain.
        assertEquals("[a=1; path=/, b=1; path=/]", wrapper.loadForRequest(url).toString());
    }
}
