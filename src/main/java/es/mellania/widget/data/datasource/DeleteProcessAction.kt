package es.mellania.widget.data.datasource

/**
 * Callback para el resultado de la eliminación de un proceso aduanero.
 *
 * No hace nada con el resultado recibido.
 */
internal object DeleteProcessAction : (Unit?) -> Unit by({ })
