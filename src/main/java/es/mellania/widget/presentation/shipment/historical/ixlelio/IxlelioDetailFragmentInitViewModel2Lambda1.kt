/*
 * Click action that shows a snackbar over the attachment's root view saying the shipment is not
 * delivered. The snackbar is styled with the secondary colour as its card colour and an info icon.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import android.view.View
import androidx.core.content.ContextCompat
import app.navigation.views.CorreosSnackbar as CustomSnackbar
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.SummaryAttachment

class IxlelioDetailFragmentInitViewModel2Lambda1(
    val attachment: SummaryAttachment,
    val parent: IxlelioDetailFragmentInitViewModel2,
    val isNotDelivered: Boolean,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The snackbar is built first so that its own context can resolve the string, colour and
        // drawable used below.
        val snackbar = CustomSnackbar.make(
            attachment.rootView,
            4000,
        )
        snackbar.withText(
            snackbar.context.getString(R.string.shipment_not_devilered),
        )
        snackbar.withCardColor(
            ContextCompat.getColor(
                snackbar.context,
                R.color.color_secondary,
            ),
        )
        // The drawable lookup may give null, and it is passed on without a check.
        snackbar.withImage(snackbar.context.getDrawable(R.drawable.ic_info_rounded))
        snackbar.show()
    }
}
