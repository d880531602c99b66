/*
 * Guards each OkHttp request with a connectivity check and normalizes failures. With no connection
 * it throws NoConnectionException without sending anything. Otherwise it proceeds and turns every
 * failure into an IOException.
 */
package app.network.interceptor;

import app.logging.CrashLogger;
import app.network.handler.NetworkHandler;
import app.ui.helpers.UiHelpers;

import com.quadevio.android.core.data.commons.network.interceptor.NoConnectionException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import v.a0.f;

public final class NetworkInterceptor implements Interceptor {
    public final CrashLogger crashLogger;
    public final NetworkHandler networkHandler;

    public NetworkInterceptor(NetworkHandler networkHandler, CrashLogger crashLogger) {
        Intrinsics.checkNotNullParameter(networkHandler, "networkHandler");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.networkHandler = networkHandler;
        this.crashLogger = crashLogger;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        boolean connected = this.networkHandler.isConnected();
        if (connected) {
            // Each failure is reported to the crash logger together with the request details.
            try {
                return chain.proceed(request);
            } catch (SocketTimeoutException e) {
                // Timeouts and unknown hosts keep their own type when rethrown, since both already
                // extend IOException.
                f.G(this.crashLogger, e, f.K(request), null, 4, null);
                throw e;
            } catch (UnknownHostException e) {
                f.G(this.crashLogger, e, f.K(request), null, 4, null);
                throw e;
            } catch (Exception e) {
                // Any other exception, including other IOExceptions and runtime errors, becomes a
                // plain IOException. Its message is "Network error " followed by the original
                // message; for example, a failure with message reset becomes Network error reset.
                IOException ioException = new IOException(UiHelpers.newBuilderWith("Network error ").append(e.getMessage()).toString());
                f.G(this.crashLogger, ioException, f.K(request), null, 4, null);
                throw ioException;
            }
        } else if (!connected) {
            // The disconnected path is reported the same way as the failures above, before the
            // request ever reaches the network.
            NoConnectionException noConnectionException = new NoConnectionException(null, 1, null);
            f.G(this.crashLogger, noConnectionException, f.K(request), null, 4, null);
            throw noConnectionException;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
