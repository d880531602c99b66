/*
 * Callback that accepts a nullable Unit result, ignores it, and performs no action.
 */
package es.mellania.widget.data.datasource

internal object DeleteSearchesCallback : (Unit?) -> Unit {
    override operator fun invoke(it: Unit?) {

    }
}
