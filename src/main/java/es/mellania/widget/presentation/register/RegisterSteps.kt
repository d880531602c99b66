/*
 * Builds the single-field register steps on one shared base. Each subclass supplies its step
 * number, title resource, input type, a validity test and a continue action, and the base wires
 * the title, the field, back, cancel and continue. Editing the field re-runs isValid to enable
 * continue. Continue passes the trimmed text to onContinue, which stores it in the shared register
 * view model or starts a request after working() shows the loader. Results come back as LoginState
 * events: Idle shows the loader, Loading shows the service error, and every other state goes to
 * the step's onState.
 */
package es.mellania.widget.presentation.register

import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.appointment.date.Event2
import app.appointment.date.EventObserver
import app.nav.ViewExtensions
import app.navigation.views.CorreosSnackbar
import app.profile.adapter.validatePassword
import app.text.LoginState
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity

/** One field and its continue button: the steps below share this shape of the register screen. */
abstract class RegisterFieldStep(private val step: Int, private val title: Int, private val inputType: Int) : RegisterBaseFragment() {

    /**
     * Looked up on each access through requireView, so it throws if read outside the fragment's
     * view lifetime.
     */
    protected val field get() = requireView().findViewById<TextInputEditText>(R.id.etText_register)
    protected val continueButton get() = requireView().findViewById<MaterialButton>(R.id.btContinue_register)

    /** Whether the field's text lets the user go on. */
    abstract fun isValid(text: String): Boolean

    abstract fun onContinue(text: String)

    /**
     * The step number goes into the shared view model, which outlives each step fragment.
     */
    override fun updateCurrentStep() {
        registerViewModel.currentStep = step
    }

    /**
     * The button's enabled state only changes once the text is edited, since the listener fires
     * after each change.
     */
    override fun configViews() {
        requireView().findViewById<TextView>(R.id.tvTitle_register).setText(title)
        field.inputType = inputType
        field.doAfterTextChanged { continueButton.isEnabled = isValid(it?.toString().orEmpty()) }
    }

    override fun initListeners() {
        requireView().findViewById<View>(R.id.ivBack_register).setOnClickListener { navigateBack() }
        requireView().findViewById<View>(R.id.tvCancel_register).setOnClickListener { showCancelModal(screenName) }
        // onContinue always gets the text trimmed of surrounding spaces.
        continueButton.setOnClickListener { onContinue(field.text.toString().trim()) }
    }

    /**
     * The loader is hidden first so an error never leaves the spinner up; the snackbar is anchored
     * to the continue button with a duration of 4000.
     */
    protected fun showError(message: Int) {
        hideLoader()
        CorreosSnackbar.make(continueButton, 4000)
            .withText(getString(message))
            .withCardColor(ContextCompat.getColor(requireContext(), R.color.color_error))
            .withImage(requireContext().getDrawable(R.drawable.ic_notif_wrong))
            .show()
    }

    /**
     * Sets the shared state to Idle synchronously, which the observer below turns into the loader
     * before the request starts.
     */
    protected fun working() {
        registerViewModel.registerState.value = Event2(LoginState.IdleState)
    }

    /**
     * Idle and Loading are handled here for every step; subclasses see only the remaining states
     * through onState.
     */
    override val registerObserver: EventObserver<LoginState>?
        get() = EventObserver {
            when (it) {
                is LoginState.IdleState -> showLoader(0)
                is LoginState.LoadingState -> showError(R.string.register_error_servicio)
                else -> onState(it)
            }
        }

    /**
     * Empty by default, so a step that does not override it, such as the password step, ignores
     * all other states.
     */
    open fun onState(state: LoginState) {}
}

