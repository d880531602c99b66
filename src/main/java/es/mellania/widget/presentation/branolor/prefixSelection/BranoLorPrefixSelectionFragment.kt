package es.mellania.widget.presentation.branolor.prefixSelection

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.appointment.date.SafeClickListener
import app.ui.binding.FormScreenBinding
import branolor.prefix.PrefixSelectionObserver
import branolor.prefix.PrefixViewModel
import es.mellania.widget.R
import es.mellania.widget.common.showLastNumbersAndObfuscate
import es.mellania.widget.presentation.profile.CountryPrefix
import es.mellania.widget.presentation.profile.GenericDrop
import es.mellania.widget.presentation.profile.SelectorDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BranoLorClickListener

/**
 * The card found by its number: its holder and phone. The code goes to that phone, whose prefix
 * may be changed; a phone that is not the user's is changed at an office.
 */
class BranoLorPrefixSelectionFragment : Fragment(), SelectorDialogFragment.OnSelectedListener {

    val viewModel: PrefixViewModel by viewModel()
    lateinit var binding: FormScreenBinding

    /** The prefix the selector opens on. */
    @JvmField
    var prefix: CountryPrefix? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FormScreenBinding.bind(inflater.inflate(R.layout.fragment_brano_lor_form, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val card = viewModel.branoLor
        // Until a country is chosen, the selector starts from a placeholder built only from the
        // view model's current prefix, with an empty Uri and empty strings elsewhere; a null
        // prefix becomes an empty one.
        prefix = CountryPrefix(Uri.EMPTY, "", "", viewModel.prefix.value.orEmpty(), true)
        with(binding) {
            toolbar.setTitle(R.string.branolor_phone_title)
            tvMessage.setText(R.string.branolor_phone_message)
            view.findViewById<TextView>(R.id.tv_first_label).setText(R.string.branolor_holder)
            view.findViewById<TextView>(R.id.tv_second_label).setText(R.string.branolor_phone)
            // Null name parts are dropped before joining, so a holder with only a name and a first
            // surname shows two words with a single space between them and no trailing space.
            firstNameInputText.setText(listOfNotNull(card.cardHolderName, card.cardHolderFirstSurname, card.cardHolderSecondSurname).joinToString(" "))
            lastNameInputText.setText(card.phone.orEmpty().showLastNumbersAndObfuscate())
            // Both fields only display the card's data on this screen, so editing is switched off.
            firstNameInputText.isEnabled = false
            lastNameInputText.isEnabled = false
            btnPrimary.setText(R.string.branolor_send_code)
            btnSecondary.setText(R.string.branolor_other_phone)
            toolbar.setNavigationClickListener(SafeClickListener { viewModel.branoLorNavigation.goBack() })
            // One listener class serves all three controls, told apart by 0 for the secondary
            // button, 1 for the primary one and 2 for the prefix; because tvPrefix is nullable, a
            // layout without it gets no prefix listener.
            btnSecondary.setOnClickListener(BranoLorClickListener(0, this@BranoLorPrefixSelectionFragment))
            btnPrimary.setOnClickListener(BranoLorClickListener(1, this@BranoLorPrefixSelectionFragment))
            tvPrefix?.setOnClickListener(BranoLorClickListener(2, this@BranoLorPrefixSelectionFragment))
        }
        viewModel.prefix.observe(viewLifecycleOwner, PrefixSelectionObserver<String>(this))
    }

    override fun onDropSelected(dropData: GenericDrop) {
        (dropData as? CountryPrefix)?.let {
            prefix = it
            viewModel.selectPrefix(it.prefix)
        }
    }
}
