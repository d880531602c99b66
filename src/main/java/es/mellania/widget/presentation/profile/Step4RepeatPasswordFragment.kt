/*
 * Runs the final password-reset step, where the user enters the new password again and submits the
 * reset. Click listeners fire analytics events and then go back or cancel. Pressing continue
 * stores the typed text in the shared view model's resetData, posts a Dismissed event and launches
 * ResetPasswordWithPhoneAction in the view model's scope. resetPassObserver turns the resulting
 * SelectorState events into a loading indicator, an error or success snackbar, and a return to the
 * login screen.
 */
package es.mellania.widget.presentation.profile

import android.os.Build
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import androidx.core.widget.doAfterTextChanged
import app.appointment.date.Event2
import app.appointment.date.EventObserver
import app.profile.adapter.SelectorState
import app.navigation.views.CorreosSnackbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch

/**
 * Passes STEP_INDEX, 0, to the base fragment, which uses it as this screen's step position.
 */
class Step4RepeatPasswordFragment : ResetPassBaseFragment(STEP_INDEX) {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val STEP_INDEX = 0
    }

    override fun initListeners() {
        requireView().findViewById<ImageView>(es.mellania.widget.R.id.ivBack_reset).setOnClickListener {
            EventDispatcher.trackEvent(analytics(), TrackedEvent("3864ce7347556f50a19a1c80f39ce772"), null, 0)
            navigateBack()
        }

        requireView().findViewById<TextView>(es.mellania.widget.R.id.tvCancel_reset).setOnClickListener {
            EventDispatcher.trackEvent(analytics(), TrackedEvent("84d21def74fe6a21b46b5835ff22d71d"), null, 0)
            // The "repeatPassword" label tells the base cancel logic which step the user left
            // from.
            cancelReset("repeatPassword")
        }
    }

    override fun initObservers() {
        requireView().findViewById<MaterialButton>(es.mellania.widget.R.id.btContinue_reset).setOnClickListener {
            EventDispatcher.trackEvent(analytics(), TrackedEvent("cf0dee60c4185eb441d1f105d3ad54b1"), null, 0)
            viewModel().apply {
                val pass = requireView().findViewById<TextInputEditText>(es.mellania.widget.R.id.etText_reset)
                    .text.toString()
                resetData.password = pass
                // Posting Dismissed first makes resetPassObserver show the loading indicator
                // before the request starts.
                resetPassEvents.value = Event2(SelectorState.Dismissed)
                // Picks the account identifier: a blank or null phonePrefix falls back to the
                // email, otherwise prefix and number are joined with a hyphen; prefix "34" and
                // number "600111222" give "34-600111222".
                val number = if (resetData.phonePrefix.isNullOrBlank()) {
                    resetData.email.toString()
                } else resetData.phonePrefix + "-" + resetData.phoneNumber
                // checkNotNull throws IllegalStateException with this message if the value is
                // null, which aborts the click before anything is launched.
                checkNotNull(resetData.password) { "Empty Password," }
                checkNotNull(resetData.phoneOtp) { "Empty OTP code." }
                // The action runs in the view model's scope, so the request keeps running if this
                // view is destroyed, and it reports back through resetPassEvents.
                viewModelScope.launch {
                    // this@apply hands the view model itself to the action, not the coroutine
                    // scope.
                    ResetPasswordWithPhoneAction(this@apply, number).run()
                }
            }
        }
    }

    override fun configViews() {
        EventDispatcher.trackEvent(analytics(), TrackedEvent("ddbf8a5068eb97ce31e937f290101344"), null, 0)

        requireView().findViewById<TextView>(es.mellania.widget.R.id.tvTitle_reset).text =
            context!!.getText(es.mellania.widget.R.string.recuperar_repeat_password)
        requireView().findViewById<MaterialButton>(es.mellania.widget.R.id.btContinue_reset).text =
            context!!.getText(es.mellania.widget.R.string.recuperar_guardar)

        requireView().findViewById<TextInputLayout>(es.mellania.widget.R.id.tilText_reset).apply {
            hint = context.getText(es.mellania.widget.R.string.recuperar_nueva_pass)

            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            setEndIconDrawable(ContextCompat.getDrawable(context, es.mellania.widget.R.drawable.show_password_selector))
        }

        requireView().findViewById<TextInputEditText>(es.mellania.widget.R.id.etText_reset).apply {
            // Combining TYPE_CLASS_TEXT with the password variation masks the input, and the end
            // icon set above lets the user show or hide it.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // setAutofillHints exists only from API 26, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            // Continue is only enabled while the repeated password matches the new one
            doAfterTextChanged {
                it?.let { text ->
                    viewModel().apply {
                        requireView().findViewById<MaterialButton>(es.mellania.widget.R.id.btContinue_reset).isEnabled =
                            resetData.password.equals(text.toString())
                    }
                }
            }
        }


    }

    /**
     * The getter builds a new EventObserver on each read, and each event is handled once through
     * that wrapper.
     */
    override val resetPassObserver: EventObserver<SelectorState>
        get() = EventObserver<SelectorState> { event ->
            when (event) {
                is SelectorState.Dismissed -> showLoading(STEP_INDEX)
                is SelectorState.Reset -> {
                }

                is SelectorState.Hidden -> {
                    hideLoading()
                    // CorreosSnackbar is anchored to the continue button and given 4000 as its
                    // duration, then styled with the error text, colour and icon.
                    val bar = CorreosSnackbar.make(
                        requireView().findViewById<MaterialButton>(es.mellania.widget.R.id.btContinue_reset),
                        4000
                    )
                    bar.withText(bar.context.getString(es.mellania.widget.R.string.recuperar_error))
                    bar.withCardColor(ContextCompat.getColor(bar.context, es.mellania.widget.R.color.color_error))
                    bar.withImage(bar.context.getDrawable(es.mellania.widget.R.drawable.ic_notif_wrong))
                    bar.withGuideline(requireView().findViewById<Guideline>(es.mellania.widget.R.id.snackbar_guideline_reset))
                    bar.show()
                    // Passing false keeps loginFragment on the back stack, so the user lands back
                    // on the login screen after the failure.
                    findNavController().popBackStack(es.mellania.widget.R.id.loginFragment, false)
                }

                is SelectorState.Closed -> {
                    hideLoading()
                    val bar = CorreosSnackbar.make(
                        requireView().findViewById<MaterialButton>(es.mellania.widget.R.id.btContinue_reset),
                        4000
                    )
                    bar.withText(bar.context.getString(es.mellania.widget.R.string.recuperar_success))
                    bar.withCardColor(ContextCompat.getColor(bar.context, es.mellania.widget.R.color.color_secondary))
                    bar.withImage(bar.context.getDrawable(es.mellania.widget.R.drawable.ic_info_rounded))
                    bar.withGuideline(requireView().findViewById<Guideline>(es.mellania.widget.R.id.snackbar_guideline_reset))
                    bar.show()
                    // The success path also returns to login, styled with the secondary colour and
                    // an info icon.
                    findNavController().popBackStack(es.mellania.widget.R.id.loginFragment, false)
                }

                is SelectorState.Query -> {
                    // A Query event writes its prefix into the etText_prefix field.
                    requireView().findViewById<TextInputEditText>(es.mellania.widget.R.id.etText_prefix)
                        .setText(event.prefix)
                }

                is SelectorState.Loading -> {}
            }
        }
}
