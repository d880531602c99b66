/*
 * Pairs BelneRoSearchesApiService, exposed to Java as a public field, with a BaseCrashAdapter on
 * the reporter.
 */
package app.data.datasource

import app.shared.core.data.service.BelneRoSearchesApiService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class ShipmentNetworkDatasource(@JvmField val service: BelneRoSearchesApiService, crashLogger: ErrorReporter) : BaseCrashAdapter(crashLogger)
