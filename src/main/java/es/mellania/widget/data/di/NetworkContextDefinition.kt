package es.mellania.widget.data.di

import network.context.NetworkContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// NETWORK
val NetworkContextDefinition: Function2<Scope, DefinitionParameters, NetworkContext> = { single, _ ->
    NetworkContext(
        c0.x.t.a.o.m.z0.a.g(single),
    )
}
