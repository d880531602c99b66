/*
 * First reset step, where the user types the account's e-mail or phone. The continue button is
 * enabled only while the field is not blank, and a tap stores the contact in the shared view model
 * and launches RequestPublicKeyCoroutine. The view model's events then drive the screen: Dismissed
 * shows the loading indicator, Loading moves on to step two, Hidden shows an error snackbar, and
 * any other state only hides the indicator.
 */
package es.mellania.widget.presentation.profile

import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.appointment.date.Event2
import app.appointment.date.EventObserver
import app.navigation.views.CorreosSnackbar
import app.profile.adapter.ResetPasswordArgs
import app.profile.adapter.SelectorState
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import es.mellania.widget.R
import kotlinx.coroutines.launch

/**
 * First step of the password reset: the e-mail or phone the account uses, where the code is sent.
 */
class Step1TextFragment : ResetPassBaseFragment() {

    override fun configViews() {
        requireView().findViewById<TextView>(R.id.tvTitle_reset).setText(R.string.recuperar_titulo_step1)
        requireView().findViewById<MaterialButton>(R.id.btContinue_reset).setText(R.string.recuperar_continuar)
        requireView().findViewById<TextInputEditText>(R.id.etText_reset).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // The listener is attached before the setText below, so the prefilled value already
            // sets the button's enabled state.
            doAfterTextChanged { requireView().findViewById<MaterialButton>(R.id.btContinue_reset).isEnabled = !it.isNullOrBlank() }
            // With no arguments an empty bundle is parsed, and when no reset argument comes
            // through the field starts empty.
            setText(ResetPasswordArgs.fromBundle(arguments ?: android.os.Bundle()).resetPasswordArgument?.user.orEmpty())
        }
        // The prefix field is shown whatever the user goes on to type.
        requireView().findViewById<View>(R.id.tilText_prefix).visibility = View.VISIBLE
    }

    override fun initListeners() {
        requireView().findViewById<View>(R.id.ivBack_reset).setOnClickListener { navigateBack() }
        // The step name is used only in the line that cancelReset logs.
        requireView().findViewById<View>(R.id.tvCancel_reset).setOnClickListener { cancelReset("contact") }
    }

    override fun initObservers() {
        // The click handler is set here in initObservers, which the base class calls after
        // initListeners.
        requireView().findViewById<MaterialButton>(R.id.btContinue_reset).setOnClickListener {
            val model = viewModel()
            val contact = requireView().findViewById<TextInputEditText>(R.id.etText_reset).text.toString().trim()
            // An e-mail gets the code by e-mail; anything else is a phone number, with the prefix typed beside it.
            model.isPhone = !contact.contains("@")
            if (model.isPhone) {
                model.resetData.phonePrefix = requireView().findViewById<TextInputEditText>(R.id.etText_prefix).text.toString().ifBlank { "34" }
                model.resetData.phoneNumber = contact
                model.resetData.email = null
            } else {
                model.resetData.email = contact
                model.resetData.phonePrefix = null
            }
            // This is set with value and not postValue, so the loading indicator is already
            // showing before the coroutine below starts.
            model.resetPassEvents.value = Event2(SelectorState.Dismissed)
            // The coroutine is launched in the view model's scope, which lives as long as the
            // reset graph, so leaving this view does not cancel it.
            model.viewModelScope.launch { RequestPublicKeyCoroutine(model, model.isPhone)() }
        }
    }

    override fun createResetPassObserver() = EventObserver<SelectorState> { state ->
        when (state) {
            is SelectorState.Dismissed -> showLoading()
            is SelectorState.Loading -> {
                hideLoading()
                // Loading means this step succeeded, so the loading indicator is hidden before
                // moving to step two.
                findNavController().navigate(R.id.action_step1Fragment_to_step2Fragment)
            }
            is SelectorState.Hidden -> {
                hideLoading()
                // The error snackbar is anchored to the continue button and created with a
                // duration argument of 4000.
                CorreosSnackbar.make(requireView().findViewById(R.id.btContinue_reset), 4000)
                    .withText(getString(R.string.recuperar_error_envio))
                    .withCardColor(ContextCompat.getColor(requireContext(), R.color.color_error))
                    .withImage(requireContext().getDrawable(R.drawable.ic_notif_wrong))
                    .show()
            }
            else -> hideLoading()
        }
    }
}
