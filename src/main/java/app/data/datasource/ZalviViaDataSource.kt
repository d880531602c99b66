/*
 * Pairs ZalviViaApiService, exposed to Java as a public field, with a BaseCrashAdapter on the
 * reporter.
 */
package app.data.datasource

import app.shared.core.data.service.ZalviViaApiService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class ZalviViaDataSource(@JvmField val apiService: ZalviViaApiService, crashLogger: ErrorReporter) : BaseCrashAdapter(crashLogger)
