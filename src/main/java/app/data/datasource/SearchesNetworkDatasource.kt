/*
 * Pairs SearchesApiService, exposed to Java as a public field, with a BaseCrashAdapter on the
 * reporter.
 */
package app.data.datasource

import app.shared.core.data.service.SearchesApiService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class SearchesNetworkDatasource(@JvmField val service: SearchesApiService, reporter: ErrorReporter) :
    BaseCrashAdapter(reporter)
