/*
 * Returns a callback that posts Loading to widgetEditing immediately, then runs editAlias for the
 * captured code in a coroutine.
 */
package es.mellania.widget.presentation.shipment.mycodes

import app.result.Result2 as Resource
import kotlinx.coroutines.launch

internal fun MyCodesViewModel.showEditAlias(code: String): (String) -> Unit = { alias ->
    widgetEditing.postValue(Resource.Loading)
    coroutineScope.launch {
        editAlias(code, alias)
    }
}