/** Step 1: the e-mail, unless another account uses it. */
class Step1EmailFragment : RegisterFieldStep(1, R.string.register_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
    override val screenName = "Step1EmailRegister"

    /**
     * Uses the platform e-mail pattern, so continue enables only for a well-formed address;
     * whether it is in use is asked of the server by checkEmail.
     */
    override fun isValid(text: String) = android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /**
     * The e-mail is stored before checkEmail, because the view model reads it from registerData
     * once the e-mail key arrives.
     */
    override fun onContinue(text: String) {
        registerViewModel.registerData.email = text
        working()
        registerViewModel.checkEmail()
    }

    /**
     * Timeout means the step succeeded and leads to step 3; Cancelled means the address is taken;
     * any other state just hides the loader.
     */
    override fun onState(state: LoginState) {
        when (state) {
            is LoginState.TimeoutState -> {
                hideLoader()
                findNavController().navigate(R.id.action_step1Fragment_to_step3Fragment)
            }
            is LoginState.CancelledState -> showError(R.string.register_error_email)
            else -> hideLoader()
        }
    }
}

/** Step 4: the code sent to the phone. */
class Step4CodeFragment : RegisterFieldStep(4, R.string.register_codigo, InputType.TYPE_CLASS_NUMBER) {
    override val screenName = "Step4CodeRegister"

    override fun isValid(text: String) = ViewExtensions.isInputValid(text)

    override fun onContinue(text: String) {
        working()
        registerViewModel.verifyCode(text)
    }

    override fun configViews() {
        super.configViews()
        requireView().findViewById<TextView>(R.id.tvResend_register).apply {
            visibility = View.VISIBLE
            setText(R.string.recuperar_accion)
            setOnClickListener { registerViewModel.resendPhoneCode() }
        }
    }

    /**
     * Every state hides the loader; only Timeout, a verified code, moves on to step 5.
     */
    override fun onState(state: LoginState) {
        hideLoader()
        if (state is LoginState.TimeoutState) findNavController().navigate(R.id.action_step4Fragment_to_step5Fragment)
    }
}

/** Step 5: the password, as the password rules ask. */
class Step5PasswordFragment : RegisterFieldStep(5, R.string.recuperar_password, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
    override val screenName = "Step5PasswordRegister"

    override fun isValid(text: String) = text.validatePassword().isValidPassword

    /**
     * No request here: the password is only stored, for signIn to use later, and the user goes on
     * to step 8.
     */
    override fun onContinue(text: String) {
        registerViewModel.registerData.password = text
        findNavController().navigate(R.id.action_step5Fragment_to_step8Fragment)
    }
}

/** Step 9: the user's name; then the account is created and signed in. */
class Step9DataFragment : RegisterFieldStep(9, R.string.register_nombre, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME) {
    override val screenName = "Step9DataRegister"

    /**
     * The surname uses the layout's prefix field, which configViews makes visible with the surname
     * hint.
     */
    private val surname get() = requireView().findViewById<TextInputEditText>(R.id.etText_prefix)

    /**
     * Only the name is required; the surname may be left empty.
     */
    override fun isValid(text: String) = text.isNotBlank()

    override fun configViews() {
        super.configViews()
        requireView().findViewById<View>(R.id.tilText_prefix).visibility = View.VISIBLE
        surname.hint = getString(R.string.mis_datos_apellido1)
        // When the view model posts navigationEvent, sign-in starts, so the account is signed in
        // right after it is created.
        registerViewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver<NavigationState> { registerViewModel.signIn() })
    }

    override fun onContinue(text: String) {
        working()
        registerViewModel.register(text, surname.text.toString().trim())
    }

    /**
     * On Authenticated the activity's login callback gets the user and the whole register graph is
     * popped inclusively; Error shows the service message; other states only hide the loader.
     */
    override fun onState(state: LoginState) {
        hideLoader()
        when (state) {
            is LoginState.AuthenticatedState -> {
                (activity as BaseActivity).loginCallback().onLoginSuccess(state.user)
                findNavController().popBackStack(R.id.register_navigation, true)
            }
            is LoginState.ErrorState -> showError(R.string.register_error_servicio)
            else -> {}
        }
    }
}
