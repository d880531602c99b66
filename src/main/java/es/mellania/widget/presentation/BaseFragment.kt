package es.mellania.widget.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** A view model whose screen follows one state. */
abstract class StateViewModel<T> : ViewModel() {
    val state = MutableLiveData<T?>()
}

/**
 * A screen that follows its view model's state: [handleState] gets each state. The set-up steps
 * run in order: [initView], [initListeners], [initObservers], [loadData], [onPostSetup].
 */
abstract class BaseFragment<T> : Fragment() {

    abstract val screenName: String?

    abstract val viewModel: StateViewModel<T>

    private val disposables = mutableListOf<Job>()

    abstract fun layoutId(): Int

    abstract fun handleState(state: T)

    open fun initView() {}

    open fun initListeners() {}

    open fun initObservers() {}

    open fun loadData() {}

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
        initView()
        initListeners()
        initObservers()
        viewModel.state.observe(viewLifecycleOwner) { it?.let(::handleState) }
        loadData()
        onPostSetup()
    }

    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
    }

    /** The screen's own look: its toolbar. */
    fun setupView() = setupToolbar()

    /** No state shown: the last one is dropped. */
    fun resetState() {
        viewModel.state.value = null
    }

    fun setProgressVisibility(visibility: Int) {
        view?.findViewById<View>(es.mellania.widget.R.id.progress_base)?.visibility = visibility
    }

    fun hideProgress() = setProgressVisibility(View.GONE)

    /** The wizard's step in its progress bar. */
    fun setStep(step: Int) {
        view?.findViewById<android.widget.ProgressBar>(es.mellania.widget.R.id.steps_base)?.progress = step
    }

    /** Opened as a modal: the step bar is hidden. */
    fun showModal() {
        view?.findViewById<View>(es.mellania.widget.R.id.steps_base)?.visibility = View.GONE
    }
}
