/*
 * Inflates fragment_faq_detail, wraps its root, detail view and toolbar in a FaqDetailBinding, and
 * fills them from the shared view model's group: its title on the toolbar and its faqs in the
 * list. The toolbar's navigation click calls viewModel.close().
 */
package es.mellania.widget.faqs.presentation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.profile.sort.faqs.FaqsSortViewModel
import app.ui.binding.FaqDetailBinding
import es.mellania.widget.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The questions of the topic chosen in the FAQs list, with their answers. */
class FaqDetailFragment : Fragment() {

    val viewModel: FaqsSortViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_faq_detail, container, false) as ConstraintLayout
        val binding = FaqDetailBinding(root, root.findViewById(R.id.faq_detail), root.findViewById(R.id.toolbar_faq_detail))
        binding.toolbar.title = viewModel.group?.title
        binding.toolbar.setNavigationClickListener { viewModel.close() }
        // A null group or null faqs gives an empty list, so the view still gets an adapter, just
        // with no rows.
        binding.faqDetail.setFaqs(viewModel.group?.faqs.orEmpty())
        return binding.root
    }
}
