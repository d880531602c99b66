package es.mellania.widget.presentation.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.ui.binding.ViewGenericDialogBinding
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R
import m.a.a.b.dialog.GenericDialogModel

/**
 * Dialog built from a [GenericDialogModel]: image or Lottie animation, title, description and up
 * to two buttons. Each button closes the dialog and then runs its callback; the close icon counts
 * as cancel.
 */
class GenericDialog : DialogFragment() {

    private var onAccept: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = requireArguments().getParcelable<GenericDialogModel>(ARG_MODEL)!!
        val binding = ViewGenericDialogBinding.inflate(inflater)
        if (savedInstanceState != null) {
            val listener = (parentFragment ?: activity) as? Listener
            if (onAccept == null) listener?.let { onAccept = it::onAccept }
            if (onCancel == null) listener?.let { onCancel = it::onCancel }
        }
        isCancelable = model.cancelable == true
        binding.ivGenericDialog.isVisible = model.imageSource != null
        model.imageSource?.let { binding.ivGenericDialog.setImageResource(it) }
        binding.lottieGenericDialog.isVisible = model.lottieSource != null
        model.lottieSource?.let {
            binding.lottieGenericDialog.setAnimation(it)
            binding.lottieGenericDialog.playAnimation()
        }
        binding.tvTitle.text = model.title
        binding.tvDescription.isVisible = model.description != null
        binding.tvDescription.text = model.description
        binding.btnPositive.bind(model.acceptText, model.acceptEnabled, onAccept)
        binding.btnNegative.bind(model.cancelText, model.cancelEnabled, onCancel)
        // The cancel button takes the first place when it is the one to press.
        if (model.cancelPositive) {
            binding.flowButtons.referencedIds = intArrayOf(R.id.btn_negative, R.id.btn_positive)
        }
        binding.ivClose.isVisible = model.closeable
        binding.ivClose.setOnClickListener { close(onCancel) }
        return binding.root
    }

    private fun MaterialButton.bind(label: String?, enabled: Boolean, action: (() -> Unit)?) {
        isVisible = label != null
        text = label
        isEnabled = enabled
        setOnClickListener { close(action) }
    }

    /** The action of the accept button, for a dialog built without newInstance. */
    fun setOnAccept(action: () -> Unit) {
        onAccept = action
    }

    fun setOnCancel(action: () -> Unit) {
        onCancel = action
    }

    private fun close(action: (() -> Unit)?) {
        dismiss()
        action?.invoke()
    }

    /** A screen that hears when its dialog goes away, and refreshes what it shows. */
    interface Listener {
        fun onDialogDismiss() {}
        fun refreshData() {}

        /** The accept and cancel of a dialog that hands its buttons on to the screen. */
        fun onAccept() {}
        fun onCancel() {}
    }

    companion object {

        private const val ARG_MODEL = "ARG_MODEL"

        fun newInstance(
            model: GenericDialogModel,
            onAccept: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
        ): GenericDialog = GenericDialog().apply {
            arguments = bundleOf(ARG_MODEL to model)
            this.onAccept = onAccept
            this.onCancel = onCancel
        }

        fun open(
            model: GenericDialogModel,
            onAccept: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
        ): GenericDialog = newInstance(model, onAccept, onCancel)
    }
}
