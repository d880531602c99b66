package es.mellania.widget.data.di

import network.context.NetworkContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

// NETWORK
val NetworkContextDefinition: Function2<Scope, DefinitionParameters, NetworkContext> = { single, _ ->
    NetworkContext(
        single.androidContext(),
    )
}
