/*
 * Asks for confirmation before clearing recent searches, and on acceptance deletes them either in
 * the cloud or locally, depending on a session flag stored in the activity's shared preferences.
 * Tracking events are sent when the dialog opens and on accept or cancel. The analytics action
 * reports how many recent searches existed before deleting.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.ui.helpers.tracking.eventManager
import m.a.a.b.dialog.GenericDialogModel
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.modals.GenericDialog
import kotlinx.coroutines.launch

internal class OnDeleteRecentsClickListener(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        eventManager("054b9d804448f5d9a3bd4b7058bce397", fragment.screenName)
        // The count is read from recentSearches.value when the user accepts, not when the dialog
        // opens; a null value is reported as "0".
        val onAccept: () -> Unit = {
            val recentSearches = fragment.viewModel.recentSearches.value?.size
                ?: 0
            fragment.viewModel.analyticsTracker.trackAction(
                "limpiar_busquedas",
                listOf("numero_busquedas" to recentSearches.toString())
            )

            eventManager("63e5dd5980e7a3c95a38d46f98fdd93a", fragment.screenName)
            val model = fragment.viewModel
            val isLogued = (fragment.activity as BaseActivity).sharedPreferences.getString(
                "sessionActive",
                "false"
            )?.toBoolean() ?: false
            if (isLogued) {
                // Taken only when the stored "sessionActive" string parses as true, that is "true"
                // ignoring case; a missing key defaults to "false". cloudDeleting is set before
                // the coroutine starts, which runs in the view model's scope property.
                model.apply {
                    cloudDeleting.value = true
                    scope.launch { deleteAllCloudRecents() }
                }
            } else {
                // Local deletion runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                model.viewModelScope.launch {
                    model.deleteAllRecentSearches()
                }
            }
        }
        val onCancel: () -> Unit = {
            eventManager("06d348799efcc1206b8d3c1d0ae1a09c", fragment.screenName)
        }
        // Unlike the camera dialog, both button texts are set and closeable is false.
        GenericDialog.newInstance(
            model = GenericDialogModel(
                lottieSource = null,
                title = fragment.getString(R.string.buscador_busquedas_recientes),
                description = fragment.getString(R.string.buscador_busquedas_alerta),
                acceptText = fragment.getString(R.string.modal_general_aceptar),
                cancelText = fragment.getString(R.string.modal_general_cancelar),
                closeable = false
            ),
            onAccept = onAccept, onCancel = onCancel
        ).show(
            fragment.childFragmentManager, "DeleteRecents"
        )
    }
}
