package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import es.mellania.widget.data.network.api.ShipmentDataApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a ShipmentDataApi client with crash reporting inherited from BaseCrashAdapter. The
 * reporter is handed to the superclass, then the constructor throws if either argument is null.
 */
public final class ShipmentDataDatasource extends BaseCrashAdapter {
    public final ShipmentDataApi apiService;

    public ShipmentDataDatasource(ShipmentDataApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
