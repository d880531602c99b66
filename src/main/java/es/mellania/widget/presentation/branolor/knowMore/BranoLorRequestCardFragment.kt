/*
 * Builds the request-card screen from the shared office layout with the request title and message.
 * The office search is a listener built from this fragment, and the back action returns through
 * the view model's card navigator.
 */
package es.mellania.widget.presentation.branolor.knowMore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import branolor.knowmore.KnowMoreRequestClickListener
import branolor.knowmore.RequestCardViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.branolor.officeScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The card is asked for at an office. */
class BranoLorRequestCardFragment : Fragment() {

    val viewModel: RequestCardViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        officeScreen(inflater, container, R.string.branolor_request_title, R.string.branolor_request_message,
            KnowMoreRequestClickListener(this)) { viewModel.cardNavigator.goBack() }
}
