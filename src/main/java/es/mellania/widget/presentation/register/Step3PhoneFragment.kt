/*
 * Runs the phone step of registration: it collects a mobile number and a country prefix, then
 * stores both in registerViewModel.registerData and requests the public key. The continue button
 * is enabled only while the number passes isPhoneValid. The prefix can be picked from a
 * SelectorDialogFragment, which reports back through onDropSelected. That callback updates
 * selectedPrefix and posts a QueryState, and registerObserver writes the new prefix into the
 * prefix field. The same observer turns the other LoginState values into loader, snackbar or
 * navigation changes.
 */
package es.mellania.widget.presentation.register

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import es.mellania.widget.presentation.profile.CountryPrefix
import es.mellania.widget.presentation.profile.GenericDrop
import es.mellania.widget.presentation.profile.SelectorDialogFragment
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import app.appointment.date.Event2 as Event
import app.appointment.date.EventObserver
import androidx.core.widget.doAfterTextChanged
import es.mellania.widget.presentation.isPhoneValid
import app.text.LoginState
import app.navigation.views.CorreosSnackbar
import app.ui.helpers.invokeWithListener
import app.ui.helpers.navigateWithBundle

class Step3PhoneFragment : RegisterBaseFragment(), SelectorDialogFragment.OnSelectedListener {

    /**
     * Spain with prefix "34" is the starting selection; it is also passed to the selector dialog
     * as the currently chosen item.
     */
    private var selectedPrefix: CountryPrefix =
        CountryPrefix(Uri.EMPTY, "ES", "España", "34", false)
    override val screenName: String
        get() = "Step3PhoneRegister"

    override fun initListeners() {
        requireView().findViewById<ImageView>(R.id.ivBack_register).setOnClickListener {
            invokeWithListener("7d85b83313fc86de18dbf3e5b45ad633", analytics)
            navigateBack()
        }
        requireView().findViewById<TextView>(R.id.tvCancel_register).setOnClickListener {
            invokeWithListener("05aa0587b829055488742334e8dfef54", analytics)
            showCancelModal("phone")
        }
        // Both values are read from the fields at click time, so a prefix typed by hand replaces
        // the one onDropSelected stored earlier.
        requireView().findViewById<MaterialButton>(R.id.btContinue_register).setOnClickListener {
            invokeWithListener("95f01aa6d9bd332a853d784337b3e598", analytics)
            registerViewModel.registerData.phoneNumber = requireView().findViewById<TextInputEditText>(R.id.etText_register).text.toString()
            registerViewModel.registerData.phonePrefix = requireView().findViewById<TextInputEditText>(R.id.etText_prefix).text.toString()
            // Resetting to Idle runs showLoader(0) through the observer before the public-key
            // request starts.
            registerViewModel.registerState.value = Event(LoginState.IdleState)
            // The result of this request is not returned here; it comes back as a LoginState
            // through registerObserver.
            registerViewModel.requestPublicKey()
        }
    }

    override fun configViews() {
        EventDispatcher.trackEvent(analytics, TrackedEvent("4429ec51acd83e157358c499dbffeb35"), null, 0)
        requireView().findViewById<TextView>(R.id.tvTitle_register).text =
            requireContext().getText(R.string.register_phone)
        val tvTitleMobile = requireView().findViewById<TextView>(R.id.tvTitle_mobile_register)
        tvTitleMobile.visibility = View.VISIBLE
        val etMobile = requireView().findViewById<TextInputEditText>(R.id.etText_register)
        val tilMobile = requireView().findViewById<TextInputLayout>(R.id.tilText_register)
        tilMobile.isHintEnabled = false
        tilMobile.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        tilMobile.endIconDrawable = tilMobile.context.getDrawable(R.drawable.ic_close)

        val mobileInput = etMobile
        mobileInput.inputType = InputType.TYPE_CLASS_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mobileInput.setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }
        // The watcher is attached before the saved number is restored below, so that setText also
        // runs it and the button's enabled state matches the restored text.
        mobileInput.doAfterTextChanged {
            it?.let {
                requireView().findViewById<MaterialButton>(R.id.btContinue_register)?.isEnabled = it.toString().isPhoneValid()
            }
        }
        mobileInput.setText(registerViewModel.registerData.phoneNumber)
        val tvResend = requireView().findViewById<TextView>(R.id.tvResend_register)
        tvResend.visibility = View.VISIBLE
        tvResend.text = tvResend.context.getString(R.string.register_change_prefix)
        // Opens the same prefix selector as tapping the prefix field; the choice arrives in
        // onDropSelected because this fragment is set as the listener.
        requireView().findViewById<TextView>(R.id.tvResend_register).setOnClickListener {
            invokeWithListener("8ad2bf66749402b4322db6b0457f474a", analytics)
            val modal = SelectorDialogFragment.newInstance(selectedPrefix, analytics, "prefix")
            modal.setSelectorEvent(this)
            modal.show(childFragmentManager, "MODAL_PREFIJO")
        }

