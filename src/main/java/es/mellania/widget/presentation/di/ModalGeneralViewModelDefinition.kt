/*
 * Builds a ModalGeneralViewModel for Koin by resolving five favourite-related use cases into
 * locals and then passing them to the constructor. The definition parameters are ignored.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.ModifyAliasCloudFavourite
import es.mellania.widget.domain.usecases.favourites.SaveCloudShipmentToFavourites
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.presentation.modals.ModalGeneralViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ModalGeneralViewModelDefinition : Function2<Scope, DefinitionParameters, ModalGeneralViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ModalGeneralViewModel {
        val saveFavouriteShipmentUseCase = scope.get<SaveFavouriteShipmentUseCase>()
        // Despite its name, favourites holds the cloud save use case, and it is passed to the
        // constructor as the third argument.
        val favourites = scope.get<SaveCloudShipmentToFavourites>()
        // favourite holds the alias-modification use case and is passed as the second constructor
        // argument, ahead of the cloud save.
        val favourite = scope.get<ModifyAliasCloudFavourite>()
        val getFavouriteShipmentListUseCase = scope.get<GetFavouriteShipmentListUseCase>()
        val deleteAllFavouritesUseCase = scope.get<DeleteAllFavouritesUseCase>()
        // Resolution order differs from the constructor's parameter order
        return ModalGeneralViewModel(saveFavouriteShipmentUseCase, favourite, favourites, getFavouriteShipmentListUseCase, deleteAllFavouritesUseCase)
    }
}
