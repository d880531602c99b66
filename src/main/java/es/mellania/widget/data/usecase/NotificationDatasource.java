package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import es.mellania.widget.data.network.api.NotificationApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a NotificationApi client for a data source whose crash reporting lives in
 * BaseCrashAdapter. The reporter is passed to the superclass, then both arguments are checked
 * against null.
 */
public final class NotificationDatasource extends BaseCrashAdapter {
    public final NotificationApi apiService;

    public NotificationDatasource(NotificationApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
