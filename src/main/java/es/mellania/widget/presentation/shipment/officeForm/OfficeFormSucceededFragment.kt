package es.mellania.widget.presentation.shipment.officeForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.appointment.date.SafeClickListener
import app.core.ui.base.result.Result
import es.mellania.widget.R

/**
 * The office form is sent: the code to hand in at an office, and the way to the user's codes.
 * Leaving it ends the form.
 */
class OfficeFormSucceededFragment : OfficeFormBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_office_form_succeeded, container, false)

    override fun onResume() {
        super.onResume()
        officeFormViewModel.trackScreen("envio formulario enviado")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val code = view.findViewById<TextView>(R.id.tv_office_form_code)
        officeFormViewModel.resultState.observe(viewLifecycleOwner, Observer { result ->
            if (result is Result.Success) code.text = result.data.mapNotNull { it.code }.joinToString("\n")
        })
        view.findViewById<View>(R.id.btn_office_form_codes).setOnClickListener(SafeClickListener {
            officeFormViewModel.resetOfficeForm()
            findNavController().navigate(R.id.action_to_code)
        })
        view.findViewById<View>(R.id.btn_office_form_finish).setOnClickListener(SafeClickListener { resetForm() })
    }

    /** Back ends the form: the hub shows again. */
    override fun resetForm() = officeFormViewModel.cancelForm()
}
