/*
 * The customs entry screen, with two modes set by the navigation arguments. With a shipping event,
 * the menu never shows: the view is hidden and, once posted, a CustomsShipment with only the
 * event's code is put in CustomsDataScope. The screen then navigates to the first-time screen or
 * the carried-out screen, depending on `customType`. Without an event, it sets up the toolbar and
 * three cards that share CustomsClickListener, told apart by an index. `findViewModel` lets such
 * outside code reach the private view model.
 */
package es.mellania.widget.presentation.customs.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.customs.CustomsFragmentArgs
import es.mellania.widget.R
import es.mellania.widget.domain.model.customs.CustomType
import es.mellania.widget.domain.model.customs.CustomsShipment
import es.mellania.widget.domain.model.customs.ShipmentData
import es.mellania.widget.presentation.customs.CustomsDataScope
import es.mellania.widget.presentation.customs.CustomsViewModel
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CustomsClickListener

/**
 * Customs: a shipment to go through customs (found with the search), the user's procedures, and
 * how customs works. Opened for a shipment (from its locator) it goes straight to that shipment's
 * procedure: its start while pending, what was done once carried out.
 */
class CustomsSelectionFragment : Fragment() {

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method on the class.
         */
        @JvmStatic
        fun findViewModel(fragment: CustomsSelectionFragment): CustomsViewModel = fragment.viewModel
    }

    private val viewModel: CustomsViewModel by viewModel()
    private val args: CustomsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customs_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val event = args.shippingEvent
        if (event != null) {
            // INVISIBLE keeps the layout but shows nothing, so the menu doesn't appear before the
            // redirect. The return skips wiring the menu.
            view.visibility = View.INVISIBLE
            // Posted to run after onViewCreated returns. By then the fragment may have been
            // removed, which openShipment checks.
            view.post { openShipment(event.codEnvio) }
            return
        }
        view.findViewById<ShipmentToolbar>(R.id.toolbar_customs_selection).apply {
            setTitle(getString(R.string.customs_title))
            showProgress(false)
            setOnBackClickListener(SafeClickListener { findNavController().navigateUp() })
        }
        // Indexes 0, 1 and 2 go with the search, historical and how-it-works cards, going by their
        // view ids.
        view.findViewById<View>(R.id.card_customs_search).setOnClickListener(CustomsClickListener(0, this))
        view.findViewById<View>(R.id.card_customs_historical).setOnClickListener(CustomsClickListener(1, this))
        view.findViewById<View>(R.id.card_customs_how_works).setOnClickListener(CustomsClickListener(2, this))
    }

    /** The shipment's procedure, in place of this screen. */
    private fun openShipment(code: String) {
        // The posted call can arrive after the fragment is detached, and the navigation and
        // requireArguments calls below need it attached.
        if (!isAdded) return
        // Only the code is known here (the second ShipmentData argument is null). The receiver is
        // filled in later, for example by SecurityWatcher after a passed check.
        CustomsDataScope.start(CustomsShipment(ShipmentData(code, null)))
        // PENDING_PROCESSING forwards this fragment's own arguments unchanged. Any other type,
        // null included, opens the carried-out screen with its state button hidden.
        if (args.customType == CustomType.PENDING_PROCESSING) {
            findNavController().navigate(R.id.action_customsSelectionFragment_to_customsFirstTimeFragment, requireArguments())
        } else {
            findNavController().navigate(R.id.action_customsSelectionFragment_to_customsProcedureCarriedOutFragment, bundleOf("showStateButton" to false))
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, even when the screen only redirects.
        viewModel.trackEvent("aduanas")
    }
}
