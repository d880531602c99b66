package es.mellania.widget.data.datasource

/**
 * Callback para el resultado de la eliminación de todos los procesos aduaneros.
 *
 * No hace nada con el resultado recibido.
 */
internal object DeleteAllProcessesAction : (Unit?) -> Unit by({ })
