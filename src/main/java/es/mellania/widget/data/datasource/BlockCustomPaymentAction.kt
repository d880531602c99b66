package es.mellania.widget.data.datasource

/**
 * Callback para el resultado del bloqueo del pago de tasas aduaneras.
 *
 * No hace nada con el resultado recibido.
 */
internal object BlockCustomPaymentAction : (Unit?) -> Unit by({ })
