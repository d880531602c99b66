/*
 * Handler that takes an optional Unit result and does nothing with it.
 */
package es.mellania.widget.data.datasource

internal object RequestOtpCodeHandler : (Unit?) -> Unit {
    override operator fun invoke(unit: Unit?) {}
}
