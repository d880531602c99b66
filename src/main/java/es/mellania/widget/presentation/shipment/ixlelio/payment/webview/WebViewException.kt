package es.mellania.widget.presentation.shipment.ixlelio.payment.webview

/**
 * A failure of the payment page, reported with what the web view knew about it.
 */
class WebViewException(message: String) : Exception(message)
