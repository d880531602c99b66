package es.mellania.widget.presentation.branolor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import branolor.BranoLorFragmentArgs
import es.mellania.widget.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The card home: it reads the user's closer cards and moves on to them, to adding one (when it
 * was opened to add a card) or to the card's advertisement.
 */
class BranoLorFragment : Fragment() {

    private val args by navArgs<BranoLorFragmentArgs>()
    val viewModel: BranoLorViewModel by viewModel { parametersOf(args.destination) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brano_lor, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) viewModel.getCloserCardsListAndNavigate(args.destination == "AddCardWithCheck")
    }
}
