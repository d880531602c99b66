package es.mellania.widget.domain.di

import app.usecase.shipment.ShipmentDataLoadUseCase
import org.koin.core.definition.Definition

/**
 * memoryRepository is resolved by type each time Koin runs this lambda.
 */
val ShipmentDataLoadUseCaseDefinition: Definition<ShipmentDataLoadUseCase> = {
    ShipmentDataLoadUseCase(memoryRepository = get())
}
