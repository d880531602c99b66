/*
 * Shows a toolbar above a list that the view model publishes, and sends a tracking event on each
 * resume. onCreateView inflates the layout and builds the binding by hand. onActivityCreated then
 * relies on that binding being set to wire the back navigation, install the adapter, and hand each
 * list from viewModel.data to submitList. onDestroyView clears the binding.
 */
package es.mellania.widget.presentation.customs.howworks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.customs.howworks.CustomsHowWorksAdapter
import app.customs.howworks.HowWorksViewModel as CustomsHowWorksViewModel
import es.mellania.widget.presentation.observeLiveData as observe
import app.nav.setupFragment
import app.ui.binding.ToolbarListBinding
import es.mellania.widget.R
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.customviews.Toolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.appointment.date.SafeClickListener

class CustomsHowWorksFragment : Fragment() {

    private var binding: ToolbarListBinding? = null

    private val viewModel: CustomsHowWorksViewModel by viewModel()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupFragment(this)

        (activity as? BaseActivity)?.showBackButton()
        binding!!.toolbar.setNavigationOnClickListener(SafeClickListener {
            viewModel.closeScope()
        })
        binding!!.recyclerView.adapter = CustomsHowWorksAdapter()
        // The adapter is reached through a safe cast, so if it is replaced by another type,
        // emitted lists are silently dropped.
        observe(this, viewModel.data) {
            (binding!!.recyclerView.adapter as? CustomsHowWorksAdapter)?.submitList(it)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_customs_how_works, container, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.header
        val toolbar = view.findViewById<Toolbar>(R.id.header)
        // The lookups are nested so that missingId names the first view not found: header when the
        // toolbar is absent, otherwise list_container.
        if (toolbar != null) {
            missingId = R.id.list_container
            val recyclerView = view.findViewById<RecyclerView>(R.id.list_container)
            if (recyclerView != null) {
                // The cast requires the inflated root to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                val newBinding = ToolbarListBinding(view as ConstraintLayout, toolbar, recyclerView)
                binding = newBinding
                return newBinding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means its views are not held after the view is destroyed; the !!
        // uses in onActivityCreated depend on onCreateView setting it again first.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("aduanas funcionamiento")
    }
}
