/*
 * Base fragment for the shipment screens: the two view models are scoped to the
 * shipment_navigation graph, so every fragment in that graph shares them and their state. onCreate
 * registers a back-press callback that runs the overridable clearViewModelState hook. The loader
 * helpers find the loader by its "LoaderDialog" tag in the child fragment manager, and the cancel
 * dialog resets process and payment state when the user confirms.
 */
package es.mellania.widget.presentation.shipment.burofax

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericCancelDialog
import es.mellania.widget.presentation.shipment.ShipmentViewModelFactory
import app.ui.helpers.invokeWithListener
import app.analytics.EventDispatcher
import m.a.a.b.dialog.GenericDialogModel
import app.customs.loader.LoaderDialog
import app.files.IxlelioViewModel
import app.widget.lib.presentation.shipment.ixlelio.payment.IxlelioPaymentViewModel as BurofaxPaymentViewModel
import org.koin.android.ext.android.inject

/**
 * Base class for ixlelio fragments.
 * Holds the shared view models, the loader and cancel dialogs and the back press handling.
 */
open class IxlelioBaseFragment : Fragment() {

    // Shared dependencies

    val analytics: EventDispatcher by inject()

    /**
     * Built by ShipmentViewModelFactory on first access and kept while the navigation graph stays
     * on the back stack.
     */
    val ixlelioViewModel: IxlelioViewModel by navGraphViewModels(R.id.shipment_navigation) {
        ShipmentViewModelFactory()
    }

    val ixlelioPaymentViewModel: BurofaxPaymentViewModel by navGraphViewModels(R.id.shipment_navigation) {
        ShipmentViewModelFactory()
    }

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this ties the callback to the fragment's lifecycle; since it stays enabled, it
        // consumes back presses, so the default back navigation does not run.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            clearViewModelState()
        }
    }

    // Overridable hook for child fragments

    /** Called on system back press. */
    protected open fun clearViewModelState() {
        // Subclasses that override this lose the backPressed signal unless they call super.
        ixlelioViewModel.backPressed.call()
    }

    // Shared dialog helpers

    /** Shows the loader dialog, dismissing any one already shown. */
    fun showLoaderDialog() {
        // Dismissing first means repeated calls replace the earlier loader instead of adding
        // another.
        dismissLoaderDialog()
        // Showing a dialog after state is saved would throw, so the loader is skipped instead.
        if (!isStateSaved) {
            val loaderDialog = LoaderDialog()
            loaderDialog.arguments = Bundle().apply { putInt("loading_type", 0) }
            loaderDialog.show(childFragmentManager, "LoaderDialog")
        }
    }

    fun dismissLoaderDialog() {
        if (!isStateSaved) {
            (childFragmentManager.findFragmentByTag("LoaderDialog") as? LoaderDialog)
                ?.dismiss()
        }
    }

    fun showCancelDialog() {
        val dialogData = GenericDialogModel(
            title = getString(R.string.cancel_progress),
            description = getString(R.string.sure_to_eliminate_proccess),
            acceptText = getString(R.string.yes),
            cancelText = getString(R.string.no),
            cancelable = false,
        )
        GenericCancelDialog().apply {
            onYes = {
                ixlelioViewModel.cancelProcess()
                ixlelioPaymentViewModel.apply {
                    // Clearing both values resets the payment choice and result together with the
                    // cancelled process.
                    selectedPayment.value = null
                    paymentResult.value = null
                }
                "b6136094872cc9ff3f0ac4d28ae1243e".invokeWithListener(analytics)
            }
            onNo = {
                "1b31c97c8af14dbb3f06b12327ac60d4".invokeWithListener(analytics)
            }
            // Fragment arguments let the dialog model survive recreation.
            arguments = Bundle().apply { putParcelable("DATA", dialogData) }
        }.show(childFragmentManager, "GenericDialog")
    }
}
