/*
 * Base class for the password reset steps: it inflates the shared layout, gives subclasses a fixed
 * order of set-up hooks and a loading indicator, and hands them the view model scoped to the
 * reset_navigation graph. The view model's store and factory both come from that graph's back
 * stack entry, so every step inside the graph gets the same instance, with the same typed data and
 * the same event stream. onViewCreated runs configViews, initListeners and initObservers, and then
 * subscribes resetPassObserver to the view model's events; a subclass changes that observer by
 * overriding createResetPassObserver.
 */
package es.mellania.widget.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.analytics.EventDispatcher
import app.appointment.date.EventObserver
import app.profile.adapter.ResetPassViewModelFactory
import app.profile.adapter.SelectorState
import es.mellania.widget.R
import es.mellania.widget.domain.login.GetPublicKeyPasswordUseCase
import es.mellania.widget.domain.login.SendEmailCodePasswordUseCase
import es.mellania.widget.domain.login.SendPhoneCodePasswordUseCase
import org.koin.android.ext.android.inject

/**
 * A step of the password reset: one screen, its text field and continue button, over the view
 * model that the reset graph's steps share.
 */
abstract class ResetPassBaseFragment(private val stepIndex: Int = 0) : Fragment() {

    private val analytics: EventDispatcher by inject()
    private val getPublicKeyPasswordUseCase: GetPublicKeyPasswordUseCase by inject()
    private val sendEmailCodePasswordUseCase: SendEmailCodePasswordUseCase by inject()
    private val sendPhoneCodePasswordUseCase: SendPhoneCodePasswordUseCase by inject()
    private val verifyCodePasswordUseCase by lazy(VerifyCodePasswordUseCaseLookup(this, null, null))
    private val resetPasswordUseCase by lazy(ResetPasswordUseCaseLookup(this, null, null))

    // Shared across the reset graph
    private val backStackEntry = lazy(NavGraphBackStackEntryLookup(this, R.id.reset_navigation))
    private val resetPassViewModel: ResetPassViewModel by createViewModelLazy(
        ResetPassViewModel::class,
        NavGraphViewModelStoreProducer(backStackEntry),
        NavGraphViewModelFactoryProducer({
            // The factory runs only while the graph has no ResetPassViewModel yet, so later steps
            // reuse the first step's instance together with these use cases.
            ResetPassViewModelFactory(getPublicKeyPasswordUseCase, sendEmailCodePasswordUseCase, sendPhoneCodePasswordUseCase, verifyCodePasswordUseCase, resetPasswordUseCase)
        }, backStackEntry)
    )

    fun viewModel(): ResetPassViewModel = resetPassViewModel

    fun analytics(): EventDispatcher = analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_reset_pass, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configViews()
        initListeners()
        initObservers()
        // LiveData hands its latest value to this new observer; whether an event that was already
        // handled acts again depends on EventObserver.
        resetPassViewModel.resetPassEvents.observe(viewLifecycleOwner, resetPassObserver)
    }

    abstract fun configViews()

    abstract fun initListeners()

    abstract fun initObservers()

    /**
     * This is a getter, so each read builds a new observer from createResetPassObserver, and
     * onViewCreated reads it once per view.
     */
    open val resetPassObserver: EventObserver<SelectorState>
        get() = createResetPassObserver()

    /**
     * The default observer ignores every state.
     */
    open fun createResetPassObserver(): EventObserver<SelectorState> = EventObserver { }

    fun showLoading(step: Int = stepIndex) {
        view?.findViewById<View>(R.id.progress_reset)?.isVisible = true
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.progress_reset)?.isVisible = false
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    /** Leaves the reset from the given step, back to the screen that opened it. */
    fun cancelReset(step: String) {
        android.util.Log.d("WIDGET_APP", "Recuperación de contraseña cancelada en $step")
        // Popping reset_navigation inclusively removes every reset step at once and returns to the
        // screen below the graph.
        findNavController().popBackStack(R.id.reset_navigation, true)
    }
}
