package mobile.app.android.base.databinding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import es.mellania.widget.presentation.customviews.ToolbarProgress

/** The views of the sender form (fragment_shipment_sender_form), as ShipmentSenderDelegate binds them. */
class FragmentShipmentSenderFormBinding(
    val root: ConstraintLayout,
    val continueButton: MaterialButton,
    val saveButton: MaterialButton,
    val senderContactData: FrameLayout,
    val senderDirectionData: FrameLayout,
    val senderPersonalData: FrameLayout,
    val toolbar: ToolbarProgress,
    val tvRequiredData: TextView
)
