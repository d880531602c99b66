package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.network.api.MarkerApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a MarkerApi client with crash reporting from BaseCrashAdapter. Unlike its sibling classes,
 * the constructor takes the reporter first and the API second, and it rejects null for both.
 */
public final class MarkerDatasource extends BaseCrashAdapter {
    public final MarkerApi apiService;

    public MarkerDatasource(ErrorReporter crashLogger, MarkerApi apiServices) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        this.apiService = apiServices;
    }
}
