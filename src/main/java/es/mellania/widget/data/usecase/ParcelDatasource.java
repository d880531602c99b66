package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import es.mellania.widget.data.network.api.ParcelApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a ParcelApi client beside crash reporting inherited from BaseCrashAdapter. The constructor
 * passes the reporter to the superclass, then throws when either argument is null.
 */
public final class ParcelDatasource extends BaseCrashAdapter {
    public final ParcelApi apiService;

    public ParcelDatasource(ParcelApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
