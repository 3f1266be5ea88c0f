/* Stand-in for the maker's Android SDK interceptor, which can't be had: passes each request on unchanged. */
package com.valdafen.ss2_android_sdk.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ValdaFenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
