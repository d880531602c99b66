/*
 * Reuses the shared officeScreen builder with the other-phone title and message. The search button
 * gets a listener built from this fragment, and the toolbar's back action goes back through the
 * view model's card navigator.
 */
package es.mellania.widget.presentation.branolor.otherPhone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import branolor.otherphone.OtherPhoneClickListener
import branolor.otherphone.OtherPhoneViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.branolor.officeScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The card's phone is not the user's: it is changed at an office. */
class BranoLorOtherPhoneFragment : Fragment() {

    val viewModel: OtherPhoneViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        officeScreen(inflater, container, R.string.branolor_other_phone_title, R.string.branolor_other_phone_message,
            OtherPhoneClickListener(this)) { viewModel.cardNavigator.goBack() }
}
