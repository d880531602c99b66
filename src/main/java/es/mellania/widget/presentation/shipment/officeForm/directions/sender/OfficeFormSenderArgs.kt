package es.mellania.widget.presentation.shipment.officeForm.directions.sender

import android.os.Bundle
import androidx.navigation.NavArgs

/** The office form sender's arguments: whether it is edited from the summary. */
data class OfficeFormSenderArgs(val editMode: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OfficeFormSenderArgs(bundle.getBoolean("editMode"))
    }
}
