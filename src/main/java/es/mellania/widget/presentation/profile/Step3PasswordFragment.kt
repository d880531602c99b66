/*
 * Drives the password step of a reset flow. configViews sets the texts, turns the field into a
 * password input with a show/hide toggle, reveals four rule buttons and refills the field from
 * viewModel().resetData.password. Each text change runs validatePassword on the entry, enables
 * Continue only when the result is valid, and recolors the four rule buttons through
 * applyStateColors. Continue copies the entered text back into resetData.password and navigates to
 * step 4, while back and cancel log an analytics event before leaving. The symbols button opens an
 * informational snackbar through SymbolsInfoClickListener.
 */
package es.mellania.widget.presentation.profile

import android.content.res.ColorStateList
import android.os.Build
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.TrackedEvent
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.analytics.EventDispatcher
import app.ui.helpers.invokeWithListener
import app.appointment.date.EventObserver
import app.profile.adapter.SelectorState
import app.profile.adapter.validatePassword
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R

class Step3PasswordFragment : ResetPassBaseFragment() {

    override fun configViews() {
        // Sends a tracking event each time configViews runs.
        EventDispatcher.trackEvent(analytics(), TrackedEvent("93d649895d08590a4784e727d7c48ed2"), null, 0)
        requireView().findViewById<TextView>(R.id.tvTitle_reset).text = requireContext().getText(R.string.recuperar_password)
        requireView().findViewById<MaterialButton>(R.id.btContinue_reset).text = requireContext().getText(R.string.recuperar_continuar)
        requireView().findViewById<TextInputLayout>(R.id.tilText_reset).let { customTextInputLayout ->
            customTextInputLayout.hint = customTextInputLayout.context.getText(R.string.recuperar_nueva_pass)
            customTextInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            customTextInputLayout.endIconDrawable = customTextInputLayout.context.getDrawable(R.drawable.show_password_selector)
        }
        requireView().findViewById<TextInputEditText>(R.id.etText_reset).let { customEditText ->
            customEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // setAutofillHints exists only from API 26 (Android O), so older devices skip the
            // autofill hint; inputType still masks the text on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                customEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            }
            // The watcher is attached before the stored password is set below, so restoring a
            // saved value also validates it and sets the Continue button and rule colors straight
            // away.
            customEditText.doAfterTextChanged { editableText ->
                editableText?.let {
                    val validationResult = editableText.toString().validatePassword()
                    // Validar si el boton continuar se activa
                    requireView().findViewById<MaterialButton>(R.id.btContinue_reset).isEnabled = validationResult.isValidPassword

                    validateUpperCase(validationResult.hasUpperCase)
                    validateLowerCase(validationResult.hasLowerCase)
                    validateNumbers(validationResult.hasNumbers)
                    // A zero hasSymbols falls back to hasValidSymbols, and any nonzero hasSymbols
                    // is shown as is; for example, hasSymbols 0 with hasValidSymbols 1 colors the
                    // symbols button with state 1.
                    if (validationResult.hasSymbols == 0) {
                        validateSymbols(validationResult.hasValidSymbols)
                    } else validateSymbols(validationResult.hasSymbols)
                }
            }
            // Restores any password already held in resetData, and because the watcher is already
            // attached, this runs the validation at once.
            customEditText.setText(viewModel().resetData.password)
        }
        requireView().findViewById<MaterialButton>(R.id.btUppercase_reset).let { customButton ->
            customButton.visibility = View.VISIBLE
        }
        requireView().findViewById<MaterialButton>(R.id.btLowercase_reset).let { customButton ->
            customButton.visibility = View.VISIBLE
        }
        requireView().findViewById<MaterialButton>(R.id.btNumbers_reset).let { customButton ->
            customButton.visibility = View.VISIBLE
        }
        requireView().findViewById<MaterialButton>(R.id.btSymbols_reset).let { customButton ->
            customButton.visibility = View.VISIBLE
            // Only the symbols button gets a click listener, which shows the allowed-symbols
            // snackbar.
            customButton.setOnClickListener(SymbolsInfoClickListener(customButton, this))
        }
    }

    override fun initListeners() {
        requireView().findViewById<ImageView>(R.id.ivBack_reset).setOnClickListener {
            "538e32c6229e227560a380a20f5535eb".invokeWithListener(analytics())
            navigateBack()
        }
        requireView().findViewById<TextView>(R.id.tvCancel_reset).setOnClickListener {
            "e82713c4a7059f60d161cf4cac98ba51".invokeWithListener(analytics())
            cancelReset("password")
        }
    }

    override fun initObservers() {
        // Continue's click handler is registered here rather than in initListeners, and a disabled
        // button gets no clicks, so this runs only after the watcher has enabled it.
        requireView().findViewById<MaterialButton>(R.id.btContinue_reset).setOnClickListener {
            "7d3670555c949aa0066b49521f62ca6e".invokeWithListener(analytics())
            viewModel().resetData.run {
                // The entered text is stored in the shared resetData before navigating, so the
                // value lives on in the view model after this fragment's views are gone.
                password = requireView().findViewById<TextInputEditText>(R.id.etText_reset).text.toString()
            }
            findNavController().navigate(R.id.action_step3_to_step4)
        }
    }

    override val resetPassObserver: EventObserver<SelectorState>
        get() = EventObserver { }

    // Colors each password rule button by its validation state
    private fun validateUpperCase(isUpperValid: Int) {
        val buttonColor = requireView().findViewById<MaterialButton>(R.id.btUppercase_reset)
        applyStateColors(isUpperValid, buttonColor)
    }

    private fun validateLowerCase(isLowerValid: Int) {
        val buttonColor = requireView().findViewById<MaterialButton>(R.id.btLowercase_reset)
        applyStateColors(isLowerValid, buttonColor)
    }

    private fun validateNumbers(hasNumbers: Int) {
        val buttonColor = requireView().findViewById<MaterialButton>(R.id.btNumbers_reset)
        applyStateColors(hasNumbers, buttonColor)
    }

    private fun validateSymbols(hasSymbols: Int) {
        val buttonColor = requireView().findViewById<MaterialButton>(R.id.btSymbols_reset)
        applyStateColors(hasSymbols, buttonColor)
    }

    // State 0 uses the open colors, 1 the neutral pass colors and 2 the error colors
    private fun applyStateColors(hasSymbols: Int, buttonColor: MaterialButton) {
        // Any value other than 0, 1 or 2 leaves the button's current tint and text color
        // unchanged.
        when (hasSymbols) {
            0 -> {
                buttonColor.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_open))
                buttonColor.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_secondary))
            }
            1 -> {
                buttonColor.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_background_pass))
                buttonColor.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_on_searchButton))
            }
            2 -> {
                buttonColor.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_error))
                buttonColor.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_surface))
            }
        }
    }
}
