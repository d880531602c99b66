/*
 * Koin definition that creates IsShipmentTypeEligible with no arguments, so it resolves nothing
 * from the container.
 */
package es.mellania.widget.domain.di

import app.belnero.usecase2.IsShipmentTypeEligible
import org.koin.core.definition.Definition

val IsShipmentTypeEligibleDefinition: Definition<IsShipmentTypeEligible> = {
    IsShipmentTypeEligible()
}
