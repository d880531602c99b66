package es.mellania.widget.data.datasource

/**
 * Callback para el resultado de la modificación del alias de un proceso aduanero.
 *
 * No hace nada con el resultado recibido.
 */
internal object EditAliasAction : (Unit?) -> Unit by({ })
