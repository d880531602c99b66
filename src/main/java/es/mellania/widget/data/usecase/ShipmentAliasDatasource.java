package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import es.mellania.widget.data.network.api.ShipmentAliasApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a ShipmentAliasApi client and reports crashes through BaseCrashAdapter. The constructor
 * checks both arguments for null and also keeps the same reporter in its own field.
 */
public final class ShipmentAliasDatasource extends BaseCrashAdapter {
    public final ShipmentAliasApi apiService;
    /**
     * The same reporter instance that the constructor passed to the superclass.
     */
    public final ErrorReporter crashLogger;

    public ShipmentAliasDatasource(ShipmentAliasApi apiServices, ErrorReporter crashLogger2) {
        super(crashLogger2);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger2, "crashLogger");
        this.apiService = apiServices;
        this.crashLogger = crashLogger2;
    }
}
