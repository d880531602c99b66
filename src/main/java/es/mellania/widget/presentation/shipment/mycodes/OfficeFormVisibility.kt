/*
 * Reads the show_office_form config flag, defaulting to false, in a coroutine and posts it to
 * state.
 */
package es.mellania.widget.presentation.shipment.mycodes

import kotlinx.coroutines.launch

fun MyCodesViewModel.getOfficeFormVisibility() {
    coroutineScope.launch {
        val visible = configInteractor.configRepository.getValue("show_office_form", false)
        state.postValue(visible)
    }
}
