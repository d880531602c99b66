package app.navigation.coordinator

import android.os.Handler
import android.os.Looper
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.navigation.ShowLoaderAction
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.navigation.AliasDialogNavigator

/**
 * The app's dialogs over the screen shown: leaving an edit with changes, and an answer that
 * failed. Nothing is shown without a screen.
 */
class DialogCoordinator(val navigator: AliasDialogNavigator) {

    /** Asks whether to keep the changes before leaving; the screen is the ExitEditListener. */
    fun showExitEditDialog() {
        navigator.activeChildFragment?.let { GenericExitEditDialog.show(it) }
    }

    /** Something could not be done; the user stays on the screen. */
    fun showDialog() {
        navigator.activeChildFragment?.let {
            GenericDialog.newInstance(
                GenericDialogModel(
                    title = it.getString(R.string.error),
                    description = it.getString(R.string.generic_error),
                    acceptText = it.getString(R.string.understood)
                )
            ).show(it.childFragmentManager, "GenericDialog")
        }
    }

    /** The host's loader over the screen, until [hideLoader]; both run in call order on the main thread. */
    fun showLoader(type: Int) {
        val show = ShowLoaderAction(navigator, type)
        Handler(Looper.getMainLooper()).post { show() }
    }

    fun hideLoader() {
        val activity = navigator.activity as? BaseActivity ?: return
        Handler(Looper.getMainLooper()).post {
            // a loader asked for just before is shown first, so that it is the one hidden
            if (!activity.supportFragmentManager.isStateSaved) activity.supportFragmentManager.executePendingTransactions()
            activity.hideLoader()
        }
    }
}
