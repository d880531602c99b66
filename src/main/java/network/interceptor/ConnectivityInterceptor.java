package network.interceptor;

import android.net.NetworkInfo;

import c0.o.k;
import c0.t.b.n;

import e0.b0_2;
import e0.f0_2;
import e0.x_2;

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
public final class ConnectivityInterceptor implements x_2 {

    public final NetworkContext networkHandler;
    public final ErrorReporter crashLogger;

    public ConnectivityInterceptor(NetworkContext networkHandler, ErrorReporter crashLogger) {
        n.e(networkHandler, "networkHandler");
        n.e(crashLogger, "crashLogger");
        this.networkHandler = networkHandler;
        this.crashLogger = crashLogger;
    }

    @Override
    public f0_2 a(x_2.a_2 chain) throws IOException {
        n.e(chain, "chain");
        b0_2 request = chain.m();
        NetworkInfo activeNetworkInfo = ContextHelpers.getConnectivityManager(networkHandler.context).getActiveNetworkInfo();
        // No active network yields null, which is treated as disconnected.
        boolean isConn = activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;

        if (isConn) {
            try {
                // Timeouts and unknown hosts are reported and then rethrown unchanged, while every
                // other exception is wrapped below.
                return chain.a(request);
            } catch (SocketTimeoutException e) {
                n.e(request, "request");
                // The report is made before the rethrow, so the caller still receives the same
                // exception.
                crashLogger.report(e, k.K(new Pair("REQUEST_METHOD", request.c_3), new Pair("REQUEST_URL", String.valueOf(request.b)), new Pair("REQUEST_HEADERS", redactHeaders(request.d))));
                throw e;
            } catch (UnknownHostException e2) {
                n.e(request, "request");
                crashLogger.report(e2, k.K(new Pair("REQUEST_METHOD", request.c_3), new Pair("REQUEST_URL", String.valueOf(request.b)), new Pair("REQUEST_HEADERS", redactHeaders(request.d))));
                throw e2;
            } catch (Exception e3) {
                // Any other failure, runtime ones included, becomes an IOException that carries
                // only the message text; a null message gives "Network error null".
                IOException exception = new IOException("Network error " + e3.getMessage());
                n.e(request, "request");
                crashLogger.report(exception, k.K(new Pair("REQUEST_METHOD", request.c_3), new Pair("REQUEST_URL", String.valueOf(request.b)), new Pair("REQUEST_HEADERS", redactHeaders(request.d))));
                throw exception;
            }
        } else if (!isConn) {
            // Thrown before chain.a is called, so the request is never sent.
            NoConnectionException noConnectionException = new NoConnectionException(null, 1, null);
            n.e(request, "request");
            crashLogger.report(noConnectionException, k.K(new Pair("REQUEST_METHOD", request.c_3), new Pair("REQUEST_URL", String.valueOf(request.b)), new Pair("REQUEST_HEADERS", redactHeaders(request.d))));
            throw noConnectionException;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    // El valor de la cabecera Authorization no se envia al registro de errores
    private static String redactHeaders(Object headers) {
        // Case-insensitive and per line: "Authorization: Bearer xyz" becomes "Authorization:
        // <redacted>", keeping the name's original case.
        return String.valueOf(headers).replaceAll("(?im)^(authorization):.*$", "$1: <redacted>");
    }
}
