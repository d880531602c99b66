package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import es.mellania.widget.data.network.api.ShipmentOfficeApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a ShipmentOfficeApi client with crash reporting inherited from BaseCrashAdapter. The
 * reporter goes to the superclass, then both arguments are checked against null.
 */
public final class ShipmentOfficeDatasource extends BaseCrashAdapter {
    public final ShipmentOfficeApi apiService;

    public ShipmentOfficeDatasource(ShipmentOfficeApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
