package es.mellania.widget.domain.di

import app.usecase.shipment.ShipmentDataSaveUseCase
import org.koin.core.definition.Definition

/**
 * Koin supplies memoryRepository by its parameter type; no binding means resolution fails.
 */
val ShipmentDataSaveUseCaseDefinition: Definition<ShipmentDataSaveUseCase> = {
    ShipmentDataSaveUseCase(memoryRepository = get())
}
