package es.mellania.widget.presentation.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.ui.binding.ViewGenericDialogBinding
import m.a.a.b.dialog.GenericDialogModel

/**
 * Asks before a process is left: yes runs onYes, no runs onNo; either closes it first. Its model
 * comes in the arguments under "DATA".
 */
class GenericCancelDialog : DialogFragment() {

    var onYes: () -> Unit = {}
    var onNo: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are not saved: a dialog that the system recreates closes, rather than ignore the answer.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = requireArguments().getParcelable<GenericDialogModel>("DATA")!!
        isCancelable = model.cancelable == true
        val binding = ViewGenericDialogBinding.inflate(inflater)
        binding.ivGenericDialog.isVisible = false
        binding.lottieGenericDialog.isVisible = false
        binding.ivClose.isVisible = false
        binding.tvTitle.text = model.title
        binding.tvDescription.text = model.description
        binding.btnPositive.text = model.acceptText
        binding.btnNegative.text = model.cancelText
        binding.btnPositive.setOnClickListener { dismiss(); onYes() }
        binding.btnNegative.setOnClickListener { dismiss(); onNo() }
        return binding.root
    }

    companion object {
        fun newInstance(model: GenericDialogModel, onYes: () -> Unit, onNo: () -> Unit) = GenericCancelDialog().apply {
            arguments = bundleOf("DATA" to model)
            this.onYes = onYes
            this.onNo = onNo
        }
    }
}
