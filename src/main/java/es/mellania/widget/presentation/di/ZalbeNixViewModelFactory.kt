/*
 * Builds an AnimalCampaignViewModel from a scope-resolved coordinator and an Animal that the
 * caller supplies.
 */
package es.mellania.widget.presentation.di

import kotlin.jvm.functions.Function2
import app.client.common.ui.animalcampaign.AnimalCampaignViewModel
import es.mellania.widget.domain.Animal
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZalbeNixViewModelFactory :
  Function2<Scope, DefinitionParameters, AnimalCampaignViewModel> {
  override fun invoke(
    p1: Scope,
    p2: DefinitionParameters,
  ): AnimalCampaignViewModel {
    // The animal is passed as the first definition parameter
    val (animal: Animal) = p2
    // Destructuring reads only the first parameter, so any further parameters are ignored and the
    // value in first place must be an Animal.
    return AnimalCampaignViewModel(
      coordinator = p1.get(),
      animal = animal,
    )
  }
}
