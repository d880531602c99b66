/*
 * Stands in for Retrofit service interfaces in the repository tests. A dynamic proxy turns each
 * interface method into a FakeCall holding the mapped Response, and the code under test reads it
 * through the blocking execute.
 */
package app.data.remote;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Map;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit service whose calls answer from a map by method name; a missing answer fails as I/O. */
final class FakeApi {

    /**
     * Lookup is by method name alone, so arguments are ignored and overloads share one answer; a
     * name absent from the map gives a null response.
     */
    static <S> S service(Class<S> type, Map<String, Response<?>> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> new FakeCall<>(answers.get(method.getName()))));
    }

    static <T> Response<T> error(int code, String json) {
        // Response.error requires a code of 400 or more; the JSON stays in the error body for the
        // error mappers to parse.
        return Response.error(code, ResponseBody.create(null, json));
    }

    private static final class FakeCall<T> implements Call<T> {
        private final Response<T> response;

        FakeCall(Response<T> response) {
            this.response = response;
        }

        @Override public Response<T> execute() throws IOException {
            if (response == null) throw new IOException("sin conexión");
            return response;
        }
        @Override public void enqueue(Callback<T> callback) { throw new UnsupportedOperationException(); }
        @Override public boolean isExecuted() { return false; }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
        /**
         * A clone shares the same Response, so a retried call gets the same answer.
         */
        @Override public Call<T> clone() { return new FakeCall<>(response); }
        @Override public Request request() { return new Request.Builder().url("http://127.0.0.1/").build(); }
        @Override public Timeout timeout() { return Timeout.NONE; }
    }

    private FakeApi() {
    }
}
