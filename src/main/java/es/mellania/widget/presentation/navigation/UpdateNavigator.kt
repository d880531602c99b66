/*
 * Shows a dialog over the active fragment asking the user to update the app, with no cancel text
 * and cancelable set to false; its accept action calls openStore.
 */
package es.mellania.widget.presentation.navigation

import m.a.a.b.dialog.GenericDialogModel
import app.nav.openStore
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.navigation.base.BaseNavigator

class UpdateNavigator : BaseNavigator.ModalNavigator() {

    fun showUpdateDialog() {
        activeFragment?.let {
            // Skips the dialog when the fragment is detached, because the getString calls below
            // need a context.
            if(it.context != null) {
                // The second handler is empty, and the dialog is attached through the fragment's
                // childFragmentManager, so it belongs to that fragment.
                GenericDialog.newInstance(
                    GenericDialogModel(
                        lottieSource = "anuncio_actualizacion.json",
                        title = it.getString(R.string.update_the_app),
                        description = it.getString(R.string.update_the_app_description),
                        acceptText = it.getString(R.string.update_now),
                        cancelText = null,
                        cancelable = false
                    ),
                    { it.openStore() },
                    { },
                ).show(it.childFragmentManager, "GenericDialog")
            }
        }
    }

}
