/*
 * Reuses the shared two-field form layout for typing the card number twice. onCreateView binds the
 * layout and keeps the binding; onViewCreated relabels the fields, hides the prefix and the
 * secondary button, and puts a watcher on each field. The primary button starts disabled and is
 * switched only by observing step1MediatorLiveData through isCardNumberConfirmed; pressing it
 * looks up the trimmed first field.
 */
package es.mellania.widget.presentation.branolor.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.appointment.date.SafeClickListener
import app.branolor.text.BranoLorDataViewModel
import app.branolor.text.FirstFieldWatcher
import app.branolor.text.SecondFieldWatcher
import app.ui.binding.FormScreenBinding
import es.mellania.widget.R
import es.mellania.widget.presentation.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The card's number typed by hand (twice), when it is not scanned. */
class BranoLorDataFragment : Fragment() {

    private val viewModel: BranoLorDataViewModel by viewModel()
    lateinit var binding: FormScreenBinding

    /**
     * Exposes the private view model to code outside the class, which cannot read the delegated
     * property directly.
     */
    fun viewModelCloser() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FormScreenBinding.bind(inflater.inflate(R.layout.fragment_brano_lor_form, container, false)).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setTitle(R.string.branolor_data_title)
            tvMessage.setText(R.string.branolor_data_message)
            view.findViewById<TextView>(R.id.tv_first_label).setText(R.string.branolor_card_number)
            view.findViewById<TextView>(R.id.tv_second_label).setText(R.string.branolor_card_number_repeat)
            // tvPrefix is nullable in the binding, so the safe call simply skips a layout that has
            // no prefix view.
            tvPrefix?.isVisible = false
            btnSecondary.isVisible = false
            btnPrimary.setText(R.string.branolor_continue)
            // Stays disabled until the observer below sees a confirmed pair: "1234" and " 1234 "
            // match after trimming, while "1234" with "1235", or a blank first field, do not.
            btnPrimary.isEnabled = false
            firstNameInputText.addTextChangedListener(FirstFieldWatcher(this@BranoLorDataFragment))
            lastNameInputText.addTextChangedListener(SecondFieldWatcher(this@BranoLorDataFragment))
            toolbar.setNavigationClickListener(SafeClickListener { viewModel.navigator.goBack() })
            // Only the first field is sent, trimmed. The button is enabled only when the second
            // field matches it after trimming.
            btnPrimary.setOnClickListener(SafeClickListener { viewModel.getBranoLorInfo(firstNameInputText.text.toString().trim()) })
        }
        observe(viewModel.step1MediatorLiveData) { binding.btnPrimary.isEnabled = viewModel.isCardNumberConfirmed(it) }
    }
}