        val tilPrefix = requireView().findViewById<TextInputLayout>(R.id.tilText_prefix)
        // The "+" is shown as fixed prefix text, so the field itself holds only digits; for
        // example, "34" displays as +34.
        tilPrefix.prefixText = "+"
        tilPrefix.setPrefixTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    tilPrefix.context, R.color.color_on_secondary
                )
            )
        )
        tilPrefix.visibility = View.VISIBLE

        val etPrefix = requireView().findViewById<TextInputEditText>(R.id.etText_prefix)
        val prefixInput = etPrefix
        prefixInput.inputType = InputType.TYPE_CLASS_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            prefixInput.setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }
        // A blank prefix falls back to "34". Otherwise the field shows the current selection, and
        // the field's content is what the continue button saves.
        if (selectedPrefix?.prefix.isNullOrBlank()) {
            prefixInput.setText("34")
        } else {
            prefixInput.setText(selectedPrefix?.prefix)
        }

        // Tapping the prefix field opens the selector rather than relying on typing alone, and it
        // is tracked without an analytics call.
        requireView().findViewById<TextInputEditText>(R.id.etText_prefix).setOnClickListener {
            val modal = SelectorDialogFragment.newInstance(selectedPrefix, analytics, "prefix")
            modal.setSelectorEvent(this)
            modal.show(childFragmentManager, "MODAL_PREFIJO")
        }
    }

    /**
     * The getter builds a new observer on each access, and states not listed below are ignored.
     */
    override val registerObserver: EventObserver<LoginState>
        get() = EventObserver {
            when (it) {
                is LoginState.IdleState -> {
                    showLoader(0)
                }

                is LoginState.LoadingState -> {
                    // LoadingState is handled as a service failure: the loader is hidden and the
                    // service error snackbar is shown, with 4000 passed as its duration.
                    hideLoader()
                    requireView().findViewById<MaterialButton>(R.id.btContinue_register).let { view ->
                        CorreosSnackbar.make(view, 4000).apply {
                            withText(context.getString(R.string.register_error_servicio))
                            withCardColor(ContextCompat.getColor(context, R.color.color_error))
                            withImage(context.getDrawable(R.drawable.ic_notif_wrong))
                            // The barrier sets where the snackbar sits in the layout.
                            withGuideline(requireView().findViewById<Barrier>(R.id.snackbar_barrier_register))
                            show()
                        }
                    }
                }

                is LoginState.TimeoutState -> {
                    // TimeoutState is the path forward: it moves to step 4 with no bundle.
                    hideLoader()
                    navigateWithBundle(findNavController(), R.id.action_step3Fragment_to_step4Fragment, null)
                }

                is LoginState.CancelledState -> {
                    // CancelledState shows the phone-specific error instead of the service one.
                    hideLoader()
                    requireView().findViewById<MaterialButton>(R.id.btContinue_register).let { view ->
                        CorreosSnackbar.make(view, 4000).apply {
                            withText(context.getString(R.string.register_error_telefono))
                            withCardColor(ContextCompat.getColor(context, R.color.color_error))
                            withImage(context.getDrawable(R.drawable.ic_notif_wrong))
                            withGuideline(requireView().findViewById<Barrier>(R.id.snackbar_barrier_register))
                            show()
                        }
                    }
                }

                is LoginState.QueryState -> {
                    // QueryState is posted by onDropSelected; writing it into the field means the
                    // next continue click saves the selected prefix.
                    val etPrefix = requireView().findViewById<TextInputEditText>(R.id.etText_prefix)
                    etPrefix.setText(it.prefix)
                }

                else -> {}
            }
        }

    override fun updateCurrentStep() {
        // Marks this screen as step 3 in the shared view model.
        registerViewModel.currentStep = 3
    }

    override fun onDropSelected(genericDrop: GenericDrop) {
        // The cast throws if the dialog delivers a GenericDrop that is not a CountryPrefix; the
        // dialog is opened with type "prefix".
        selectedPrefix = genericDrop as CountryPrefix
        selectedPrefix?.let { prefix ->
            Log.d("WIDGET_APP", "Prefijo recibido ${genericDrop.textItem} ${genericDrop.valueItem}")
            registerViewModel.registerData.phonePrefix = prefix.prefix
            // postValue delivers later on the main thread, so registerData is updated at once, but
            // the prefix field changes only when the observer runs.
            registerViewModel.registerState.postValue(Event(LoginState.QueryState(prefix.prefix)))
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, including returning from the selector dialog or
        // from step 4.
        registerViewModel.trackScreen("registro telefono")
    }

    override fun onDestroyView() {
        // Adds nothing beyond the superclass teardown.
        super.onDestroyView()
    }
}
