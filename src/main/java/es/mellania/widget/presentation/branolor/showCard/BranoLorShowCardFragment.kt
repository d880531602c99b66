/*
 * Shows the view model's showCards data in a list screen layout and sends back navigation through
 * the view model. The system back button and the toolbar click run the same logic: pop while
 * canPop() is true, otherwise trigger exitEvent. The binding exists only between onCreateView and
 * onDestroyView.
 */
package es.mellania.widget.presentation.branolor.showCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import es.mellania.widget.presentation.configureScreen
import app.ui.binding.ListScreenBinding
import branolor.showcard.BranoLorViewModel2
import branolor.showcard.ShowCardObserver
import branolor.showcard.adapter.BranoLorAdapter
import app.appointment.date.SafeClickListener

import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.commons.extensions.heightLeftNavigationBar

import org.koin.androidx.viewmodel.ext.android.viewModel

class BranoLorShowCardFragment : Fragment(), BranoLorAdapter.CardSelectionListener {

    private val viewModel: BranoLorViewModel2 by viewModel()
    private var _binding: ListScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val binding: ListScreenBinding get() = _binding!!

    override fun onCardSelected() {
        viewModel.run {
            if (!canPop()) {
                pop()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.run {
                if (canPop()) {
                    pop()
                } else {
                    exitEvent.trigger()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        return ListScreenBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment, which can outlive its view, does not hold the
        // old layout.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        viewModel.trackScreen("tarjeta consulta")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it in onDestroyView, so a recreated
        // view does not get a second observer.
        viewModel.showCards.observe(viewLifecycleOwner, ShowCardObserver<Any>(this))
        // Same pop-or-exit rule as the back-press callback registered in onCreate.
        _binding!!.toolbar.setSafeClickListener(SafeClickListener {
            viewModel.run {
                if (canPop()) {
                    pop()
                } else {
                    exitEvent.trigger()
                }
            }
        })
        (activity as? BaseActivity)?.showBranoLorShowCardTitle()
        configureScreen()
        heightLeftNavigationBar()
    }
}
