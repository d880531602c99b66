/*
 * Observer callback that sets up the extras icon of the summary attachment from a not-delivered
 * flag. It acts only when the view model's showPdfOption is true; otherwise the attachment is left
 * as it was. Both branches make the extras visible, but they differ in icon, enabled state and
 * click listener.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.appointment.date.SafeClickListener
import es.mellania.widget.R

/**
 * Display/Set extras pdf/show
 */
class IxlelioDetailFragmentInitViewModel2(
    val ixlelioFragment: IxlelioDetailFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(notDelivered: Boolean) {
        if (ixlelioFragment.historicalViewModel.showPdfOption) {
            val attachment = ixlelioFragment.binding.summaryAttachment
            if (notDelivered) {
                // getDrawable may return null, and then the icon set earlier stays in place.
                val drawable = attachment.context.getDrawable(R.drawable.ic_temp_cp)
                if (drawable != null) {
                    attachment.setIconExtrasPdfShow(drawable)
                }
                // Not-delivered items always get disabled extras. Their click listener shows the
                // explanatory snackbar instead of opening a PDF.
                attachment.setExtrasEnabled(false)
                attachment.setExtrasVisible(true)
                // The snackbar lambda is wrapped in SafeClickListener. The delivered branch sets
                // no listener here, so any listener assigned before is left untouched.
                attachment.setOnExtrasPdfShowClickListener(
                    SafeClickListener(
                        IxlelioDetailFragmentInitViewModel2Lambda1(attachment, this, notDelivered),
                    ),
                )
            } else {
                val drawable = attachment.context.getDrawable(R.drawable.ic_pass_on_blue)
                if (drawable != null) {
                    attachment.setIconExtrasPdfShow(drawable)
                }
                // A delivered ixlelio gets enabled extras only once a PDF file is present.
                attachment.setExtrasEnabled(ixlelioFragment.historicalViewModel.pdfFile != null)
                attachment.setExtrasVisible(true)
            }
        }
    }
}
