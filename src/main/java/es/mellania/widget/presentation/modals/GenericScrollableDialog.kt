/*
 * Builds a one-button dialog from a GenericDialogModel in its arguments. open stores the model
 * there and keeps onAccept in a field, and onCreateView fills the texts and attaches a
 * DescriptionHeightLimiter to the description's layout changes.
 */
package es.mellania.widget.presentation.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogBinding
import m.a.a.b.dialog.DescriptionHeightLimiter
import m.a.a.b.dialog.GenericDialogModel

/**
 * Dialog with a title, a description that scrolls once it is taller than half the screen, and one
 * button that closes it and then runs onAccept.
 */
class GenericScrollableDialog : DialogFragment() {

	private var onAccept: (() -> Unit)? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val model = requireArguments().getParcelable<GenericDialogModel>(ARG_MODEL)!!
		val binding = DialogBinding.inflate(inflater)
		// Only an explicit true makes it cancelable: false or null both keep back and outside taps
		// from closing it.
		isCancelable = model.cancelable == true
		binding.tvTitle.text = model.title
		binding.tvDescription.text = model.description
		binding.tvDescription.addOnLayoutChangeListener(DescriptionHeightLimiter(binding.svDescription, binding, this))
		binding.btnPositive.text = model.acceptText
		binding.btnPositive.setOnClickListener {
			dismiss()
			onAccept?.invoke()
		}
		return binding.root
	}

	companion object {

		private const val ARG_MODEL = "ARG_MODEL"

		/**
		 * onAccept may be null, in which case the button only closes the dialog.
		 */
		fun open(model: GenericDialogModel, onAccept: (() -> Unit)?): GenericScrollableDialog =
			GenericScrollableDialog().apply {
				arguments = bundleOf(ARG_MODEL to model)
				this.onAccept = onAccept
			}
	}
}
