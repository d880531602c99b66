/*
 * Shows the FAQ topics as a list. The toolbar's back button pops the coordinator's back stack. A
 * tapped topic goes to the view model, which stores it in the shared args and navigates to the
 * detail. The adapter's rows follow the view model's items, and the error label follows its error
 * flag.
 */
package es.mellania.widget.presentation.profile.faqs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.faqs.adapter.FaqsAdapter
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.Toolbar
import es.mellania.widget.presentation.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The help of the profile: its FAQs by topic. */
class FaqsFragment : Fragment() {

    val viewModel: FaqsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_faqs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar_faqs).setNavigationClickListener { viewModel.coordinator.popBackStack() }
        val adapter = FaqsAdapter { viewModel.onFaqsPressed(it) }
        view.findViewById<RecyclerView>(R.id.rv_faqs).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        observe(viewModel.items) { adapter.submitList(it) }
        observe(viewModel.error) { view.findViewById<TextView>(R.id.tv_faqs_error).isVisible = it }
        // The localized title becomes the first row. This runs on every view creation, so coming
        // back to this screen fetches the topics again.
        viewModel.load(getString(R.string.frequents_questions))
    }
}
