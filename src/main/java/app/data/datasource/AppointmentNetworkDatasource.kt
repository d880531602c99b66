/*
 * Pairs the appointment API service, exposed to Java as a public field, with a BaseCrashAdapter on
 * the reporter.
 */
package app.data.datasource

import app.shared.core.data.service.AppointmentApiService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class AppointmentNetworkDatasource(
    @JvmField val apiService: AppointmentApiService,
    crashLogger: ErrorReporter
) : BaseCrashAdapter(crashLogger)
