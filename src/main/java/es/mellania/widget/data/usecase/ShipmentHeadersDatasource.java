package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.widget.core.data.network.api.ShipmentHeaders;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a ShipmentHeaders client and reports crashes through BaseCrashAdapter. The constructor
 * rejects null arguments and also keeps the reporter in its own field.
 */
public final class ShipmentHeadersDatasource extends BaseCrashAdapter {
    public final ShipmentHeaders apiService;
    /**
     * The same reporter instance that the constructor passed to the superclass.
     */
    public final ErrorReporter crashLogger;

    public ShipmentHeadersDatasource(ShipmentHeaders apiServices, ErrorReporter crashLogger2) {
        super(crashLogger2);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger2, "crashLogger");
        this.apiService = apiServices;
        this.crashLogger = crashLogger2;
    }
}
