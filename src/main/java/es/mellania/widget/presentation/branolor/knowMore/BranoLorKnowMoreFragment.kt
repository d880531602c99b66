/*
 * Inflates the know-more layout and wires its three controls. The toolbar goes back through the
 * component's navigation. The add button gets a listener built from a flag taken from the
 * navigation arguments and from this fragment. The second card button is relabelled to request the
 * card and navigates to the request-card screen. A companion accessor lets code that holds the
 * fragment reach its component.
 */
package es.mellania.widget.presentation.branolor.knowMore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.ui.binding.AddCardBinding
import app.ui.binding.CardImageBinding
import branolor.knowmore.BranoLorKnowMoreComponent
import branolor.knowmore.BranoLorKnowMoreFragmentArgs
import es.mellania.widget.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BranoLorKnowMoreClickListener

/**
 * What the closer card is. From the card screens the card is added at once; from elsewhere the
 * session is checked first. The card may also be asked for at an office.
 */
class BranoLorKnowMoreFragment : Fragment() {

    private val args by navArgs<BranoLorKnowMoreFragmentArgs>()
    val viewModel: BranoLorKnowMoreComponent by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_brano_lor_know_more, container, false) as ConstraintLayout
        // The root is passed three times along with the card_add include and the know-more image,
        // so this layout must contain both card_add and iv_know_more.
        val binding = CardImageBinding(root, AddCardBinding.bind(root.findViewById(R.id.card_add)), root, root, root.findViewById(R.id.iv_know_more))
        root.findViewById<es.mellania.widget.presentation.customviews.Toolbar>(R.id.toolbar_know_more)
            .setNavigationClickListener(SafeClickListener { viewModel.navigation.goBack() })
        // The flag is 1 when the arguments say comesFromHome and 0 otherwise, and the fragment
        // itself is handed over with it.
        binding.card.addCard.setOnClickListener(BranoLorKnowMoreClickListener(if (args.comesFromHome) 1 else 0, this))
        binding.card.knowMore.setText(R.string.branolor_request_card)
        binding.card.knowMore.setOnClickListener(SafeClickListener {
            findNavController().navigate(R.id.action_branoLorKnowMoreFragment_to_branoLorRequestCardFragment)
        })
        return binding.root
    }

    companion object {
        @JvmStatic
        fun findComponent(fragment: BranoLorKnowMoreFragment) = fragment.viewModel
    }
}
