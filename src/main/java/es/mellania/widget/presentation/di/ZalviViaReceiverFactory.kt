/*
 * Creates a ZalviViaReceiver with its no-argument constructor; like the other factories here that
 * have no dependencies, it ignores both the scope and the parameters.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.ZalviViaReceiver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZalviViaReceiverFactory : Function2<Scope, DefinitionParameters, ZalviViaReceiver> {
  override fun invoke(this_: Scope, it: DefinitionParameters): ZalviViaReceiver {
    return  ZalviViaReceiver()
  }
}
