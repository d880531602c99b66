/*
 * Wraps a receiver form that is already inflated and looks up its toolbar and its two buttons at
 * once.
 */
package mobile.app.android.base.databinding

import android.view.View
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ToolbarProgress

/** The views of the receiver form (fragment_shipment_receiver_form). */
class FragmentShipmentReceiverFormBinding(val root: View) {
    val toolbar: ToolbarProgress = root.findViewById(R.id.toolbar)
    val continueButton: MaterialButton = root.findViewById(R.id.continue_button)
    val saveButton: MaterialButton = root.findViewById(R.id.save_button)

    companion object {
        // No inflation happens here; view must already contain all three ids, or construction
        // throws.
        fun bind(view: View) = FragmentShipmentReceiverFormBinding(view)
    }
}
