/*
 * Shows the simple shipment's extras step, with SimpleShptExtrasViewModel holding the checkbox,
 * IBAN and price state. User input goes out through listener objects: checkbox changes tagged 0, 1
 * and 2; the IBAN through IbanTextWatcher; and the price on each change, on focus loss and on the
 * IME action. The view model's live data comes back through observers that set the widgets, the
 * buttons' state, the refund error and the toolbar progress. The view model is built from the
 * navigation arguments, and its edit flag picks whether continue or save changes is shown. Back
 * and the edit-exit dialog reuse the same listener objects as the toolbar and buttons.
 */
package es.mellania.widget.presentation.shipment.zalvivia.extras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.appointment.date.IbanTextWatcher
import app.appointment.date.SafeClickListener
import app.ui.zalvivia.extras.FocusLostListener
import app.ui.zalvivia.extras.ImeDoneListener
import app.ui.zalvivia.extras.SimpleShptExtrasFragmentArgs
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ExtrasCheckedListener

/**
 * The extras of the simple shipment: proof of delivery (eed), delivery on hand (pee) and cash on
 * delivery, which needs the IBAN to pay the amount into. An office picked on the map for the
 * receiver arrives here with its address.
 */
class SimpleShptExtrasFragment : SimpleShptBaseFragment(), GenericExitEditDialog.ExitEditListener {

    /**
     * Looks each view up once by id; every id must exist in fragment_simple_shpt_extras.
     */
    class Binding(root: View) {
        val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_extras)
        val cbZalviViaExtrasEed: CheckBox = root.findViewById(R.id.cb_zalvivia_extras_eed)
        val cbZalviViaExtrasPee: CheckBox = root.findViewById(R.id.cb_zalvivia_extras_pee)
        val cbZalviViaExtrasAccountRefund: CheckBox = root.findViewById(R.id.cb_zalvivia_extras_account_refund)
        val tvZalviViaExtrasIban: TextView = root.findViewById(R.id.tv_zalvivia_extras_iban)
        val tilZalviViaExtrasAccountContainer: TextInputLayout = root.findViewById(R.id.til_zalvivia_extras_account_container)
        val etZalviViaExtrasAccount: AppCompatEditText = root.findViewById(R.id.et_zalvivia_extras_account)
        val tilZalviViaExtrasPriceContainer: TextInputLayout = root.findViewById(R.id.til_zalvivia_extras_price_container)
        val etZalviViaExtrasPrice: AppCompatEditText = root.findViewById(R.id.et_zalvivia_extras_price)
        val bZalviViaContinue: Button = root.findViewById(R.id.b_zalvivia_continue)
        val bZalviViaSaveChanges: Button = root.findViewById(R.id.b_zalvivia_save_changes)
    }

    /**
     * Read lazily from the fragment's arguments on first use.
     */
    private val args: SimpleShptExtrasFragmentArgs by navArgs()

    /**
     * The view model receives, in this order: edit, officeAddress, cityName, provinceName and
     * postalCode. The postal code is read straight from the bundle, so it is null when absent. The
     * view model is created lazily on first access.
     */
    val viewModel: SimpleShptExtrasViewModel by viewModel {
        parametersOf(args.edit, args.officeAddress, args.cityName, args.provinceName, arguments?.getString("postalCode"))
    }

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_extras, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo extras")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            setTitle(getString(R.string.shpt_extras_title))
            // Each action is a listener object given this fragment, wrapped in SafeClickListener.
            setOnBackClickListener(SafeClickListener(ExitClickListener(this@SimpleShptExtrasFragment)))
            setRightActionListener(SafeClickListener(CancelClickListener(this@SimpleShptExtrasFragment)))
        }
        // One listener class serves all three boxes and tells them apart by the number: 0 for eed,
        // 1 for pee, 2 for the account refund.
        binding.cbZalviViaExtrasEed.setOnCheckedChangeListener(ExtrasCheckedListener(0, this))
        binding.cbZalviViaExtrasPee.setOnCheckedChangeListener(ExtrasCheckedListener(1, this))
        binding.cbZalviViaExtrasAccountRefund.setOnCheckedChangeListener(ExtrasCheckedListener(2, this))
        // The watcher is given the same field it watches, and it reports the account through
        // AccountChangedListener.
        binding.etZalviViaExtrasAccount.addTextChangedListener(IbanTextWatcher(binding.etZalviViaExtrasAccount, AccountChangedListener(this)))
        binding.etZalviViaExtrasPrice.apply {
            // The whole current text is passed on every change, through a new PriceChangedListener
            // each time.
            doAfterTextChanged { PriceChangedListener(this@SimpleShptExtrasFragment)(it.toString()) }
            // Inside apply, this is the price field, so the focus and IME listeners get the field,
            // not the fragment.
            onFocusChangeListener = FocusLostListener(this)
            setOnEditorActionListener(ImeDoneListener(this))
        }
        binding.bZalviViaContinue.setOnClickListener(SafeClickListener(ContinueClickListener(this)))
        binding.bZalviViaSaveChanges.setOnClickListener(SafeClickListener(SaveChangesClickListener(this)))
        // With edit true only save changes is shown; with edit false only continue is shown.
        binding.bZalviViaContinue.isVisible = !viewModel.edit
        binding.bZalviViaSaveChanges.isVisible = viewModel.edit

        viewModel._eedEnabled.observe(viewLifecycleOwner, Observer(EedCheckedObserver(this)))
        viewModel._peeEnabled.observe(viewLifecycleOwner, Observer(PeeCheckedObserver(this)))
        viewModel._accountRefundEnabled.observe(viewLifecycleOwner, Observer(AccountRefundCheckedObserver(this)))
        viewModel._account.observe(viewLifecycleOwner, Observer(AccountTextObserver(this)))
        viewModel._price.observe(viewLifecycleOwner, Observer(PriceTextObserver(this)))
        // ButtonsEnabledObserver runs first with the same value. For example, a disabled step with
        // the refund box checked shows the error. A disabled step with the box unchecked clears
        // it, and so does an enabled step.
        viewModel._continueEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            ButtonsEnabledObserver(this)(enabled)
            // A refund that can't go on has a wrong IBAN or amount.
            binding.tilZalviViaExtrasAccountContainer.error =
                if (!enabled && viewModel._accountRefundEnabled.value == true) getString(R.string.shpt_extras_refund_error) else null
        })
        // This changes only whether the two boxes can be touched; their checked state stays as it
        // is.
        viewModel._eedPeeDisabled.observe(viewLifecycleOwner, Observer { disabled ->
            binding.cbZalviViaExtrasEed.isEnabled = !disabled
            binding.cbZalviViaExtrasPee.isEnabled = !disabled
        })
        // A positive percent moves the bar, so 60 shows 60. Zero or less shows the step as
        // completed.
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer { percent ->
            if (percent > 0) binding.toolbar.setProgress(percent) else binding.toolbar.showCompleted(true)
        })
    }

    /**
     * Back follows the same path as the toolbar's back arrow, with the root view standing for the
     * clicked view.
     */
    override fun handleBack() = ExitClickListener(this)(requireView())

    /**
     * Confirming the edit-exit dialog saves exactly as the save changes button does.
     */
    override fun onExitEditConfirm() = SaveChangesClickListener(this)(requireView())

    /**
     * Cancelling returns to the nav host without saving.
     */
    override fun exitEditCancel() = viewModel.navigateToNavHost()
}
