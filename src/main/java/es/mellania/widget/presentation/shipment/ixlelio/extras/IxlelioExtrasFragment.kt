/*
 * Lets the user attach the burofax's PDF, mark the delivery-by-hand extra and continue to the
 * summary. On first creation, the reuse-mode and clear-PDF arguments either seed or empty the
 * attachment. On every creation the fragment sets the coordinator to EXTRAS, wires the toolbar,
 * card and buttons to small action objects, and observes LiveData of both ixlelioViewModel and
 * ShipmentExtrasViewModel. showAttachment keeps the shared draft's attachment equal to what the
 * card shows, and onActivityResult hands the file picker's answer to the attachment manager.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.appointment.date.SafeClickListener
import app.files.AttachmentManager
import es.mellania.widget.R
import es.mellania.widget.domain.model.Attachment
import es.mellania.widget.presentation.customviews.CardAttachment
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.navigation.coordinator.IxlelioState
import es.mellania.widget.presentation.shipment.burofax.IxlelioBaseFragment
import ixlelio.extras.IxlelioExtrasCheckedListener
import ixlelio.extras.IxlelioExtrasFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The burofax's PDF: picked from the user's files (after they let the app reach them), named with
 * an alias, seen or taken away, and its extra of delivery by hand. Also reached by the reuse of a
 * past burofax (its deep link), whose sender and receiver the draft then holds.
 */
class IxlelioExtrasFragment : IxlelioBaseFragment() {

    /**
     * Each view is looked up once per created view; a missing id fails here, since every field has
     * a non-null type.
     */
    class Binding(root: View) {
        val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_ixlelio_extras)
        val cardAttachment: CardAttachment = root.findViewById(R.id.card_attachment)
        val cbShipmentExtraPee: CheckBox = root.findViewById(R.id.cb_shipment_extra_pee)
        val addButton: View = root.findViewById(R.id.btn_ixlelio_add_pdf)
        val resetButton: View = root.findViewById(R.id.btn_ixlelio_extras_reset)
        val continueButton: View = root.findViewById(R.id.btn_ixlelio_extras_continue)
    }

    /**
     * Set in onCreateView; getBinding and showAttachment read it, so they only work once the view
     * exists.
     */
    lateinit var binding: Binding

    val extrasViewModel: ShipmentExtrasViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ixlelio_extras, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        ixlelioViewModel.logScreen("envio ixlelio adjuntar")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = IxlelioExtrasFragmentArgs.fromBundle(arguments ?: Bundle())
        // Only on first creation, so a restored fragment neither reloads the user nor wipes a
        // picked PDF.
        if (savedInstanceState == null) {
            if (args.reuseMode) {
                ixlelioViewModel.loadUser()
                // The reused PDF is the card's, as a picked one is: "Ver" opens it.
                extrasViewModel.attachment.value = ixlelioViewModel.shipmentData.value?.attachment
            }
            // Runs after the reuse branch, so with both flags the card's attachment is first set
            // and then cleared, ending with no PDF.
            if (args.clearPdf) {
                ixlelioViewModel.shipmentData.value?.attachment = null
                extrasViewModel.resetExtras()
            }
        }
        // Set on every creation, including after a restore.
        ixlelioViewModel.ixlelioCoordinator.state = IxlelioState.EXTRAS
        binding.toolbar.apply {
            setTitle(getString(R.string.ixlelio_extras_title))
            setProgress(60)
            setOnBackClickListener(SafeClickListener { clearViewModelState() })
            setRightActionText(getString(R.string.cancel))
            setRightActionListener(SafeClickListener { showCancelDialog() })
        }
        val card = binding.cardAttachment
        // Each click builds a fresh action around this fragment and invokes it at once.
        card.findCachedViewById(R.id.card_container)?.setOnClickListener { ToggleSelectedAction(this)() }
        card.findCachedViewById(R.id.btn_card_attachment_show)?.setOnClickListener { OpenAttachmentAction(this)() }
        card.findCachedViewById(R.id.btn_card_attachment_alias)?.setOnClickListener { ShowAliasDialogAction(this)() }
        card.findCachedViewById(R.id.btn_card_attachment_delete)?.setOnClickListener { AskDeletePdfAction(this)() }
        // addAttachment sets loading to true; onActivityResult clears it once the picker answers.
        binding.addButton.setOnClickListener(SafeClickListener { extrasViewModel.addAttachment() })
        binding.resetButton.setOnClickListener(SafeClickListener(ResetExtrasClick(this)))
        binding.continueButton.setOnClickListener(SafeClickListener(GoToSummaryClick(this)))
        binding.cbShipmentExtraPee.setOnCheckedChangeListener(IxlelioExtrasCheckedListener(this))
        // Every observer is bound to viewLifecycleOwner, so it goes away with the view and is
        // added again on the next onViewCreated.
        ixlelioViewModel.shipmentData.observe(viewLifecycleOwner, Observer(ShipmentDataObserver(this)))
        extrasViewModel.attachment.observe(viewLifecycleOwner, Observer(AttachmentObserver(this)))
        extrasViewModel.alias.observe(viewLifecycleOwner, Observer(AliasChangedObserver(this)))
        extrasViewModel.cardButtonsVisible.observe(viewLifecycleOwner, Observer(CardAnimationObserver(this)))
        extrasViewModel.loading.observe(viewLifecycleOwner, Observer { if (it) showLoaderDialog() else dismissLoaderDialog() })
        // Any value of backPressed sends the coordinator back; the value itself is not read.
        ixlelioViewModel.backPressed.observe(viewLifecycleOwner, Observer { ixlelioViewModel.ixlelioCoordinator.goBack() })
    }

    /** The file picker's answer: the PDF copied, or why it couldn't be. */
    @Deprecated("The file picker answers here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cleared before the result is handled, whatever the request code or result.
        extrasViewModel.loading.value = false
        // data?.data is the picked file's Uri, or null when no Intent came back; the manager
        // passes its outcome to the two actions built on the extras view model.
        extrasViewModel.attachmentManager.onActivityResult(
            AttachmentManager.ActivityResult(requestCode, resultCode, data?.data),
            ActivityResultAttachmentAction(extrasViewModel),
            ActivityResultFileAction(extrasViewModel)
        )
    }

    companion object {
        @JvmStatic
        fun getBinding(owner: IxlelioExtrasFragment) = owner.binding

        /** The burofax's PDF (or none) as the card and the buttons show it. */
        @JvmStatic
        fun showAttachment(owner: IxlelioExtrasFragment, attachment: Attachment?) {
            // The draft is written first, so the shipment data and the card agree. With null, the
            // card hides, the add button shows, and both continue and the extra's checkbox are
            // disabled.
            owner.ixlelioViewModel.shipmentData.value?.attachment = attachment
            val binding = owner.binding
            binding.cardAttachment.isVisible = attachment != null
            binding.addButton.isVisible = attachment == null
            binding.continueButton.isEnabled = attachment != null
            binding.cbShipmentExtraPee.isEnabled = attachment != null
            attachment ?: return
            // A null or empty alias falls back to the file name: alias "" with file "a.pdf" titles
            // the card "a.pdf".
            binding.cardAttachment.setTitle(attachment.alias?.takeIf { it.isNotEmpty() } ?: attachment.fileName)
            // The size is divided by 1000 before formatting, so 2500000 is passed as 2500.
            binding.cardAttachment.setSubtitle(owner.getString(R.string.attachment_size, attachment.fileName, attachment.size / 1000))
        }
    }
}
