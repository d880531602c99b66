/*
 * Uses two view models. The base class's historicalViewModel supplies sender, receiver and
 * attachment through shipmentData, and it also runs the final onActionClick. The
 * IxlelioReuseViewModel, scoped to this fragment, handles picking a different PDF: it asks for
 * file permission, takes the picker's answer in onActivityResult, and publishes attachments and
 * aliases that handler classes apply to the screen. Continue calls onActionClick, which downloads
 * the original document only when the attachment has no path yet. It then saves the shipment data
 * and opens the deeplink.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.appointment.date.SafeClickListener
import app.files.AttachmentManager
import app.history.ui.breakdown.IxlelioReuseViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.SummaryUser
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.shipment.historical.HistoricalBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A past burofax to send again: who sends it and who gets it, and the PDF it will carry (the one it
 * had, or another the user picks and names). Continuing opens the burofax with them.
 */
class IxlelioReuseFragment : HistoricalBaseFragment() {
    lateinit var binding: Binding
    /**
     * Lazy and tied to this fragment, so it is separate from the historical view model shared with
     * the detail screens.
     */
    private val reuseViewModel: IxlelioReuseViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_ixlelio_reuse, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.pickPdf.setOnClickListener(SafeClickListener {
            // Picking starts with the permission request; both the granted action and the error
            // handler act on reuseViewModel.
            reuseViewModel.dialogs.askFilePermission(AskFilePermissionAction(reuseViewModel), PermissionErrorHandler(reuseViewModel))
        })
        // onActionClick does nothing while shipmentData is null. An attachment that already has a
        // path is sent as it is; otherwise the document is fetched by ixlelioCode and saved first.
        binding.continueButton.setOnClickListener(SafeClickListener { historicalViewModel.onActionClick() })
        observe(historicalViewModel.shipmentData) { data ->
            data?.let { ShipmentDataSummaryBinder(this).invoke(it) }
            // Label rule: a non-empty alias wins, else the file name; for example, alias "" with
            // fileName "a.pdf" shows "a.pdf". No data or no attachment clears the text.
            binding.pdf.text = data?.attachment?.let { it.alias?.takeIf { alias -> alias.isNotEmpty() } ?: it.fileName }
        }
        observe(reuseViewModel.attachments) { AttachmentUpdateHandler(this).invoke(it) }
        // A null alias is ignored and leaves the screen unchanged.
        observe(reuseViewModel.aliases) { alias -> alias?.let { AliasUpdateHandler(this).invoke(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the file picker logs the screen again.
        reuseViewModel.trackScreen("burofax reutilizar")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's answer goes to the attachment manager; data?.data is the picked Uri, or
        // null when no Intent came back.
        reuseViewModel.attachmentManager.onActivityResult(
            AttachmentManager.ActivityResult(requestCode, resultCode, data?.data),
            AttachmentResultHandler(reuseViewModel), SearchFilterErrorHandler(reuseViewModel)
        )
    }

    /** The views of the screen (fragment_ixlelio_reuse). */
    class Binding(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar_ixlelio_reuse)
        val senderSummary: SummaryUser = root.findViewById(R.id.sender_summary)
        val receiverSummary: SummaryUser = root.findViewById(R.id.receiver_summary)
        val pdf: TextView = root.findViewById(R.id.tv_reuse_pdf)
        val pickPdf: View = root.findViewById(R.id.btn_reuse_pick_pdf)
        val continueButton: View = root.findViewById(R.id.btn_reuse_continue)
    }
}
