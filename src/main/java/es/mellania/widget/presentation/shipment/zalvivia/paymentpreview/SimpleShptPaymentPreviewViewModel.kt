package es.mellania.widget.presentation.shipment.zalvivia.paymentpreview

import app.shipment.zalvivia.main.SimpleShptViewModel

/**
 * The payment preview is served by the main copy of the simple shipment's view model, the one
 * that pre-registers the shipment.
 */
typealias SimpleShptPaymentPreviewViewModel = SimpleShptViewModel
