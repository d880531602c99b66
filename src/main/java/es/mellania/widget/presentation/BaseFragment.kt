package es.mellania.widget.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import es.mellania.widget.R
import kotlinx.coroutines.Job

/**
 * A screen that follows its view model's state: [handleState] (by default [manageState]) gets each
 * state. The set-up steps run in order: [initListeners], [initObservers], the state observer,
 * [initView], [loadData], [onPostSetup]; the observer is in place before initView and gets, once
 * the view has started, the last state set so far, then each later one in order. Screens that call [setupScreen] then get
 * [initToolbar] and [onReady].
 */
abstract class BaseFragment<T> : Fragment() {

    abstract val screenName: String?

    abstract val viewModel: StateViewModel<T>

    private val disposables = mutableListOf<Job>()

    abstract fun layoutId(): Int

    open fun handleState(state: T) = manageState(state)

    open fun manageState(state: T) {}

    open fun initToolbar() {}

    open fun initView() {}

    open fun initListeners() {}

    open fun initObservers() {}

    open fun loadData() {}

    open fun onReady() {}

    open fun onPostSetup() {}

    open fun onAttachedSetup() {}

    open fun setupToolbar() {}

    /** Work the screen started, cancelled when its view goes. */
    fun getDisposables(): MutableList<Job> = disposables

    open fun releaseResources() {
        disposables.forEach { it.cancel() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachedSetup()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListeners()
        initObservers()
        viewModel.state.observe(viewLifecycleOwner) { it?.let(::handleState) }
        initView()
        loadData()
        onPostSetup()
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }

    fun setupScreen() {
        initToolbar()
        onReady()
    }

    /** The screen's own look: its toolbar. */
    fun setupView() = setupToolbar()

    /** No state shown: the last one is dropped. */
    fun resetState() {
        viewModel.state.value = null
    }

    fun setLoadingVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.loading_view)?.visibility = visibility
    }

    fun hideLoading() = setLoadingVisibility(View.GONE)

    fun setProgressVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.progress_base)?.visibility = visibility
    }

    fun hideProgress() = setProgressVisibility(View.GONE)

    /** The wizard's step in its progress bar. */
    fun setStep(step: Int) {
        view?.findViewById<android.widget.ProgressBar>(R.id.steps_base)?.progress = step
    }

    /** Opened as a modal: the step bar is hidden. */
    fun showModal() {
        view?.findViewById<View>(R.id.steps_base)?.visibility = View.GONE
    }
}
