/*
 * No-op callback: accepts a nullable Unit and returns without acting.
 */
package es.mellania.widget.data.datasource

internal object DeleteSearchCallback : (Unit?) -> Unit {
    override operator fun invoke(it: Unit?) {

    }
}
