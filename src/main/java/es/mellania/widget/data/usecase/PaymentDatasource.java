package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.network.api.PaymentApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a PaymentApi client with crash reporting from BaseCrashAdapter. The reporter goes to the
 * superclass, then the constructor rejects a null API or reporter.
 */
public final class PaymentDatasource extends BaseCrashAdapter {
    public final PaymentApi apiService;

    public PaymentDatasource(PaymentApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
