package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.network.api.PrerecordCodesApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a PrerecordCodesApi client for a data source that reports crashes through
 * BaseCrashAdapter. The constructor forwards the reporter and then throws if either argument is
 * null.
 */
public final class PrerecordCodesDatasource extends BaseCrashAdapter {
    public final PrerecordCodesApi apiService;

    public PrerecordCodesDatasource(PrerecordCodesApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
