/*
 * Builds Retrofit API proxies on one lazily created client, whose interceptor rewrites requests
 * for HOST. CircleApi's endpoints use absolute URLs on HOST, so they all pass through that
 * interceptor. Requests to any other host go out untouched and without the userid header.
 */
package com.dalretec.modellib.net;

import com.dalretec.modellib.biz.UserBiz;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API interfaces on one OkHttp client. Requests to the API host carry the signed-in
 * user's id; when the system property api.url is set, they go to that address instead.
 */
public class ApiGenerator {
    public static final String HOST = "api.service.example";

    private static Retrofit retrofit;

    public static synchronized <T> T createApi(Class<T> api) {
        // Built once under the method's lock and reused by every later call.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiGenerator::toApiHost).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://" + HOST + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(api);
    }

    static Response toApiHost(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!HOST.equals(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        String apiUrl = System.getProperty("api.url");
        if (apiUrl != null) {
            HttpUrl to = HttpUrl.get(apiUrl);
            // Only the scheme, host and port change, and the path is kept. For example, with
            // api.url set to an http URL on port 8080, a circle/list.php call goes over http to
            // that host and port, still at circle/list.php. HttpUrl.get rejects any value that is
            // not a full http or https URL.
            url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        return chain.proceed(request.newBuilder().url(url)
                .header("userid", UserBiz.getUserInfo().userid).build());
    }
}
