package app.core.widget.data.usecase

import app.widget.core.data.network.api.ShipmentTrackingApi
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

/**
 * Holds the tracking API; its calls run through BaseCrashAdapter's helpers.
 */
class TrackingUseCase(val apiService: ShipmentTrackingApi, crashLogger: ErrorReporter) : BaseCrashAdapter(crashLogger)
