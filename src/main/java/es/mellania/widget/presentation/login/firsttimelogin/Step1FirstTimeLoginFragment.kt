/*
 * Runs the first step of a first-time login: it collects a country prefix and phone number, then
 * either skips ahead or asks the shared view model to validate the number. The flow data (phone,
 * prefix, validated flag, country id) lives in FirstTimeLoginViewModel, which is shared with the
 * other steps, so this fragment writes it before navigating. Validation results come back through
 * handleState as Outcome values, and Loading is the one that moves to the code-entry step with the
 * typed phone and prefix. A prefix chosen in SelectorDialogFragment returns through
 * onDropSelected, which updates the flow and emits a one-shot Prefixed state.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.widget.doAfterTextChanged
import es.mellania.widget.presentation.isPhoneValid
import app.login.navargs.firsttime.Outcome
import app.login.navargs.firsttime.Step1FirstTimeLoginFragmentArgs
import app.navigation.views.CorreosSnackbar
import app.appointment.date.SafeClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.BaseFragment
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton
import es.mellania.widget.presentation.profile.CountryPrefix
import es.mellania.widget.presentation.profile.GenericDrop
import es.mellania.widget.presentation.profile.SelectorDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Step1FirstTimeLoginFragment : BaseFragment<Outcome>(), SelectorDialogFragment.OnSelectedListener {

	override val screenName: String
		get() = ""

	override fun layoutId(): Int = R.layout.frag_first_time_login

	override val viewModel: FirstTimeLoginViewModel by sharedViewModel()

	private val args: Step1FirstTimeLoginFragmentArgs by navArgs()

	/**
	 * Starting prefix for the selector and the prefix field; onDropSelected replaces it with the
	 * user's choice.
	 */
	private var prefixReceived: CountryPrefix = CountryPrefix(Uri.EMPTY, "ES", "España", "34", false)

	override fun onPostSetup() {
	}

	override fun onAttachedSetup() {
	}

	override fun initView() {
		resetState()
		// Copies the navigation argument onto the shared view model.
		viewModel.loginSuccess = args.phoneVerified
		requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_number_verify).setToolbarModal(args.modal)
		// If the session already has a verified phone, this jumps straight to the privacy step
		// with null phone and prefix, but the view setup below still runs.
		if (args.phoneVerified.sessionData.hasVerifiedPhoneNumber) {
			viewModel.flow.hasPhoneNumber = true
			findNavController().navigate(
				R.id.action_step1firstTimeLoginFragment_to_step3firstTimeLoginPrivacyFragment,
				bundleOf("phoneNumber" to null, "phonePrefix" to null)
			)
		}

		requireView().findViewById<TextInputLayout>(R.id.phoneLayout).apply {
			isHintEnabled = false
			endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
			// The end icon shows an OK mark once the phone is validated, and a close icon
			// otherwise.
			endIconDrawable = if (viewModel.flow.phoneValidated) context.getDrawable(R.drawable.ic_status_ok) else context.getDrawable(R.drawable.ic_close)
		}

		requireView().findViewById<TextInputEditText>(R.id.phoneField).apply {
			if (viewModel.flow.phoneValidated) {
				// TYPE_NULL stops keyboard input, so a number that is already validated cannot be
				// edited here.
				inputType = InputType.TYPE_NULL
			} else {
				inputType = InputType.TYPE_CLASS_PHONE
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					setAutofillHints(View.AUTOFILL_HINT_PHONE)
				}
			}
			// The listener is added before setText below, so restoring the saved number also sets
			// the validate button's enabled state from isPhoneValid.
			doAfterTextChanged { editable ->
				editable?.let { view?.findViewById<Button>(R.id.btn_validate_phone)?.isEnabled = it.toString().isPhoneValid() }
			}

			setText(viewModel.flow.phoneNumber)
		}

		requireView().findViewById<TextInputLayout>(R.id.phonePrefixLayout).apply {
			prefixText = "+"
			setPrefixTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_on_secondary)))
			visibility = View.VISIBLE
		}

		requireView().findViewById<TextInputEditText>(R.id.phonePrefixField).apply {
			inputType = InputType.TYPE_CLASS_PHONE
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				setAutofillHints(View.AUTOFILL_HINT_PHONE)
			}

			// A blank prefix falls back to "34"; otherwise the last selected prefix is shown.
			if (prefixReceived.prefix.isBlank()) setText("34") else setText(prefixReceived.prefix)
		}
	}

	override fun initListeners() {
		requireView().findViewById<ToolbarWithTextButton>(R.id.toolbar_number_verify).setOnSafeClickListener(SafeClickListener { findNavController().popBackStack() })

		requireView().findViewById<TextView>(R.id.tv_change_user).setOnClickListener {
			findNavController().popBackStack()
		}

		// Tapping the field opens the selector instead of typing; passing this as the listener
		// routes the choice to onDropSelected.
		requireView().findViewById<TextInputEditText>(R.id.phonePrefixField).setOnClickListener {
			val selector = SelectorDialogFragment.newInstance(prefixReceived, null, "prefix")
			selector.setSelectorEvent(this)
			selector.show(childFragmentManager, "MODAL_PREFIJO")
		}

		// Same selector as the field tap, with the same tag, so both entry points behave
		// identically.
		requireView().findViewById<TextView>(R.id.tv_change_prefix).setOnClickListener {
			val selector = SelectorDialogFragment.newInstance(prefixReceived, null, "prefix")
			selector.setSelectorEvent(this)
			selector.show(childFragmentManager, "MODAL_PREFIJO")
		}

		requireView().findViewById<MaterialButton>(R.id.btn_validate_phone).setOnClickListener {
			if (viewModel.flow.phoneValidated) {
				findNavController().navigate(
					R.id.action_step1firstTimeLoginFragment_to_step3firstTimeLoginPrivacyFragment,
					bundleOf("phoneNumber" to null, "phonePrefix" to null)
				)
			} else {
				// keyId and publicKey default to empty strings when there is no stored login or
				// profile.
				val keyId = (activity as BaseActivity).sessionRepository.getLoginSuccess()?.sessionData?.profile?.keyId
					?: ""
				val publicKey = (activity as BaseActivity).sessionRepository.getLoginSuccess()?.sessionData?.profile?.publicKey
					?: ""
				// A stored PublicKeyApp wins; the key built from the profile is used only when
				// none is stored.
				val publicKeyApp = (activity as BaseActivity).sessionRepository.getPublicKeyApp() ?: PublicKeyApp(keyId, publicKey)

				val prefix = requireView().findViewById<TextInputEditText>(R.id.phonePrefixField).text.toString()
				val phone = requireView().findViewById<TextInputEditText>(R.id.phoneField).text.toString()
				// The flow is updated before validatePhone, presumably so the view model reads the
				// number from it.
				viewModel.flow.phonePrefix = prefix
				viewModel.flow.phoneNumber = phone
				viewModel.validatePhone(publicKeyApp, false)
			}
		}
	}

	/**
	 * Each outcome hides the progress indicator except Idle, which shows it.
	 */
	override fun handleState(state: Outcome) {
		when (state) {
			is Outcome.Idle -> {
				setProgressVisibility(View.VISIBLE)
			}

			is Outcome.Loading -> {
				hideProgress()
				// The bundle takes the current field texts, not the flow values, so any edit made
				// after tapping validate is what gets sent.
				findNavController().navigate(
					R.id.action_step1firstTimeLoginFragment_to_step2firstTimeLoginCodeFragment,
					bundleOf(
						"phoneNumber" to requireView().findViewById<TextInputEditText>(R.id.phoneField).text.toString(),
						"phonePrefix" to requireView().findViewById<TextInputEditText>(R.id.phonePrefixField).text.toString(),
					)
				)
			}

			is Outcome.Message -> {
				hideProgress()
				// Message always shows the "telephone already registered" text for 4000 ms,
				// whatever the outcome carries.
				CorreosSnackbar.make(requireView().findViewById<MaterialButton>(R.id.btn_validate_phone), 4000).apply {
					withText(context.getString(R.string.telephone_already_registered))
					withCardColor(ContextCompat.getColor(context, R.color.color_error))
					withImage(context.getDrawable(R.drawable.ic_notif_wrong))
					withGuideline(requireView().findViewById<Barrier>(R.id.snackbar_barrier_reset))
					show()
				}
			}

			is Outcome.Prefixed -> {
				hideProgress()
				// Writes the prefix emitted by onDropSelected into the prefix field.
				requireView().findViewById<TextInputEditText>(R.id.phonePrefixField).setText(state.prefix)
			}

			is Outcome.Cancelled -> {
				hideProgress()
			}

			else -> hideProgress()
		}
	}

	override fun releaseResources() {
		// Pending subscriptions are cleared and the session is dropped before the base class
		// releases its own resources.
		getDisposables().clear()
		(activity as BaseActivity).sessionRepository.clearSession()
		super.releaseResources()
	}

	override fun onDropSelected(genericDrop: GenericDrop) {
		// This cast throws ClassCastException if the selector returns any GenericDrop other than a
		// CountryPrefix.
		genericDrop as CountryPrefix
		prefixReceived = genericDrop
		Log.d("WIDGET_APP", "Prefijo recibido ${genericDrop.textItem} ${genericDrop.valueItem}")
		val prefix = genericDrop.prefix
		viewModel.flow.phonePrefix = prefix
		// The Prefixed value is set directly on the state so that handleState fills in the prefix
		// field.
		viewModel.state.value = Outcome.Prefixed(prefix)
		// Reset so the prefix event is not delivered again
		viewModel.state.value = null
		// The country id is stored after the state reset, from the same selected CountryPrefix.
		viewModel.flow.countryId = genericDrop.id
	}

	override fun onResume() {
		super.onResume()
		// In modal mode only the modal is shown; otherwise the state is reset again and the step
		// indicator is set to 2.
		if (args.modal) showModal() else {
			resetState()
			setStep(2)
		}
	}
}
