package es.mellania.widget.domain.di

import app.usecase.shipment.ShipmentOfficeFormSaveUseCase
import org.koin.core.definition.Definition

/**
 * Koin definition that builds ShipmentOfficeFormSaveUseCase, and creation fails if no binding
 * exists for the memoryRepository type.
 */
val ShipmentOfficeFormSaveUseCaseDefinition: Definition<ShipmentOfficeFormSaveUseCase> = {
    ShipmentOfficeFormSaveUseCase(memoryRepository = get())
}
