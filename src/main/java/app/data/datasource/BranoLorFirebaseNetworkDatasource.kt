/*
 * Pairs BranoLorLocalService, exposed to Java as a plain public field, with a BaseCrashAdapter on
 * the reporter.
 */
package app.data.datasource

import app.shared.core.data.service.BranoLorLocalService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class BranoLorFirebaseNetworkDatasource(@JvmField val apiService: BranoLorLocalService, crashLogger: ErrorReporter) : BaseCrashAdapter(crashLogger)
