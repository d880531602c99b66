package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar

/**
 * Binding for the customs receiver's data: its toolbar in the payment flow or on its own, the
 * forms' containers and the button that saves.
 */
class FragmentCustomsReceiverDataBinding(val root: View) {
    val tbCustomsProcess: ShipmentToolbar = root.findViewById(R.id.tb_customs_process)
    val tbCustomsReceiverData: ShipmentToolbar = root.findViewById(R.id.tb_customs_receiver_data)
    val tvCustomsCompleteData: TextView = root.findViewById(R.id.tv_customs_complete_data)
    val btnContinue: Button = root.findViewById(R.id.btn_customs_receiver_continue)
    val save: Button = root.findViewById(R.id.btn_customs_receiver_save)

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentCustomsReceiverDataBinding(inflater.inflate(R.layout.fragment_customs_receiver_data, null, false))
    }
}
