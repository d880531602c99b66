/*
 * This is a zero-argument function that asks the holder's Koin container for an
 * IsShipmentTypeEligible on every invoke. It passes the stored qualifier and the parameter
 * supplier, cast to a DefinitionParameters producer.
 */
package es.mellania.widget.presentation.belnero

import app.belnero.usecase2.IsShipmentTypeEligible
import org.koin.core.KoinComponent as c
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier as a_2
import kotlin.jvm.internal.Lambda

// Lazily resolves the IsShipmentTypeEligible use case from the holder's root scope.
class IsShipmentTypeEligibleProvider(val holder: c, val qualifier: a_2?, val parameters: Function0<*>?) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return holder.getKoin().get(IsShipmentTypeEligible::class, qualifier, parameters as (() -> DefinitionParameters)?)
    }
}
