package com.valdafen.ss2_react_sdk;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.valdafen.ss2_android_sdk.core.ValdaFenInterceptor;

import okhttp3.OkHttpClient;

public class InterceptorClient implements OkHttpClientFactory {

    /**
     * Method To Add Interceptor Related To ValdaFen And Provide Instance of OkHttpClient
     */
    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        // Each call builds a new client, but all share one cookie wrapper, so cookies persist
        // across clients.
        return new OkHttpClient.Builder()
                .addInterceptor(new ValdaFenInterceptor())
                .cookieJar(CookiesWrapper.getCookiesWrapper()).build();
    }

}
