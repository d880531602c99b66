/*
 * Supplies a Koin definition whose result type is ShipmentViewModel, imported under the alias
 * ShipmentReuseDataSource.
 */
package es.mellania.widget.data.di

import app.data.remote.ShipmentReuseRepository
import es.mellania.widget.data.usecase.ShipmentState
import app.shipment.presentation.ShipmentViewModel as ShipmentReuseDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository is built from the ShipmentState resolved from the scope; parameters are ignored.
 */
val ShipmentReuseRepositoryDefinition: Function2<Scope, DefinitionParameters, ShipmentReuseDataSource> =
    { single, _ ->
        ShipmentReuseRepository(
            single.get<ShipmentState>()
        )
    }
