package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.network.api.OfficeFormApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an OfficeFormApi client with the crash reporter kept by BaseCrashAdapter. The constructor
 * forwards the reporter upward and throws if the API or reporter is null.
 */
public final class OfficeFormDatasource extends BaseCrashAdapter {
    public final OfficeFormApi apiService;

    public OfficeFormDatasource(OfficeFormApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
