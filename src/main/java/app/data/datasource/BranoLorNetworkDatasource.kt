/*
 * Pairs BranoLorRemoteService, exposed to Java as a plain public field, with a BaseCrashAdapter on
 * the reporter.
 */
package app.data.datasource

import app.shared.core.data.service.BranoLorRemoteService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class BranoLorNetworkDatasource(@JvmField val apiService: BranoLorRemoteService, crashLogger: ErrorReporter) : BaseCrashAdapter(crashLogger)
