/*
 * Loads the cloud favourites and rebuilds the data screen state with the favourite that matches
 * shippingCode, or with none. execute returns the launched Job at once, and the work runs in the
 * view model's scope. Because screenState.value is set directly, that scope's main-thread
 * dispatcher is relied upon.
 */
package es.mellania.widget.presentation.shipmentlocator

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.shipment.locator.ShipmentLocatorScreen
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GetCloudFavouritesAction constructor(
     private val viewModel: ShipmentLocatorViewModel,
     private val shippingCode: String
) {
     fun execute() = viewModel.viewModelScope.launch {
          // Calling async and then await at once simply waits here for the use case result.
          val response = viewModel.viewModelScope.async { viewModel.getCloudFavourites.execute() }.await()
          // The first lambda clears the favourite. The second takes the first entry whose value
          // equals shippingCode and leaves null when none matches, so both branches build the same
          // kind of state.
          response.fold(
               {
                    viewModel.favourite = null
                    viewModel.screenState.value = ShipmentLocatorScreen.DataStateCreator(
                         data = viewModel.buildFavouriteState(viewModel.shippingEvent, viewModel.favourite, viewModel.favouriteKey)
                    )
               },
               { list ->
                    viewModel.favourite = list.firstOrNull { it.value == shippingCode }
                    viewModel.screenState.value = ShipmentLocatorScreen.DataStateCreator(
                         data = viewModel.buildFavouriteState(viewModel.shippingEvent, viewModel.favourite, viewModel.favouriteKey)
                    )
               })
     }
}
