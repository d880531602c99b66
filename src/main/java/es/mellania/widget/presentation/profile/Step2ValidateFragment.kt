/*
 * Runs the code-verification step of a password reset, for either a phone or an email account. The
 * code typed into a numeric field, at most six characters long, is stored in the shared view
 * model's resetData, after which a verify request is launched in the view model's scope. The
 * resend link calls the phone or the email resend path. Each click first posts
 * SelectorState.Dismissed to resetPassEvents, which the observer turns into a loading indicator.
 * Later states either show a snackbar, mark the field as wrong, or move on to the next step.
 */
package es.mellania.widget.presentation.profile

import android.content.res.ColorStateList
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import app.appointment.date.Event2
import app.appointment.date.EventObserver
import app.nav.ViewExtensions
import app.navigation.views.CorreosSnackbar
import app.profile.adapter.SelectorState
import androidx.core.widget.doAfterTextChanged
import app.ui.helpers.invokeWithListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import kotlinx.coroutines.launch

/**
 * Setup and navigation come from ResetPassBaseFragment; this class supplies the step's listeners,
 * views and reaction to reset states.
 */
class Step2ValidateFragment : ResetPassBaseFragment() {

    override fun initListeners() {
        requireView().findViewById<ImageView>(R.id.ivBack_reset).setOnClickListener {
            invokeWithListener("8dce135f5718bfa1394ef7937edc268f", analytics())
            navigateBack()
        }

        requireView().findViewById<TextView>(R.id.tvCancel_reset).setOnClickListener {
            invokeWithListener("b12a965e958e8a580a17168f56a549fa", analytics())
            cancelReset("code")
        }
    }

    override fun initObservers() {
        requireView().findViewById<MaterialButton>(R.id.btContinue_reset).setOnClickListener {
            invokeWithListener("2081461748f0916a3934f81a5a557086", analytics())
            val model = viewModel()
            // The code is saved to resetData before verifying, so configViews can put it back into
            // the field when the view is rebuilt.
            model.resetData.phoneOtp = requireView().findViewById<TextInputEditText>(R.id.etText_reset).text.toString()
            // Posting Dismissed before the request starts makes the observer show the loading
            // indicator while the request runs.
            model.resetPassEvents.value = Event2(SelectorState.Dismissed)
            val code = model.resetData.phoneOtp ?: error("Verifying a non existent code.")
            // viewModelScope is tied to the view model, not the fragment's view, so leaving this
            // screen does not cancel the request.
            model.viewModelScope.launch {
                model.requestVerifyCode(code)
            }
        }

        requireView().findViewById<TextView>(R.id.tvResend_reset).setOnClickListener {
            EventDispatcher.trackEvent(analytics(), TrackedEvent("329d738def31c9c8026c7d24428dc9a1"), null, 0)
            Log.d("PARCEL_APP", "Pulsado el reenvio del código")
            val model = viewModel()

            // Both branches post Dismissed first, so the loading indicator shows for either resend
            // path.
            if (model.isPhone) {
                model.resetPassEvents.value = Event2(SelectorState.Dismissed)
                // The target is the prefix and number joined by a hyphen; for example, prefix 34
                // and number 612345678 give "34-612345678".
                val prn = "${model.resetData.phonePrefix}-${model.resetData.phoneNumber}"
                model.viewModelScope.launch {
                    model.requestResendPhoneCode(prn)
                }
            } else {
                model.resetPassEvents.value = Event2(SelectorState.Dismissed)
                model.viewModelScope.launch {
                    // The coroutine object is built around the view model and run at once through
                    // its invoke operator.
                    RequestResendEmailCodeCoroutine(model)()
                }
            }
        }
    }

