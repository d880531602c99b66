/*
 * Stores a DocumentApi client for a data source that reports through BaseCrashAdapter. The
 * constructor passes the reporter up, then throws on a null API or reporter.
 */
package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.network.api.DocumentApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentDatasource extends BaseCrashAdapter {
    public final DocumentApi apiService;

    public DocumentDatasource(DocumentApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
