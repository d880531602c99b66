/*
 * Koin definition that builds CustomsPaymentGatewayViewModel from four dependencies, each resolved
 * from the container by the constructor parameter's type.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.customs.payment.CustomsPaymentGatewayViewModel
import org.koin.core.definition.Definition

internal val CustomsPaymentGatewayFactory: Definition<CustomsPaymentGatewayViewModel> = {
    CustomsPaymentGatewayViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