    override fun configViews() {
        EventDispatcher.trackEvent(analytics(), TrackedEvent("2717598d9618090f626da4bb3f22283a"), null, 0)
        // The title text depends on isPhone, the same flag that picks the resend path.
        requireView().findViewById<TextView>(R.id.tvTitle_reset).text = if (viewModel().isPhone)
            requireContext().getText(R.string.recuperar_titulo_telefono_step2)
        else
            requireContext().getText(R.string.recuperar_titulo_email_step2)

        requireView().findViewById<MaterialButton>(R.id.btContinue_reset).text =
            requireContext().getText(R.string.recuperar_continuar)

        requireView().findViewById<TextInputLayout>(R.id.tilText_reset).apply {
            hint = requireContext().getText(R.string.recuperar_codigo)
            endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            // The clear-text end icon keeps its behaviour but uses the ic_close drawable.
            endIconDrawable = context.getDrawable(R.drawable.ic_close)
        }

        requireView().findViewById<TextInputEditText>(R.id.etText_reset).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // importantForAutofill exists only from API 26 (O), so older devices skip this line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            // The continue button is enabled only while ViewExtensions.isInputValid accepts the
            // current text, and it is re-checked on every edit.
            doAfterTextChanged { s ->
                if (s != null) {
                    requireView().findViewById<MaterialButton>(R.id.btContinue_reset)?.isEnabled =
                        ViewExtensions.isInputValid(s.toString())
                }
            }
            // The listener is added before this setText, so a restored code also updates the
            // button's enabled state.
            setText(viewModel().resetData.phoneOtp)
            // Typed input is capped at six characters.
            filters = arrayOf(InputFilter.LengthFilter(6))
        }

        requireView().findViewById<TextView>(R.id.tvResend_reset).apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.recuperar_accion)
        }

        requireView().findViewById<TextView>(R.id.tvResend_reset).apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Each state posted on resetPassEvents is handled once. Query and Closed do nothing, and every
     * other state except Dismissed hides the loading indicator first.
     */
    override fun createResetPassObserver()= EventObserver<SelectorState> { state ->
        when (state) {
            is SelectorState.Dismissed -> showLoading(0)
            is SelectorState.Reset -> {
                hideLoading()
                // After a resend, an info snackbar is anchored to the root layout and sits against
                // the snackbar barrier.
                CorreosSnackbar.make(requireView().findViewById<ConstraintLayout>(R.id.root_reset_pass), 4000).apply {
                    withText(context.getString(R.string.recuperar_phone_validate_snack))
                    withCardColor(ContextCompat.getColor(context, R.color.color_secondary))
                    withImage(context.getDrawable(R.drawable.ic_info_rounded))
                    withGuideline(requireView().findViewById<Barrier>(R.id.snackbar_barrier_reset))
                }.show()
            }
            is SelectorState.Query -> {

            }
            is SelectorState.Loading -> {
                hideLoading()
                // Loading is the state that moves on to step 3 of the reset flow.
                findNavController().navigate(R.id.action_step2Fragment_to_step3Fragment)
            }
            is SelectorState.Hidden -> {
                hideLoading()
                // The field's hint and box stroke are tinted with the error colour, and nothing in
                // this class restores the normal colour.
                requireView().findViewById<TextInputLayout>(R.id.tilText_reset).also {
                    it.hintTextColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_error
                        )
                    )
                    it.boxStrokeColor = ContextCompat.getColor(requireContext(), R.color.color_error)
                }
                // Unlike the Reset snackbar, this error snackbar is anchored to the continue
                // button, beside the field that was rejected.
                CorreosSnackbar.make(
                    requireView().findViewById<MaterialButton>(R.id.btContinue_reset),
                    4000
                ).apply {
                    withText(context.getString(R.string.recuperar_error_verificar_codigo))
                    withCardColor(ContextCompat.getColor(context, R.color.color_error))
                    withImage(context.getDrawable(R.drawable.ic_notif_wrong))
                    withGuideline(requireView().findViewById<Barrier>(R.id.snackbar_barrier_reset))
                }.show()
            }
            is SelectorState.Closed -> {
            }
        }
    }
}
