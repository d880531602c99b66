package es.mellania.widget.presentation.shipment.historical

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import app.analytics.TrackedEvent
import app.history.ui.breakdown.IxlelioReuseViewModel
import m.a.a.b.dialog.GenericDialogModel
import app.customs.loader.LoaderDialog
import app.mobile.shared.presentation.showDialog
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.EditAliasType
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.shipment.ShipmentViewModelFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment used to manage [HistoricalViewModel] and its behaviour.
 */
open class HistoricalBaseFragment : Fragment() {
    /**
     * A [HistoricalViewModel] scoped to the historical navigation graph.
     */
    val historicalViewModel: HistoricalViewModel by navGraphViewModels(R.id.historical_navigation) {
        // Scoped to the historical_navigation graph, so every fragment in that graph shares one
        // instance and its state.
        ShipmentViewModelFactory()
    }

    /**
     * A [IxlelioReuseViewModel] related with the Ixlelio Reuse Flow.
     */
    private val ixlelioReuseViewModel: IxlelioReuseViewModel by viewModel()

    /**
     * Dismisses the LoaderDialog if it exists.
     */
    fun dismissLoaderDialog() {
        // Dismissing commits a fragment transaction, which throws once state is saved; in that
        // case the loader is left showing.
        if (!isStateSaved) {
            // The tag must match the one used in showLoaderDialog.
            val fragment = childFragmentManager.findFragmentByTag("LoaderDialog")
            if (fragment != null) {
                // A fragment under this tag that is not a LoaderDialog is left alone.
                val loaderDialog = fragment as? LoaderDialog
                loaderDialog?.dismiss()
            }
        }
    }

    /**
     * Creates the Fragment
     *
     * @param savedInstanceState Bundle with the indicated Fragment state in case it has to be restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is active only while it is started
        // and is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this) { onBackPressed() }
    }

    /**
     * Handles the behaviour of the back button.
     */
    protected open fun onBackPressed() {
        historicalViewModel.navigator.navigateUp()
    }

    /**
     * Released resources on fragment view destroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so subclasses release view-bound resources once the view is gone.
        releaseResources()
    }

    /**
     * To specify the implementation of a resources release.
     */
    open fun releaseResources() {}

    /**
     * Shows a [GenericDialog] to remove a historical item.
     *
     * @param itemCode Code of the historical item to remove.
     * @param onAccept A lambda to handle acceptance interactions with the dialog.
     */
    protected fun showDeleteDialog(itemCode: String, onAccept: () -> Unit) {
        // Showing the dialog and cancelling it are tracked here; accepting is left to the caller's
        // onAccept.
        historicalViewModel.analyticsTracker.trackEvent(
            TrackedEvent("042f550883cccd3524ce36003b3ea2af")
        )
        showGenericDialog(
            title = getString(R.string.remove_historical),
            description = getString(R.string.if_remove_shipment_historical),
            acceptText = getString(R.string.remove),
            onAccept = onAccept,
            cancelText = getString(R.string.cancel),
            onCancel = {
                historicalViewModel.analyticsTracker.trackEvent(TrackedEvent("31a55ef84895a9b8b843a14e4e9fea4f"))
            }
        )
    }

    /**
     * Shows a [GenericDialog] with the indicated values as parameters.
     *
     * @param title Title displayed on the dialog.
     * @param description Description displayed on the dialog.
     * @param acceptText Text for the button, which its primary visual properties are the main intention.
     * @param onAccept Lambda to handle the confirmation on the dialog.
     * @param cancelText Text for the button, which its secondary visual properties are the main intention.
     * @param onCancel Lambda to handle the canceling of the dialog.
     * @param cancelable Value to use for setups of the Generic Dialog.
     */
    protected fun showGenericDialog(
        title: String?,
        description: String?,
        acceptText: String? = null,
        onAccept: (() -> Unit)? = null,
        cancelText: String? = null,
        onCancel: (() -> Unit)? = null,
        cancelable: Boolean? = false
    ) {
        val data = GenericDialogModel(
            title = title,
            description = description,
            acceptText = acceptText,
            cancelText = cancelText,
            cancelable = cancelable
        )
        val genericDialog = GenericDialog()
        // A null handler leaves the dialog's own handler unset.
        if (onAccept != null) {
            genericDialog.setOnAccept(onAccept)
        }
        if (onCancel != null) {
            genericDialog.setOnCancel(onCancel)
        }
        // Only the model goes into the arguments bundle; the handlers are set on the instance and
        // are not part of it.
        genericDialog.arguments = Bundle().apply {
            putParcelable("ARG_MODEL", data)
        }
        // Hosted in the child manager, so the dialog belongs to this fragment rather than the
        // activity.
        genericDialog.show(childFragmentManager, "GenericDialog")
    }

    /**
     * Shows the [LoaderDialog].
     */
    fun showLoaderDialog() {
        // Dismisses any existing loader first so only one is under the "LoaderDialog" tag.
        dismissLoaderDialog()
        // Showing also commits a transaction, so nothing is shown once state is saved.
        if (!isStateSaved) {
            LoaderDialog().apply {
                arguments = Bundle().apply {
                    putInt("loading_type", 0)
                }
            }.show(childFragmentManager, "LoaderDialog")
        }
    }

    /**
     * Shows a [GenericDialog] telling that the PEE is not available.
     */
    fun showNotPEEDialog() {
        // Not cancelable and both handlers do nothing, so the dialog only closes.
        showGenericDialog(
            title = getString(R.string.view_pee),
            description = getString(R.string.pee_not_available),
            acceptText = getString(R.string.understood),
            onAccept = {},
            cancelText = "",
            onCancel = {},
            cancelable = false
        )
    }

    /**
     * Shows a form-style alias dialog.
     */
    fun showAliasDialog(address: String? = null) {
        // A confirmed alias goes to editAlias; the second callback does nothing.
        showDialog(
            EditAliasType.FORM,
            address,
            { alias ->
                historicalViewModel.editAlias(alias)
            },
            { }
        )
    }
}
