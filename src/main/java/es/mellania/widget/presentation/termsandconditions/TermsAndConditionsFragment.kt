/*
 * Two LiveData from the view model drive the screen: termsState fills the title and the web view,
 * and acceptResult decides whether to stay or close. A click first records the terms being shown
 * and then accepts them. The screen pops once every remaining entry in termsAndConditions equals
 * that recorded one, which also holds for an empty list. loadTerms runs only after both observers
 * are registered.
 */
package es.mellania.widget.presentation.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.termsandconditions.TermsAndConditionsBaseViewModel
import arrow.core.Either
import es.mellania.widget.R
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Shows the first pending terms and accepts them, one after another; opened by the terms deep link. */
class TermsAndConditionsFragment : Fragment() {

	private val viewModel: TermsAndConditionsBaseViewModel by viewModel()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val title = view.findViewById<TextView>(R.id.tv_terms_title)
		val accept = view.findViewById<View>(R.id.btn_accept_terms)
		viewModel.termsState.observe(viewLifecycleOwner, Observer { state ->
			accept.isEnabled = state is Either.Right
			if (state is Either.Right) {
				title.text = state.b.title
				state.b.url?.let { view.findViewById<WebView>(R.id.wv_terms).loadUrl(it) }
			} else title.setText(R.string.terms_error)
		})
		// Both the click listener and the result observer use this; it stays null until the first
		// click.
		var accepted: TermsAndConditions? = null
		// The next pending terms show here as the loader's flow brings them; the screen closes after the last.
		viewModel.acceptResult.observe(viewLifecycleOwner, Observer { result ->
			if (result !is Either.Right) title.setText(R.string.terms_error)
			else if (viewModel.termsAndConditions.all { it == accepted }) findNavController().popBackStack()
		})
		accept.setOnClickListener { accepted = viewModel.selected; viewModel.accept() }
		viewModel.loadTerms()
	}
}
