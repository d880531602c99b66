/*
 * Shows one simple shipment from historicalViewModel, filled by loadDetail before the list
 * navigated here. Share and reuse go to listener classes, and the document icon asks the view
 * model to open the PDF. Five LiveData of that view model are observed, each through its own
 * handler: the detail, the alias edit, the not-delivered flag, the document outcome and whether
 * the shipment can be sent again. The handlers fill the alias, contact, price and document views
 * in Binding. Messages and errors appear as snackbars that differ only in colour.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.appointment.date.SafeClickListener
import app.history.ui.breakdown.adapter.BreakdownAdapter
import app.navigation.views.CorreosSnackbar
import es.mellania.widget.R
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.shipment.historical.AliasAttachmentView
import es.mellania.widget.presentation.shipment.historical.AliasView
import es.mellania.widget.presentation.shipment.historical.ContactView
import es.mellania.widget.presentation.shipment.historical.ExtrasPdfView
import es.mellania.widget.presentation.shipment.historical.HistoricalBaseFragment
import es.mellania.widget.presentation.shipment.historical.PdfAction

/**
 * A past simple shipment: its alias, sender and receiver, what was paid for it and its document
 * (shared or opened); its alias can be changed.
 */
class ZalviViaDetailFragment : HistoricalBaseFragment() {
    lateinit var binding: Binding
    var breakdownAdapter: BreakdownAdapter? = null
    var shipmentCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_zalvivia_detail, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.shareButton.setOnClickListener(SafeClickListener(ShareClickLambda(this)))
        // Unlike the IXLELIO detail, reuse here goes to a listener class instead of navigating
        // directly.
        binding.reuseButton.setOnClickListener(SafeClickListener(ActionClickLambda(this)))
        // Only the icon inside ExtrasPdfView takes this click; when it is disabled it also drops
        // to half alpha. A click before the detail arrives is kept as pendingAction and run once
        // it is set.
        binding.sum.setOnExtrasPdfShowClickListener(SafeClickListener { historicalViewModel.execute(PdfAction.SHOW) })
        // The detail handler receives Loading first, then the detail or a failure.
        observe(historicalViewModel.resultLiveData, ItemDetailResultHandler(this))
        observe(historicalViewModel.aliasResult, AttachmentResultHandler(this))
        observe(historicalViewModel.loadingLiveData, NotDeliveredLambda(this))
        observe(historicalViewModel.pdfState, ResultObserverLambda(this))
        // ixlelioVisible holds whether the chosen shipment can be sent again; its handler applies
        // that to the reuse control.
        observe(historicalViewModel.ixlelioVisible, ReuseVisibilityLambda(this))
    }

    fun showEditAliasDialog() = showAliasDialog()

    /**
     * Same duration and root anchor as showError; only the colour differs, and it is resolved
     * through requireContext, which throws when detached.
     */
    fun showMessage(message: String) {
        CorreosSnackbar.make(binding.root, 4000).withText(message)
            .withCardColor(ContextCompat.getColor(requireContext(), R.color.color_secondary)).show()
    }

    fun showError(message: String) {
        CorreosSnackbar.make(binding.root, 4000).withText(message)
            .withCardColor(ContextCompat.getColor(requireContext(), R.color.color_error)).show()
    }

    /**
     * Fixed fallback text: the delete_error string.
     */
    fun showGenericError() = showError(getString(R.string.delete_error))

    /** The views of the detail (fragment_zalvivia_detail). */
    class Binding(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar_zalvivia_detail)
        val aliasView: AliasView = root.findViewById(R.id.alias_view)
        // Its edit button shows only when isEditButtonVisible and isAliasEditable are both true at
        // the next updateUI.
        val aliasAttachment: AliasAttachmentView = root.findViewById(R.id.alias_attachment)
        // fillContact writes "+phone number", for example "+34 600", then the email on a new line;
        // an empty or null number or email is left out.
        val sender: ContactView = root.findViewById(R.id.sender)
        // fillAddress joins street with number and postal code with city, then drops blank halves;
        // for example, "Main St", null, "28001", "Town" gives "Main St, 28001 Town".
        val receiver: ContactView = root.findViewById(R.id.receiver)
        val recyclerPrices: RecyclerView = root.findViewById(R.id.recycler_prices)
        val tvTotal: TextView = root.findViewById(R.id.tv_total)
        val sum: ExtrasPdfView = root.findViewById(R.id.sum)
        val loader: View = root.findViewById(R.id.loader)
        val shareButton: View = root.findViewById(R.id.share_button)
        val reuseButton: View = root.findViewById(R.id.reuse_button)
    }
}
