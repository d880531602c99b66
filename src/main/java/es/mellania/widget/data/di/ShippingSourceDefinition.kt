/*
 * Supplies ShippingSource as a ShippingRepositoryImpl.
 */
package es.mellania.widget.data.di

import shipping.ShippingSource
import es.mellania.widget.data.search.ShippingRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both constructor arguments are resolved by type from the Koin scope.
 */
internal val ShippingSourceDefinition: Scope.(DefinitionParameters) -> ShippingSource = {
  ShippingRepositoryImpl(get(), get())
}
