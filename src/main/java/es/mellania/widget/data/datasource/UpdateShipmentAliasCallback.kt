/*
 * No-op callback that accepts a nullable Unit result and returns without action.
 */
package es.mellania.widget.data.datasource

internal object UpdateShipmentAliasCallback : (Unit?) -> Unit {
	override operator fun invoke(it: Unit?) {

	}
}
