/*
 * Inflates the advertisement layout, wraps its root, the embedded add-card block and the toolbar
 * in one binding, and sends the three taps to the detail view model: back through its navigator,
 * add-card and know-more through its two actions. Nothing is observed, so the screen holds no
 * state of its own and only forwards taps.
 */
package es.mellania.widget.presentation.branolor.advertisement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.appointment.date.SafeClickListener
import app.ui.binding.AddCardBinding
import app.ui.binding.ToolbarCardBinding
import es.mellania.widget.R
import es.mellania.widget.presentation.branolor.detail.BranoLorDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The closer card's advertisement, shown while the user has none. */
class BranoLorAdvertisementFragment : Fragment() {

    val viewModel: BranoLorDetailViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_brano_lor_advertisement, container, false) as ConstraintLayout
        // The binding takes the root, the card_add include bound as an AddCardBinding, and the
        // toolbar, so this layout must contain both the card_add and toolbar_card ids.
        val binding = ToolbarCardBinding(root, AddCardBinding.bind(root.findViewById(R.id.card_add)), root.findViewById(R.id.toolbar_card))
        binding.toolbar.setNavigationClickListener(SafeClickListener { viewModel.navigator.goBack() })
        binding.card.addCard.setOnClickListener(SafeClickListener { viewModel.addCard() })
        binding.card.knowMore.setOnClickListener(SafeClickListener { viewModel.knowMore() })
        return binding.root
    }
}
