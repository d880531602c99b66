package es.mellania.widget.domain.di

import app.usecase.shipment.ShipmentOfficeFormLoadUseCase
import org.koin.core.definition.Definition

/**
 * Koin definition that builds ShipmentOfficeFormLoadUseCase, with memoryRepository resolved by
 * parameter type when Koin runs the lambda.
 */
val ShipmentOfficeFormLoadUseCaseDefinition: Definition<ShipmentOfficeFormLoadUseCase> = {
    ShipmentOfficeFormLoadUseCase(memoryRepository = get())
}
