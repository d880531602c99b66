/*
 * Shows the code from the registered burofax's response data, left blank when there is none. The
 * finish button and back both go through clearViewModelState, which clears the payment result and
 * then finishes the flow.
 */
package es.mellania.widget.presentation.shipment.ixlelio.succeeded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.appointment.date.SafeClickListener
import es.mellania.widget.R
import es.mellania.widget.presentation.shipment.burofax.IxlelioBaseFragment

/**
 * The burofax is paid and registered: its code. Leaving it ends the burofax.
 */
class IxlelioSucceededFragment : IxlelioBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ixlelio_succeeded, container, false)

    override fun onResume() {
        super.onResume()
        ixlelioViewModel.logScreen("envio ixlelio finalizado")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_ixlelio_code).text = ixlelioViewModel.ixlelioResponseData.value?.code
        // The finish button takes the same path as back.
        view.findViewById<View>(R.id.btn_ixlelio_finish).setOnClickListener(SafeClickListener { clearViewModelState() })
    }

    /** Back ends the burofax: the hub shows again. */
    override fun clearViewModelState() {
        // Cleared first, so the payment's result is not left in the shared model once the flow
        // finishes.
        ixlelioPaymentViewModel.paymentResult.value = null
        ixlelioViewModel.finishFlow()
    }
}
