/*
 * Base OkHttp interceptor whose subclasses supply a header map. The map is requested again for
 * every request and copied onto a rebuilt copy of the outgoing request before the chain continues.
 */
package app.network.interceptor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HeaderInterceptor2 implements Interceptor {
    public abstract Map<String, String> headers();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder newBuilder = new Request.Builder(request);
        Iterator<Map.Entry<String, String>> it = headers().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            // header replaces any existing values with that name, so a map entry overrides a
            // header already on the request instead of adding a second one.
            newBuilder.header(entry.getKey(), entry.getValue());
        }
        // Keeps the original method and body on the rebuilt request.
        String method = request.method();
        RequestBody body = request.body();
        newBuilder.method(method, body);
        return chain.proceed(newBuilder.build());
    }
}
