/*
 * Supplies a Koin definition that creates a ShipmentState.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.ShipmentState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The scope and parameters are ignored; no dependencies are needed.
 */
val ShipmentStateDefinition: Function2<Scope, DefinitionParameters, ShipmentState> = { _, _ ->
    ShipmentState()
}
