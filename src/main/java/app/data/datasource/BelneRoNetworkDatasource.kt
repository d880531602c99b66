/*
 * Pairs BelneRoApiService, exposed to Java as a public field, with a BaseCrashAdapter on the
 * reporter.
 */
package app.data.datasource

import app.shared.core.data.service.BelneRoApiService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class BelneRoNetworkDatasource(@JvmField val service: BelneRoApiService, crashLogger: ErrorReporter) : BaseCrashAdapter(crashLogger)
