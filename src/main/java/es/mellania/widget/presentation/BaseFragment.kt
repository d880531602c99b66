package es.mellania.widget.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import es.mellania.widget.R

/**
 * A screen drawn from the states of its view model: [setupScreen] prepares toolbar, listeners and
 * views and hands every state to [manageState]; the loading view is the layout's loading_view.
 */
abstract class BaseFragment<T> : Fragment() {

    abstract val screenName: String

    abstract val viewModel: StateViewModel<T>

    abstract fun layoutId(): Int

    abstract fun initToolbar()

    abstract fun initListeners()

    abstract fun initView()

    abstract fun onReady()

    abstract fun manageState(state: T)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId(), container, false)

    /**
     * The observer is in place before initView, so the states that initView posts reach
     * manageState in their order.
     */
    fun setupScreen() {
        initToolbar()
        initListeners()
        viewModel.state.observe(viewLifecycleOwner) { manageState(it) }
        initView()
        onReady()
    }

    fun setLoadingVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.loading_view)?.visibility = visibility
    }

    fun hideLoading() = setLoadingVisibility(View.GONE)
}
