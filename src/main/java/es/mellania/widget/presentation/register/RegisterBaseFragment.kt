package es.mellania.widget.presentation.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.appointment.date.EventObserver
import app.nav.doOnApplyWindowInsets
import app.nav.focusAndShowKeyboard
import app.text.LoginState
import com.google.android.material.textfield.TextInputEditText
import es.mellania.widget.R
import es.mellania.widget.presentation.LegacyBaseFragment
import es.mellania.widget.presentation.modals.ModalGeneral

abstract class RegisterBaseFragment : LegacyBaseFragment() {

    // Shared across the whole register navigation graph
    val registerViewModel: RegisterViewModel by navGraphViewModels(R.id.register_navigation) {
        RegisterViewModelFactory()
    }

    private var originalWindowMode: Int? = null

    override fun getLayoutId(): Int {
        return R.layout.frag_register
    }

    override fun onViewsReady() {
    }

    override fun updateViewsWithInsets() {
        val topGuideline: Guideline = requireView().findViewById<Guideline>(R.id.top_guideline_register)
        topGuideline.doOnApplyWindowInsets { _, windowInsets, _ ->
            val screenHeight = resources.displayMetrics.heightPixels
            // Converted to Float before dividing so the ratio is not truncated to zero; 96 over a
            // 1920 pixel screen puts the guideline at 0.05.
            val notchPercent = windowInsets.d().toFloat() / screenHeight
            requireView().findViewById<Guideline>(R.id.top_guideline_register).setGuidelinePercent(notchPercent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseViews()
        // A null observer means the subclass does not listen to registerState.
        registerObserver?.let {
            registerViewModel.registerState.observe(viewLifecycleOwner, it)
        }

        setupListeners()
        setupViews()

        // basic progress bar setup
        val progressBarRegister: ProgressBar = requireView().findViewById<ProgressBar>(R.id.stepsProgress_register)
        // Steps 2 to 9 map to stepIndex times ten, so step 4 shows 40; any other index, including
        // 1 or 10, shows 10.
        progressBarRegister.progress = when (registerViewModel.stepIndex) {
            2 -> 20
            3 -> 30
            4 -> 40
            5 -> 50
            6 -> 60
            7 -> 70
            8 -> 80
            9 -> 90
            else -> 10
        }

        val etText = requireView().findViewById<TextInputEditText>(R.id.etText_register)
        // Focusing a hidden field would raise the keyboard for nothing.
        if (etText.visibility == View.VISIBLE) {
            etText.focusAndShowKeyboard()
        }
    }

    protected fun navigateBack() {
        findNavController().n()
    }

    protected fun showCancelModal(step: String) {
        ModalGeneral().apply {
            arguments = Bundle().apply {
                putInt("modal_type", 10)
                putSerializable("shipment", null)
                putString("register_step", step)
            }
            onAcceptClick = View.OnClickListener {
                // Clear both OTPs and the password before leaving, so the shared view model keeps
                // none of them.
                registerViewModel.registerData.apply {
                    phoneOtp = ""
                    emailOtp = ""
                    password = ""
                }
                // Inside apply, plain this is the ModalGeneral, so the qualifier makes sure the
                // fragment's own nav controller pops back to loginFragment, which stays on the
                // stack.
                this@RegisterBaseFragment.findNavController().popBackStack(R.id.loginFragment, false)
            }
            ModalGeneral.isCancelable = false
        }.M(childFragmentManager, "MODAL_CANCELAR_REGISTRO")
    }

    abstract fun setupViews()
    abstract fun setupListeners()
    abstract val registerObserver: EventObserver<LoginState>?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Guardar y sustituir windowSoftInputMode para esta Activity
        originalWindowMode = activity?.window?.attributes?.softInputMode
        // Only replace the mode when the original was read, so onDestroy always has a value to
        // restore.
        if (originalWindowMode != null) {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restaurar el estado original de windowSoftInputMode
        originalWindowMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }
}
