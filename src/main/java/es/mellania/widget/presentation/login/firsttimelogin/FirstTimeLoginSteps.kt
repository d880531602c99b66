/*
 * Steps two to four of the first-sign-in wizard, each bound to the same activity-scoped
 * FirstTimeLoginViewModel. Flags one step writes into viewModel.flow, such as phoneValidated and
 * dataProtection, are read by later steps and the view model. Each step resets the state and sets
 * its number in initView, shows the progress before each call to the view model, and reacts in
 * handleState to the Outcome it posts. The phone prefix and number go from step 2 to step 3 and on
 * to step 4 as argument bundles. Step 4 ends the wizard: it marks the session as no longer
 * first-time, stores "sessionActive", hands the session to the host and pops the login screen with
 * the wizard.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.login.navargs.firsttime.Outcome
import app.login.navargs.firsttime.Step2FirstTimeLoginCodeFragmentArgs
import app.login.navargs.firsttime.Step3FirstTimeLoginPrivacyFragmentArgs
import app.nav.ViewExtensions
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Step 2 of the first sign-in: the code sent to the phone; once right, the phone joins the profile. */
class Step2FirstTimeLoginCodeFragment : BaseFragment<Outcome>() {
    override val screenName = "FirstTimeLoginCode"
    override val viewModel: FirstTimeLoginViewModel by sharedViewModel()

    override fun layoutId() = R.layout.frag_first_time_code

    /**
     * A getter, so the arguments are parsed again on each access; requireArguments throws if the
     * fragment has none.
     */
    private val args get() = Step2FirstTimeLoginCodeFragmentArgs.fromBundle(requireArguments())

    override fun initView() {
        resetState()
        setStep(2)
        // For prefix "34" and number "600111222" this reads "+34 600111222".
        requireView().findViewById<TextView>(R.id.tv_code_phone).text = "+${args.phonePrefix} ${args.phoneNumber}"
        requireView().findViewById<EditText>(R.id.codeField).doAfterTextChanged {
            // Checked again after every edit, so clearing the field disables the button again.
            requireView().findViewById<View>(R.id.btn_verify_code).isEnabled = ViewExtensions.isInputValid(it.toString())
        }
    }

    override fun initListeners() {
        requireView().findViewById<View>(R.id.btn_verify_code).setOnClickListener {
            setProgressVisibility(View.VISIBLE)
            viewModel.verifyCode(requireView().findViewById<EditText>(R.id.codeField).text.toString())
        }
        // Passes fromResend = true, so the view model takes its resend path with the profile's
        // key.
        requireView().findViewById<View>(R.id.tv_resend_code).setOnClickListener { viewModel.validatePhone(viewModel.publicKey, true) }
    }

    /**
     * Done, from the code check, starts adding the phone to the profile. Loading is where this
     * screen moves on: it hides the progress, records phoneValidated for step 4 and opens step 3
     * with the same phone.
     */
    override fun handleState(state: Outcome) {
        when (state) {
            is Outcome.Done -> viewModel.addVerifiedPhone()
            is Outcome.Loading -> {
                hideProgress()
                viewModel.flow.phoneValidated = true
                findNavController().navigate(
                    R.id.action_step2firstTimeLoginCodeFragment_to_step3firstTimeLoginPrivacyFragment,
                    bundleOf("phoneNumber" to args.phoneNumber, "phonePrefix" to args.phonePrefix)
                )
            }
            is Outcome.Empty -> message(R.string.recuperar_phone_validate_snack)
            else -> message(R.string.recuperar_error_verificar_codigo)
        }
    }

    /**
     * Every error branch ends here, so the progress is always hidden before the text shows.
     */
    private fun message(text: Int) {
        hideProgress()
        requireView().findViewById<TextView>(R.id.tv_code_message).setText(text)
    }
}

/** Step 3 of the first sign-in: the terms of use, accepted. */
class Step3FirstTimeLoginPrivacyFragment : BaseFragment<Outcome>() {
    override val screenName = "FirstTimeLoginPrivacy"
    override val viewModel: FirstTimeLoginViewModel by sharedViewModel()

    override fun layoutId() = R.layout.frag_first_time_privacy

    override fun initView() {
        resetState()
        setStep(3)
        requireView().findViewById<CompoundButton>(R.id.sw_terms_first_time).setOnCheckedChangeListener { _, checked ->
            viewModel.flow.dataProtection = checked
            requireView().findViewById<View>(R.id.btn_accept_terms).isEnabled = checked
        }
    }

    override fun initListeners() {
        requireView().findViewById<View>(R.id.btn_accept_terms).setOnClickListener {
            setProgressVisibility(View.VISIBLE)
            viewModel.acceptTerms()
        }
    }

    override fun handleState(state: Outcome) {
        // Hidden for every outcome. Only a Flag with enabled = true moves on; anything else,
        // including a Flag with false, shows the service error.
        hideProgress()
        if (state is Outcome.Flag && state.enabled) {
            // The phone arguments are forwarded to step 4 unchanged.
            val args = Step3FirstTimeLoginPrivacyFragmentArgs.fromBundle(requireArguments())
            findNavController().navigate(
                R.id.action_step3firstTimeLoginPrivacyFragment_to_step4firstTimeLoginNotificationsFragment,
                bundleOf("phoneNumber" to args.phoneNumber, "phonePrefix" to args.phonePrefix)
            )
        } else {
            requireView().findViewById<TextView>(R.id.tv_terms_message).setText(R.string.register_error_servicio)
        }
    }
}

/** Step 4 of the first sign-in: the notifications; then the sync, and the user is signed in. */
class Step4FirstTimeLoginNotificationsFragment : BaseFragment<Outcome>() {
    override val screenName = "FirstTimeLoginNotifications"
    override val viewModel: FirstTimeLoginViewModel by sharedViewModel()

    override fun layoutId() = R.layout.frag_first_time_notifications

    override fun initView() {
        resetState()
        setStep(4)
    }

    override fun initListeners() {
        requireView().findViewById<View>(R.id.btn_finish_first_time).setOnClickListener {
            setProgressVisibility(View.VISIBLE)
            // On means the view model subscribes with the flow's phone, off means it unsubscribes.
            viewModel.chooseNotifications(requireView().findViewById<CompoundButton>(R.id.sw_notifications_first_time).isChecked)
        }
    }

    override fun handleState(state: Outcome) {
        when (state) {
            is Outcome.FlagPair, is Outcome.Done -> viewModel.syncAll()
            is Outcome.Paused -> {
                hideProgress()
                // With no session, the host callback is skipped, but the back stack is still
                // popped.
                viewModel.loginSuccess?.let { session ->
                    session.sessionData.firstTimeUser = false
                    // Stays true if either step 2 verified the phone or the server already had it
                    // verified: false || true gives true.
                    session.sessionData.hasVerifiedPhoneNumber = viewModel.flow.phoneValidated || session.sessionData.hasVerifiedPhoneNumber
                    viewModel.storageRepository.saveValue("sessionActive", "true")
                    (activity as BaseActivity).loginCallback().onLoginSuccess(session)
                }
                // Inclusive pop: the login screen and every wizard screen above it leave the back
                // stack.
                findNavController().popBackStack(R.id.loginFragment, true)
            }
            else -> hideProgress()
        }
    }
}
