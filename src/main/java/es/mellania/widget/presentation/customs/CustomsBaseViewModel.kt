/*
 * Shared base for customs view models. It navigates back through the return coordinator, can close
 * the Koin scope that holds customs data, and shows or hides the loader on the main thread. Its
 * cancel dialog, on accept, closes that scope and pops back to the shipment locator. Loader and
 * dialog calls do nothing when no dialog coordinator is given.
 */
package es.mellania.widget.presentation.customs

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.nav.DispatcherPair
import m.a.a.b.dialog.GenericDialogModel
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReturnCoordinator
import es.mellania.widget.R
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.modals.GenericDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

abstract class CustomsBaseViewModel(
    @JvmField val customsCoordinator: ReturnCoordinator,
    @JvmField val appDialogCoordinator: DialogCoordinator? = null,
    coroutineProvider: DispatcherPair = DispatcherPair(Dispatchers.Main, Dispatchers.IO)
) : BaseViewModel(coroutineProvider), KoinComponent {

    /**
     * With the default false this only navigates back. With true the customs data scope is closed
     * first, so that data is gone before the screen leaves.
     */
    fun closeScope(closeScope: Boolean = false) {
        if (closeScope) {
            clearDataScope()
        }
        customsCoordinator.navigateBack()
    }

    // Closes the customs data scope if it is open; any failure is ignored.
    fun clearDataScope() {
        kotlin.runCatching {
            getKoin().getScopeOrNull("CustomsDataScopeID")?.close()
        }
    }

    /**
     * Switches to the main dispatcher so callers running on the IO dispatcher can hide the loader.
     */
    suspend fun hideLoader() = withContext(Dispatchers.Main) {
        appDialogCoordinator?.hideLoader()
    }

    fun navigateToShipmentLocator() {
        clearDataScope()
        val currentFragment = customsCoordinator.navigator.currentFragment()
        // Non-inclusive pop keeps the shipment locator on top. Nothing pops if there is no current
        // fragment or that destination is not on the back stack.
        currentFragment?.findNavController()?.popBackStack(R.id.shipmentLocatorFragment, false)
    }

    fun showCancelDialog() {
        val dialogNavigator = appDialogCoordinator?.navigator
        val activity = dialogNavigator?.activity
        // Without an activity the dialog is not shown and nothing is logged.
        if (activity != null) {
            GenericDialog.newInstance(
                getCancelCustomsDataDialogModel(activity),
                onAccept = {
                    navigateToShipmentLocator()
                },
                onCancel = {}
            ).show(activity.supportFragmentManager, "CancelDialog")
            Log.d("PARCEL_APP", "MAINTENANCE :: show dialog")
        }

    }

    private fun getCancelCustomsDataDialogModel(activity: FragmentActivity) = GenericDialogModel(
        title = activity.getString(R.string.cancel_progress),
        description = activity.getString(R.string.sure_to_eliminate_proccess),
        acceptText = activity.getString(R.string.yes),
        cancelText = activity.getString(R.string.no)
    )

    suspend fun showLoader() = withContext(Dispatchers.Main) {
        appDialogCoordinator?.showLoader(0)
    }

}
