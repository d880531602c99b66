/*
 * Runs the choice made in the bottom-sheet menu that InitListenersViewClickListener opens,
 * reaching the fragment and its view model through that listener. Only ordinals 0 to 5 have
 * branches, and any other ordinal does nothing. The branches navigate, request a share link, copy
 * the barcode text, hide the view, open a BelneRo detail built from the current shipping event, or
 * open the barcode screen.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.navigation.views.CorreosSnackbar
import es.mellania.widget.R
import es.mellania.widget.domain.model.belnero.DeliveryStatus
import es.mellania.widget.domain.model.belnero.LastDeliveryState
import es.mellania.widget.domain.model.belnero.BelneRo
import java.text.SimpleDateFormat

public class InitListenersMenuActionListener(public val clickListener: InitListenersViewClickListener) :
        Function1<MenuBottomDialogFragment.MenuAction, Unit> {
    public override operator fun invoke(action: MenuBottomDialogFragment.MenuAction) {
        val fragment = clickListener.fragment
        // Branches follow the declaration order of MenuAction.
        when (action.ordinal) {
            0 -> {
                // Navigation happens only when the view model returns directions; null leaves the
                // screen unchanged.
                val directions = fragment.viewModel.navDirections()
                if (directions != null) {
                    fragment.findNavController().navigate(directions)
                }
            }

            1 -> fragment.viewModel.requestShareLink()

            2 -> {
                // Without a context, the clipboard copy and toast are skipped, but the snackbar
                // below is still shown.
                val context = fragment.context
                if (context != null) {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", fragment.viewModel.barcodeText(false)))
                    Toast.makeText(context, fragment.viewModel.barcodeText(false), Toast.LENGTH_SHORT).show()
                }
                // requireView throws IllegalStateException if the fragment has no view at this
                // point.
                val snackbar = CorreosSnackbar.make(fragment.requireView(), 4000)
                snackbar.withText(snackbar.context.getString(R.string.text_copied_to_the_clipboard))
                snackbar.withCardColor(ContextCompat.getColor(snackbar.context, R.color.color_secondary))
                snackbar.withImage(ContextCompat.getDrawable(snackbar.context, R.drawable.ic_info_rounded))
                snackbar.show()
            }

            3 -> fragment.setViewVisibility(View.GONE)

            4 -> {
                val navigator = fragment.navigator
                val model = fragment.viewModel
                val codEnvio = model.shippingEvent.codEnvio
                val description = model.favourite?.description ?: ""
                val eventDescription = model.shippingEvent.desTextoResumen
                val eventDate = model.shippingEvent.fecEvento
                // parse throws ParseException when fecEvento does not start with text in
                // day/month/year form; text after a match is ignored.
                val date = SimpleDateFormat("dd/MM/yyyy").parse(eventDate)
                // Phases 1 to 4 map in order to PREADMITTED, ONTHEWAY, ONDELIVERY and DELIVERED;
                // any other value, for example 0 or 7, falls back to PREADMITTED.
                val status = when (model.shippingEvent.fase) {
                    1 -> DeliveryStatus.PREADMITTED
                    2 -> DeliveryStatus.ONTHEWAY
                    3 -> DeliveryStatus.ONDELIVERY
                    4 -> DeliveryStatus.DELIVERED
                    else -> DeliveryStatus.PREADMITTED
                }
                // Combines the event's summary text, the parsed date and the mapped status into
                // the last state.
                val state = LastDeliveryState("", eventDescription, date, status)
                // Only description, shipment code and last state are filled, and every other
                // BelneRo field stays null.
                navigator.goToBelneroDetail(
                        BelneRo(description, codEnvio, null, null, null, state, null, null, null, null), true)
            }

            // Opens the barcode screen with the same barcodeText(false) value that branch 2
            // copies.
            5 -> fragment.navigator.goToShipmentBarcode(fragment.viewModel.barcodeText(false))
        }
    }
}
