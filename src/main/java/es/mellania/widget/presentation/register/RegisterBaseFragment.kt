/*
 * Base screen for the steps of a registration flow; each step subclass shares one
 * RegisterViewModel scoped to the register navigation graph. In onViewCreated the base sets up
 * shared views, attaches the subclass's optional observer to registerState, and lets the subclass
 * update its step and configure views. It then fills the progress bar from currentStep and focuses
 * the text field. The activity's soft-input mode is saved and overridden in onCreateView and
 * restored in onDestroy, so the two callbacks must stay paired.
 */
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
import es.mellania.widget.presentation.doOnApplyWindowInsets
import app.text.LoginState
import com.google.android.material.textfield.TextInputEditText
import es.mellania.widget.R
import es.mellania.widget.presentation.LegacyBaseFragment
import es.mellania.widget.presentation.modals.GenericDialog
import m.a.a.b.dialog.GenericDialogModel

abstract class RegisterBaseFragment : LegacyBaseFragment() {

    // Shared across the whole register navigation graph
    val registerViewModel: RegisterViewModel by navGraphViewModels(R.id.register_navigation) {
        RegisterViewModelFactory()
    }

    /**
     * Null until onCreateView reads it, and stays null if no activity window was available, in
     * which case onDestroy restores nothing.
     */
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
            // Example: a 96 px top inset on a 2400 px tall screen gives 0.04, placing the
            // guideline at 4% of the height.
            val notchPercent = windowInsets.systemWindowInsetTop.toFloat() / screenHeight
            requireView().findViewById<Guideline>(R.id.top_guideline_register).setGuidelinePercent(notchPercent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseViews()
        // A null observer means the step does not listen to registerState at all.
        registerObserver?.let {
            registerViewModel.registerState.observe(viewLifecycleOwner, it)
        }

        // Runs before the progress bar reads currentStep, so any change an override makes to the
        // step is reflected below.
        updateCurrentStep()
        configViews()

        // basic progress bar setup
        val progressBarRegister: ProgressBar = requireView().findViewById<ProgressBar>(R.id.stepsProgress_register)
        // Steps 2 to 9 map to ten times the step, e.g. step 5 gives 50; step 1 and any other value
        // fall back to 10.
        progressBarRegister.progress = when (registerViewModel.currentStep) {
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
        // Hidden fields are not focused, which avoids moving focus to an invisible input.
        if (etText.visibility == View.VISIBLE) {
            etText.requestFocus()
        }
    }

    protected fun navigateBack() {
        findNavController().navigateUp()
    }

    protected fun showCancelModal(step: String) {
        GenericDialog.newInstance(
            GenericDialogModel(title = getString(R.string.register_cancelar_titulo), description = step, acceptText = getString(R.string.accept), cancelText = getString(R.string.cancel)),
            {
                // Blanks the codes and password in the shared data before the graph is popped.
                registerViewModel.registerData.apply {
                    phoneOtp = ""
                    emailOtp = ""
                    password = ""
                }
                // Inclusive pop removes the register graph entry itself, leaving the whole flow.
                this@RegisterBaseFragment.findNavController().popBackStack(R.id.register_navigation, true)
            }
        ).show(childFragmentManager, "MODAL_CANCELAR_REGISTRO")
    }

    abstract fun configViews()
    open fun updateCurrentStep() {}
    /**
     * Nullable so a step can opt out of observing registerState.
     */
    abstract val registerObserver: EventObserver<LoginState>?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Guardar y sustituir windowSoftInputMode para esta Activity
        originalWindowMode = activity?.window?.attributes?.softInputMode
        // Only overrides the mode when the current one could be read, so there is always a value
        // to restore.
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
