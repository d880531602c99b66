package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.network.api.ShipmentHistoryApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a ShipmentHistoryApi client beside crash reporting from BaseCrashAdapter. The constructor
 * forwards the reporter to the superclass, then throws if either argument is null.
 */
public final class ShipmentHistoryDatasource extends BaseCrashAdapter {
    public final ShipmentHistoryApi apiService;

    public ShipmentHistoryDatasource(ShipmentHistoryApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
