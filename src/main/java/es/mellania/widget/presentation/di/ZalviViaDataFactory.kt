/*
 * Creates a ZalviViaData with its no-argument constructor, taking nothing from the Koin scope or
 * the definition parameters passed in.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.ZalviViaData
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZalviViaDataFactory : Function2<Scope, DefinitionParameters, ZalviViaData> {
  override fun invoke(this_: Scope, it: DefinitionParameters): ZalviViaData {
    return  ZalviViaData()
  }
}
