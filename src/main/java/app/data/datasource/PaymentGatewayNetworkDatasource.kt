/*
 * Pairs the payment gateway API service, exposed to Java as a plain public field, with a
 * BaseCrashAdapter on the reporter.
 */
package app.data.datasource

import app.shared.core.data.service.PaymentGatewayApiService
import error.reporting.ErrorReporter
import es.mellania.widget.data.crash.adapter.BaseCrashAdapter

class PaymentGatewayNetworkDatasource(
    @JvmField val service: PaymentGatewayApiService,
    crashLogger: ErrorReporter
) : BaseCrashAdapter(crashLogger)
