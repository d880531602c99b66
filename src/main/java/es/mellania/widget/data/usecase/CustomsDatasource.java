/*
 * Pairs a CustomsApi client with the crash reporter held by BaseCrashAdapter. The reporter goes to
 * the superclass first, then each argument is checked for null.
 */
package es.mellania.widget.data.usecase;

import es.mellania.widget.data.crash.adapter.BaseCrashAdapter;
import app.network.api.CustomsApi;
import error.reporting.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

public final class CustomsDatasource extends BaseCrashAdapter {
    public final CustomsApi apiService;

    public CustomsDatasource(CustomsApi apiServices, ErrorReporter crashLogger) {
        super(crashLogger);
        Intrinsics.checkNotNullParameter(apiServices, "apiService");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        this.apiService = apiServices;
    }
}
