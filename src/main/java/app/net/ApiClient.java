package app.net;

import android.content.Context;

import c0.t.b.n;

import e0.a0_2;
import e0.b0_2;
import e0.f0_2;
import e0.x_2;

import h0.z_2;

import app.log.Logger2;

import io.emma.android.model.internal.EMMAInAppResponse;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import y.g.d.j;
import y.g.d.k;
import y.g.d.l;
import y.g.d.u_2;
import y.g.d.w_2;
import y.g.d.z.w.m_2;
import y.g.d.z.w.o;
import y.g.d.z.w.p;

/**
 * Builds the tracker Retrofit service with 30 s timeouts, body-level logging and credential
 * headers.
 */
public class ApiClient {
    public final OperationService api;

    public ApiClient(Context context, String baseUrl, final String apiUser, final String apiKey) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.a_2() {
            @Override
            public void a(String s) {
                // Bodies are always logged by the interceptor, but lines are printed only when
                // Logger2.level is 2.
                if (s != null && Logger2.level == 2) {
                    Logger2.log(s);
                }
            }
        });
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        n.f(level, "level");
        loggingInterceptor.b = level;
        a0_2.a_2 httpClient = new a0_2.a_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // Two client timeouts are each set to 30 seconds.
        httpClient.d(30L, unit);
        httpClient.b(30L, unit);
        httpClient.a(loggingInterceptor);
        // Adds the API credentials as headers to every request
        x_2 authInterceptor = new x_2() {
            @Override
            public f0_2 a(x_2.a_2 chain) throws IOException {
                b0_2 request = chain.m();
                b0_2.a_2 requestBuilder = new b0_2.a_2(request);
                requestBuilder.c("apiUser", apiUser);
                requestBuilder.c("apiKey", apiKey);
                // Copies request.c_3 and request.e_3 back unchanged, so the rebuilt request
                // differs only by the two headers.
                requestBuilder.e(request.c_3, request.e_3);
                return chain.a(requestBuilder.a());
            }
        };
        n.f(authInterceptor, "interceptor");
        httpClient.d_4.add(authInterceptor);
        z_2.b retrofitBuilder = new z_2.b();
        k gsonBuilder = new k();
        InAppResponseDeserializer deserializer = new InAppResponseDeserializer();
        // Registers the deserializer for EMMAInAppResponse on the Gson builder
        boolean isAdapterType = deserializer instanceof u_2;
        boolean matchRawType = true;
        y.g.a.e.a_2.z(true);
        if (deserializer instanceof l) {
            gsonBuilder.d.put(EMMAInAppResponse.class, (l) deserializer);
        }
        y.g.d.a0.a_2 typeToken = new y.g.d.a0.a_2<>(EMMAInAppResponse.class);
        List<y.g.d.x_2> factories = gsonBuilder.e;
        // Exact-type matching holds only when typeToken.b equals typeToken.a, which is true for a
        // plain class like EMMAInAppResponse.
        boolean exactType = typeToken.b != typeToken.a ? false : matchRawType;
        factories.add(new m_2.c(deserializer, typeToken, exactType, null));
        if ((Object) deserializer instanceof w_2) {
            List<y.g.d.x_2> adapterFactories = gsonBuilder.e;
            y.g.d.a0.a_2 adapterToken = new y.g.d.a0.a_2<>(EMMAInAppResponse.class);
            w_2 adapter = (w_2) (Object) deserializer;
            w_2<Class> classAdapter = o.a;
            adapterFactories.add(new p(adapterToken, adapter));
        }
        // Same date pattern that InAppResponseDeserializer sets on its own Gson, so both parse
        // dates alike.
        gsonBuilder.h = "yyyy-MM-dd hh:mm:ss";
        j gson = gsonBuilder.a();
        h0.e0.a.a_2 converterFactory = new h0.e0.a.a_2(gson);
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.c(new a0_2(httpClient));
        // Built once; every call through api shares this client, its interceptors and its
        // converter.
        this.api = retrofitBuilder.b().b(OperationService.class);
    }
}
