package es.mellania.widget.data.datasource

/**
 * Callback para el resultado de la actualización de la información de un envío aduanero.
 *
 * No hace nada con el resultado recibido.
 */
internal object UpdateShipmentInfoAction : (Unit?) -> Unit by({ })
