package es.mellania.widget.p2;

import app.common.result.Result2;
import app.common.result.StorageRepository;
import app.token.TokenRepository;
import arrow.core.Either;
import error.reporting.ErrorReporter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Test doubles shared by the P2 tests. */
final class Fakes {
    private Fakes() {
    }

    /** Runs a suspend call to its end. */
    static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
    }

    @SuppressWarnings("unchecked")
    static <T> T value(Object result) {
        return ((Result2.Success<T>) result).getValue();
    }

    /** Preferences in memory; keys in failing fail on every call. */
    static final class Storage implements StorageRepository {
        final Map<String, String> values = new HashMap<>();
        final Set<String> failing = new HashSet<>();

        private Result2<Exception, String> read(String key) {
            if (failing.contains(key)) return new Result2.Failure<>(new Exception(key));
            return new Result2.Success<>(values.getOrDefault(key, ""));
        }

        private Result2<Exception, String> write(String key, Object value) {
            if (failing.contains(key)) return new Result2.Failure<>(new Exception(key));
            values.put(key, String.valueOf(value));
            return new Result2.Success<>(key);
        }

        public Object putValue(String key, Object value, Continuation<? super Result2<? extends Exception, String>> c) { return write(key, value); }
        public Object loadValue(String key, Continuation<? super Result2<? extends Exception, String>> c) { return read(key); }
        public Result2<Exception, String> saveValue(String key, Object value) { return write(key, value); }
        public Result2<Exception, String> readString(String key) { return read(key); }
        public Result2<Exception, String> readRaw(String key) { return read(key); }
        public Object deleteValue(String key, Continuation<? super Result2<? extends Exception, String>> c) { values.remove(key); return new Result2.Success<>(key); }
        public <T> Result2<Exception, T> readWithFallback(String key, T value) { return new Result2.Success<>(value); }
        public <T> Result2<Exception, T> readWithDefault(String key, T value) { return new Result2.Success<>(value); }
        public Result2<Exception, String> putEncrypted(String key, String value) { return write(key, value); }
        public Result2<Exception, String> removeValue(String key) { values.remove(key); return new Result2.Success<>(key); }
    }

    static final class Token implements TokenRepository {
        final Result2<Exception, String> token;

        Token(Result2<Exception, String> token) {
            this.token = token;
        }

        public Either getToken() { return new Either.Right<>("tok"); }
        public Object fetchToken(Continuation<? super Result2<? extends Exception, String>> c) { return token; }
    }

    static final ErrorReporter NO_REPORTER = (t, keys) -> { };

    /** Retrofit whose HTTP answers (code, JSON body) come from answer; every request is kept. */
    static final class Backend {
        final List<Request> requests = new ArrayList<>();
        private final Function<Request, Object[]> answer;

        Backend(Function<Request, Object[]> answer) {
            this.answer = answer;
        }

        <T> T create(Class<T> api) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                requests.add(request);
                Object[] reply = answer.apply(request);
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code((Integer) reply[0])
                        .message("M" + reply[0]).body(ResponseBody.create((String) reply[1], MediaType.get("application/json"))).build();
            }).build();
            return new Retrofit.Builder().baseUrl("http://backend.test/").client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(api);
        }
    }
}
