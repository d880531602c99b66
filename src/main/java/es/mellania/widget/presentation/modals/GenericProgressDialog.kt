/*
 * Shows the result of an upload in the shared generic dialog layout. newInstance stores the model
 * and two flags in the arguments and keeps the callbacks in fields. onCreateView hides the
 * animation and the close icon and shows the success image only when asked. It also hides the
 * description and the negative button when their texts are null.
 */
package es.mellania.widget.presentation.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.ui.binding.ViewGenericDialogBinding
import es.mellania.widget.R
import m.a.a.b.dialog.GenericDialogModel

/**
 * The end of an upload: done (with the success mark) or failed, with its accept and cancel. Each
 * button closes it first, then runs its callback.
 */
class GenericProgressDialog : DialogFragment() {

    private var onAccept: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The model must be in the arguments, and newInstance always puts it there; without it
        // this throws.
        val model = requireArguments().getParcelable<GenericDialogModel>("MODEL")!!
        // Defaults to false in newInstance, so by default back and outside taps don't close the
        // dialog.
        isCancelable = requireArguments().getBoolean("CLOSE_ON_CANCEL")
        val binding = ViewGenericDialogBinding.inflate(inflater)
        binding.lottieGenericDialog.isVisible = false
        binding.ivClose.isVisible = false
        // The image is always set to the success mark but is only visible when SUCCESS is true.
        binding.ivGenericDialog.isVisible = requireArguments().getBoolean("SUCCESS")
        binding.ivGenericDialog.setImageResource(R.drawable.ic_status_ok)
        binding.tvTitle.text = model.title
        binding.tvDescription.isVisible = model.description != null
        binding.tvDescription.text = model.description
        binding.btnPositive.text = model.acceptText
        binding.btnNegative.isVisible = model.cancelText != null
        binding.btnNegative.text = model.cancelText
        binding.btnPositive.setOnClickListener { dismiss(); onAccept() }
        binding.btnNegative.setOnClickListener { dismiss(); onCancel() }
        return binding.root
    }

    companion object {
        fun newInstance(
            genericModel: GenericDialogModel,
            showSuccess: Boolean = false,
            closeOnCancel: Boolean = false,
            onAccept: () -> Unit = {},
            onCancel: () -> Unit = {}
        ) = GenericProgressDialog().apply {
            arguments = bundleOf("MODEL" to genericModel, "SUCCESS" to showSuccess, "CLOSE_ON_CANCEL" to closeOnCancel)
            this.onAccept = onAccept
            this.onCancel = onCancel
        }
    }
}
