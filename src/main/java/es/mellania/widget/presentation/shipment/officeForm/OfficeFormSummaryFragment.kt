/*
 * Shows the office form's summary screen and hands every user action to the shared
 * officeFormViewModel: editing the sender or receiver, setting the alias, sending, and cancelling.
 * onCreateView inflates the layout and builds Binding, and onViewCreated depends on it, so binding
 * is usable only from that point. onViewCreated first settles a reuse request and sets the
 * coordinator's state to SUMMARY. It then wires the toolbar and buttons, and finally subscribes to
 * the view model's live data so the summaries, the result and the alias redraw on each change. The
 * dialogs' callback objects receive this fragment itself.
 */
package es.mellania.widget.presentation.shipment.officeForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.appointment.date.SafeClickListener
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.customviews.SummaryUser
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.modals.GenericInputDialog
import es.mellania.widget.presentation.navigation.coordinator.OfficeFormState
import m.a.a.b.dialog.GenericDialogModel

/**
 * The office form before it is sent: its sender and receiver (each edited from here) and the alias
 * its code will have. Reached from the receiver, or from a code of the user's to send it again.
 */
class OfficeFormSummaryFragment : OfficeFormBaseFragment() {

    /**
     * Looks each view up once by id. Every id must exist in fragment_office_form_summary, or
     * building the binding fails on the non-null property.
     */
    class Binding(root: View) {
        val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_office_form_summary)
        val senderSummary: SummaryUser = root.findViewById(R.id.summary_office_form_sender)
        val receiverSummary: SummaryUser = root.findViewById(R.id.summary_office_form_receiver)
        val alias: TextView = root.findViewById(R.id.tv_office_form_alias)
        val aliasButton: View = root.findViewById(R.id.btn_office_form_alias)
        val sendButton: View = root.findViewById(R.id.btn_office_form_send)
    }

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_office_form_summary, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on the first display.
        officeFormViewModel.trackScreen("envio formulario resumen")
    }

    /**
     * Reuse runs before any observer is attached, and only when savedInstanceState is null. A
     * recreated fragment therefore does not reuse the code a second time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A code sent again: its sender and receiver are the form's.
        if (arguments?.getBoolean("reuseMode") == true && savedInstanceState == null) officeFormViewModel.reuse()
        // Set on every view creation, including when the user comes back from editing the sender
        // or receiver.
        officeFormViewModel.coordinator.currentState = OfficeFormState.SUMMARY
        binding.toolbar.apply {
            setTitle(getString(R.string.office_form_summary_title))
            // This is the form's last step, so the bar is full.
            setProgress(100)
            // Back does not go back one step; it resets the form through the base class's
            // resetForm.
            setOnBackClickListener(SafeClickListener { resetForm() })
            setRightActionText(getString(R.string.cancel))
            setRightActionListener(SafeClickListener { showCancelDialog() })
        }
        binding.senderSummary.setupTitleDirection(getString(R.string.shpt_sender_title))
        binding.receiverSummary.setupTitleDirection(getString(R.string.office_form_receiver_title))
        // Both summaries become editable, and the next two lines attach the edit action to each
        // one's title icon.
        listOf(binding.senderSummary, binding.receiverSummary).forEach { it.setEditable(true) }
        // The boolean tells edit which party is meant: true for the sender, false for the
        // receiver.
        binding.senderSummary.binding.ivUserTitle.setOnClickListener(SafeClickListener { officeFormViewModel.edit(true) })
        binding.receiverSummary.binding.ivUserTitle.setOnClickListener(SafeClickListener { officeFormViewModel.edit(false) })
        binding.aliasButton.setOnClickListener(SafeClickListener {
            // The input is prefilled with the current alias, or empty when it is null. Save goes
            // to AliasDialogSubmit and the "no" button goes to AliasDialogClear. The tag
            // "GenericDialog" is the same one the cancel dialog uses.
            GenericInputDialog.newInstance(getString(R.string.office_form_alias_title), getString(R.string.alias),
                officeFormViewModel.alias.value.orEmpty(), getString(R.string.save), AliasDialogSubmit(this),
                getString(R.string.no), AliasDialogClear(this)).show(childFragmentManager, "GenericDialog")
        })
        // Sending is left entirely to the view model; the outcome comes back through resultState.
        binding.sendButton.setOnClickListener(SafeClickListener { officeFormViewModel.send() })
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // attach again to the next view.
        officeFormViewModel.shipmentData.observe(viewLifecycleOwner, Observer(OfficeFormSummaryFragmentInitViewModel1(this)))
        officeFormViewModel.resultState.observe(viewLifecycleOwner, Observer(OfficeFormSummaryFragmentInitViewModel2(this)))
        // An empty alias shows the no-alias text instead. For example, "" shows
        // office_form_no_alias, while "Casa" shows "Casa".
        officeFormViewModel.alias.observe(viewLifecycleOwner, Observer { binding.alias.text = it.ifEmpty { getString(R.string.office_form_no_alias) } })
        // Each back-press event hands going back to the view model rather than to the fragment.
        officeFormViewModel.backPressEvent.observe(viewLifecycleOwner, Observer { officeFormViewModel.back() })
    }

    /**
     * Public, so code outside the fragment can hide the base class's loader.
     */
    fun dismissLoader() = hideLoaderDialog()

    /** Leaving the form asks first. */
    private fun showCancelDialog() {
        // The two callbacks receive this fragment; one confirms leaving and the other keeps the
        // form.
        GenericDialog.newInstance(
            GenericDialogModel(
                title = getString(R.string.cancel_progress),
                description = getString(R.string.sure_to_eliminate_proccess),
                acceptText = getString(R.string.yes),
                cancelText = getString(R.string.no)
            ),
            CancelDialogConfirm(this),
            CancelDialogKeep(this)
        ).show(childFragmentManager, "GenericDialog")
    }
}
