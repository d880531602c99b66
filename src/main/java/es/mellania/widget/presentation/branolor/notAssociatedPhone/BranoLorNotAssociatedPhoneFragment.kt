/*
 * Uses the shared officeScreen builder with the no-phone title and message strings. The office
 * search is a click listener constructed with this fragment, and the toolbar's back action calls
 * goBack on the view model's card navigator.
 */
package es.mellania.widget.presentation.branolor.notAssociatedPhone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import branolor.notassociated.NotAssociatedPhoneClickListener
import branolor.notassociated.NotAssociatedViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.branolor.officeScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The card has no phone to send the code to: one is linked to it at an office. */
class BranoLorNotAssociatedPhoneFragment : Fragment() {

    val viewModel: NotAssociatedViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        officeScreen(inflater, container, R.string.branolor_no_phone_title, R.string.branolor_no_phone_message,
            NotAssociatedPhoneClickListener(this)) { viewModel.cardNavigator.goBack() }
}
