/*
 * Supplies the doubles the other tests build on: a blocking bridge for suspend calls, casts that
 * unwrap Success and Right, an in-memory storage, a token repository and a Retrofit backend that
 * never opens a connection. Storage and Backend keep their state per instance, so each test object
 * starts clean. Backend records each request before asking its answer function, so a test can
 * inspect what was sent even when the answer is an error status.
 */
package es.mellania.widget.p2;

import app.common.result.Result2;
import app.common.result.StorageRepository;
import app.token.TokenRepository;
import arrow.core.Either;
import error.reporting.ErrorReporter;
import java.util.*;
import java.util.function.Function;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.*;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Test doubles and helpers shared by the tests. */
public final class Fakes {
    /**
     * Ignores every error and key it is given.
     */
    public static final ErrorReporter NO_REPORTER = (t, keys) -> { };

    /** Runs a suspend call to its end. */
    public static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking on an empty context runs the suspend call on the calling thread until it
        // finishes; the lambda receives the continuation that a Kotlin suspend function expects as
        // its last argument.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
    }

    /**
     * Unchecked cast: a Failure here makes the test fail with a ClassCastException rather than a
     * readable assertion, and right behaves the same for a Left.
     */
    public static <T> T value(Object result) {
        return ((Result2.Success<T>) result).getValue();
    }

    public static <T> T right(Object either) {
        return ((Either.Right<T>) either).getB();
    }

    /** Preferences in memory; keys in failing fail. */
    static final class Storage implements StorageRepository {
        final Map<String, String> values = new HashMap<>();
        final Set<String> failing = new HashSet<>();

        private Result2<Exception, String> read(String key) {
            // A missing key reads as an empty string rather than a failure; a key listed in
            // failing gives a Failure whose message is the key.
            return failing.contains(key) ? new Result2.Failure<>(new Exception(key)) : new Result2.Success<>(values.getOrDefault(key, ""));
        }

        private Result2<Exception, String> write(String key, Object value) {
            if (failing.contains(key)) return new Result2.Failure<>(new Exception(key));
            // Stores String.valueOf, so null becomes the text null; the Success carries the key,
            // not the stored value.
            values.put(key, String.valueOf(value));
            return new Result2.Success<>(key);
        }

        public Object putValue(String k, Object v, Continuation c) { return write(k, v); }
        public Object loadValue(String k, Continuation c) { return read(k); }
        public Result2<Exception, String> saveValue(String k, Object v) { return write(k, v); }
        public Result2<Exception, String> readString(String k) { return read(k); }
        public Result2<Exception, String> readRaw(String k) { return read(k); }
        /**
         * HashMap.remove gives the old value, or null when the key was absent.
         */
        public Object deleteValue(String k, Continuation c) { return new Result2.Success<>(values.remove(k)); }
        /**
         * Both fallback reads ignore stored values and return the value passed in.
         */
        public <T> Result2<Exception, T> readWithFallback(String k, T v) { return new Result2.Success<>(v); }
        public <T> Result2<Exception, T> readWithDefault(String k, T v) { return new Result2.Success<>(v); }
        public Result2<Exception, String> putEncrypted(String k, String v) { return write(k, v); }
        public Result2<Exception, String> removeValue(String k) { return new Result2.Success<>(values.remove(k)); }
    }

    public static TokenRepository token(Result2<Exception, String> token) {
        return new TokenRepository() {
            // getToken answers Right tok whatever result was given; only fetchToken returns the
            // given result, failure included.
            public Either getToken() { return new Either.Right<>("tok"); }
            public Object fetchToken(Continuation c) { return token; }
        };
    }

    /** Retrofit answered by answer {code, JSON}; keeps the requests. */
    static final class Backend {
        final List<Request> requests = new ArrayList<>();
        private final Function<Request, Object[]> answer;

        Backend(Function<Request, Object[]> answer) {
            this.answer = answer;
        }

        <T> T create(Class<T> api) {
            // The interceptor never calls proceed, so nothing leaves the process; each request is
            // recorded first and then answered with the status and JSON from answer.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                requests.add(chain.request());
                Object[] reply = answer.apply(chain.request());
                // OkHttp refuses to build a response without request, protocol, code and message,
                // so all four are set.
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code((Integer) reply[0])
                        .message("M").body(ResponseBody.create((String) reply[1], MediaType.get("application/json"))).build();
            }).build();
            // The base URL host is never contacted because the interceptor answers first; Gson
            // turns the JSON bodies into the API's types.
            return new Retrofit.Builder().baseUrl("http://backend.test/").client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(api);
        }
    }
}
