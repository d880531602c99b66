/*
 * Gates each OkHttp call on the device's active network, looked up through the ConnectivityManager
 * for the shared NetworkContext's Context. With no connected network it reports
 * NoConnectionException and throws it without sending. Otherwise it proceeds down the chain.
 * Timeout and unknown-host failures are reported and rethrown unchanged, and any other Exception
 * is reported and thrown as an IOException. Each report carries the request method, URL and
 * headers, with the headers passed through redactHeaders first.
 */
package network.interceptor;

import android.net.NetworkInfo;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import es.mellania.widget.data.base.network.interceptor.NoConnectionException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.helpers.ContextHelpers;
import error.reporting.ErrorReporter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import network.context.NetworkContext;

/**
 * Interceptor para los casos en que no haya conexion de red
 */
public final class ConnectivityInterceptor implements Interceptor {

    public final NetworkContext networkHandler;
    public final ErrorReporter crashLogger;

    public ConnectivityInterceptor(NetworkContext networkHandler, ErrorReporter crashLogger) {
        Intrinsics.checkNotNullParameter(networkHandler, "networkHandler");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.networkHandler = networkHandler;
        this.crashLogger = crashLogger;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        NetworkInfo activeNetworkInfo = ContextHelpers.getConnectivityManager(networkHandler.context).getActiveNetworkInfo();
        // A null active network counts as disconnected, the same as a network that exists but is
        // not connected.
        boolean isConn = activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;

        if (isConn) {
            // The two specific catches must stay before the generic one; otherwise those
            // IOExceptions would be caught as Exception and rewrapped, losing their type.
            try {
                return chain.proceed(request);
            } catch (SocketTimeoutException e) {
                Intrinsics.checkNotNullParameter(request, "request");
                crashLogger.report(e, MapsKt.mapOf(new Pair("REQUEST_METHOD", request.method()), new Pair("REQUEST_URL", String.valueOf(request.url())), new Pair("REQUEST_HEADERS", redactHeaders(request.headers()))));
                throw e;
            } catch (UnknownHostException e2) {
                Intrinsics.checkNotNullParameter(request, "request");
                crashLogger.report(e2, MapsKt.mapOf(new Pair("REQUEST_METHOD", request.method()), new Pair("REQUEST_URL", String.valueOf(request.url())), new Pair("REQUEST_HEADERS", redactHeaders(request.headers()))));
                throw e2;
            } catch (Exception e3) {
                // Any other failure from proceed, runtime exceptions included, is turned into an
                // IOException whose message is prefixed, giving for example "Network error null"
                // when the cause has no message.
                IOException exception = new IOException("Network error " + e3.getMessage());
                Intrinsics.checkNotNullParameter(request, "request");
                crashLogger.report(exception, MapsKt.mapOf(new Pair("REQUEST_METHOD", request.method()), new Pair("REQUEST_URL", String.valueOf(request.url())), new Pair("REQUEST_HEADERS", redactHeaders(request.headers()))));
                throw exception;
            }
        } else if (!isConn) {
            // Thrown before chain.proceed is called, so the request is never sent.
            NoConnectionException noConnectionException = new NoConnectionException();
            Intrinsics.checkNotNullParameter(request, "request");
            crashLogger.report(noConnectionException, MapsKt.mapOf(new Pair("REQUEST_METHOD", request.method()), new Pair("REQUEST_URL", String.valueOf(request.url())), new Pair("REQUEST_HEADERS", redactHeaders(request.headers()))));
            throw noConnectionException;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    // El valor de la cabecera Authorization no se envia al registro de errores
    private static String redactHeaders(Object headers) {
        // A case-insensitive, multiline match replaces every header line whose name is
        // authorization; "Authorization: Bearer abc" becomes "Authorization: <redacted>", and
        // other lines are kept.
        return String.valueOf(headers).replaceAll("(?im)^(authorization):.*$", "$1: <redacted>");
    }
}
