/*
 * Saves each old barcode as a new favourite with empty second and third fields, then deletes the
 * old favourites if any were found.
 */
package es.mellania.widget.presentation.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MigrateOldFavouritesAction(private val model: HomeViewModel) : (List<String>) -> Unit {
    override operator fun invoke(list: List<String>) {
        list.forEach { barcode ->
            val item = Triple(barcode, "", "")
            model.viewModelScope.launch(Dispatchers.IO) {
                model.saveOneFavourite(item)
            }
        }
        if (list.isNotEmpty()) {
            // The delete does not wait for the save coroutines, so it is not ordered after them.
            model.viewModelScope.launch {
                model.deleteOldFavourites()
            }
        }
    }
}
