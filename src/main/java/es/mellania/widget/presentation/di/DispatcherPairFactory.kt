/*
 * Supplies Koin with a DispatcherPair built fresh on each call, and the definition parameters are
 * never read.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.nav.DispatcherPair
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The qualifier name must match the one used at registration exactly, or the lookup in the scope
 * fails.
 */
object DispatcherPairFactory : Function2<Scope, DefinitionParameters, DispatcherPair> {
  // Main dispatcher plus the dispatcher registered under the "IO" qualifier
  override fun invoke(p1: Scope, p2: DefinitionParameters): DispatcherPair =
    DispatcherPair(
      main = Dispatchers.Main,
      io = p1.get<CoroutineDispatcher>(named("IO")),
    )
}
