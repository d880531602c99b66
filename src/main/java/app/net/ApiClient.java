/*
 * Builds the Retrofit service for the tracker API from an OkHttp client and a Gson converter. The
 * client has 30-second read and connect timeouts, a logging interceptor and a credential
 * interceptor. The converter registers InAppResponseDeserializer and a fixed date pattern. The
 * constructor does all the work and stores the result in api, so each instance builds its own
 * client.
 */
package app.net;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import retrofit2.Retrofit;

import app.log.Logger2;

import io.emma.android.model.internal.EMMAInAppResponse;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Retrofit-generated OperationService implementation; every call through it passes both
     * interceptors and the Gson converter set up below.
     */
    public final OperationService api;

    public ApiClient(Context context, String baseUrl, final String apiUser, final String apiKey) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                // Lines are written only when Logger2.logLevel is 2; at any other level the
                // interceptor still runs but its output is dropped.
                if (s != null && Logger2.logLevel == 2) {
                    Logger2.log(s);
                }
            }
        });
        // BODY level logs the headers and the full request and response bodies.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        Intrinsics.checkParameterIsNotNull(level, "level");
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClient.readTimeout(30L, unit);
        httpClient.connectTimeout(30L, unit);
        // Application interceptors run in the order they are added, so this one sees each request
        // before the credential headers exist, and its output never contains them; adding it after
        // authInterceptor would log them.
        httpClient.addInterceptor(loggingInterceptor);
        // Adds the API credentials as headers to every request
        Interceptor authInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // header() replaces any existing header with the same name rather than adding a
                // second value.
                requestBuilder.header("apiUser", apiUser);
                requestBuilder.header("apiKey", apiKey);
                // Keeps the original method and body, so POST bodies pass through unchanged.
                requestBuilder.method(request.method(), request.body());
                return chain.proceed(requestBuilder.build());
            }
        };
        Intrinsics.checkParameterIsNotNull(authInterceptor, "interceptor");
        httpClient.addInterceptor(authInterceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        GsonBuilder gsonBuilder = new GsonBuilder();
        InAppResponseDeserializer deserializer = new InAppResponseDeserializer();
        // Registers the deserializer for EMMAInAppResponse on the Gson builder
        gsonBuilder.registerTypeAdapter(EMMAInAppResponse.class, deserializer);
        // Date pattern with a 24-hour hour field, matching the dates the server sends.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gsonBuilder.create();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(httpClient.build());
        this.api = retrofitBuilder.build().create(OperationService.class);
    }
}
