/*
 * Shows one shipment from historicalViewModel, which the list filled through loadDetail just
 * before navigating here. onViewCreated routes the document icon, share, refresh and reuse buttons
 * to view-model calls or to navigation. It then observes five LiveData of that view model: reuse
 * visibility, the not-delivered flag, the document outcome, the detail and the alias edit. Each
 * has its own observer class, and all are tied to this fragment's lifecycle through observe.
 * Messages and errors appear as snackbars that differ only in colour.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.appointment.date.SafeClickListener
import app.history.ui.breakdown.adapter.BreakdownAdapter
import app.navigation.views.CorreosSnackbar
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.SummaryAttachment
import es.mellania.widget.presentation.customviews.SummaryUser
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.shipment.historical.AliasView
import es.mellania.widget.presentation.shipment.historical.HistoricalBaseFragment
import es.mellania.widget.presentation.shipment.historical.IxlelioAttachmentView
import es.mellania.widget.presentation.shipment.historical.PdfAction

/**
 * A past burofax: its alias, sender and receiver, what was paid for it and its document (opened or
 * shared); its alias can be changed, and the burofax sent again.
 */
class IxlelioDetailFragment : HistoricalBaseFragment() {
    lateinit var binding: Binding
    /**
     * A getter, not a stored copy: each read returns the historicalViewModel the base class gives
     * at that moment.
     */
    val viewModel get() = historicalViewModel
    var breakdownAdapter: BreakdownAdapter? = null
    var shipmentCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_ixlelio_detail, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // If the detail has not arrived yet, onPdfAction keeps SHOW as pendingAction, and
        // showShipmentDetail runs it once the detail is set.
        binding.summaryAttachment.setOnExtrasPdfShowClickListener(SafeClickListener { historicalViewModel.execute(PdfAction.SHOW) })
        binding.shareButton.setOnClickListener(SafeClickListener(IxlelioDetailFragmentInitListenersLambda6(this)))
        binding.refreshButton.setOnClickListener(SafeClickListener(IxlelioDetailFragmentInitListenersLambda7(this)))
        binding.reuseButton.setOnClickListener(SafeClickListener {
            // The reuse screen reads shipmentData, which setItemDetail fills from the loaded
            // detail, and continues from there with onActionClick.
            findNavController().navigate(R.id.action_ixlelioDetailFragment_to_ixlelioReuseFragment)
        })
        // Each LiveData has its own observer class; resultLiveData carries Loading, then the
        // detail or a failure.
        observe(historicalViewModel.ixlelioVisible, IxlelioDetailFragmentInitViewModel1(this))
        observe(historicalViewModel.loadingLiveData, IxlelioDetailFragmentInitViewModel2(this))
        observe(historicalViewModel.pdfState, IxlelioDetailFragmentInitViewModel3(this))
        observe(historicalViewModel.resultLiveData, IxlelioDetailFragmentInitViewModel4(this))
        observe(historicalViewModel.aliasResult, IxlelioDetailFragmentInitViewModel5(this))
    }

    fun showEditAliasDialog() = showAliasDialog()

    fun showMessage(message: String) = snackbar(message, R.color.color_secondary)

    fun showErrorMessage(message: String) = snackbar(message, R.color.color_error)

    /**
     * Fixed fallback text: the delete_error string, shown in the error colour.
     */
    fun showError() = showErrorMessage(getString(R.string.delete_error))

    /**
     * Both message kinds pass through here with the same duration and root anchor; only the card
     * colour changes. The colour is resolved through requireContext, which throws if the fragment
     * is detached.
     */
    private fun snackbar(message: String, color: Int) {
        CorreosSnackbar.make(binding.root, 4000).withText(message).withCardColor(ContextCompat.getColor(requireContext(), color)).show()
    }

    /** The views of the detail (fragment_ixlelio_detail). */
    class Binding(val root: View) {
        /**
         * Every view is looked up once, here; a missing id fails at construction, because Kotlin
         * checks the platform-typed result against the non-null property type.
         */
        val toolbar: Toolbar = root.findViewById(R.id.toolbar_ixlelio_detail)
        val refreshButton: View = root.findViewById(R.id.iv_refresh_ixlelio_detail)
        val aliasView: AliasView = root.findViewById(R.id.alias_view)
        val attachment: IxlelioAttachmentView = root.findViewById(R.id.attachment)
        val summaryAttachment: SummaryAttachment = root.findViewById(R.id.summary_attachment)
        val senderSummary: SummaryUser = root.findViewById(R.id.sender_summary)
        val receiverSummary: SummaryUser = root.findViewById(R.id.receiver_summary)
        val rvBreakdown: RecyclerView = root.findViewById(R.id.rv_breakdown)
        val tvTotal: TextView = root.findViewById(R.id.tv_total)
        val progress: View = root.findViewById(R.id.progress)
        val shareButton: View = root.findViewById(R.id.share_button)
        val reuseButton: View = root.findViewById(R.id.reuse_button)
    }
}
