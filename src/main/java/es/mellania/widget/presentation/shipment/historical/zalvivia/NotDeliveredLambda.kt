/*
 * Styles the extras PDF icon on the fragment's sum view from a not-delivered flag, and does
 * nothing unless the view model has extras enabled. A not-delivered shipment gets one icon, kept
 * disabled, whose click shows a snackbar hint. Any other shipment gets a different icon that is
 * enabled only when a PDF exists.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import androidx.core.content.ContextCompat
import app.navigation.views.CorreosSnackbar as CustomSnackbar
import app.appointment.date.SafeClickListener
import es.mellania.widget.R

class NotDeliveredLambda(private val owner: ZalviViaDetailFragment) : Function1<Boolean, Unit> {
    override fun invoke(isNotDelivered: Boolean) {
        applyStyleToSum(isNotDelivered)
    }

    private fun applyStyleToSum(isNotDelivered: Boolean) {
        // When extras are disabled, the sum view is left untouched for either flag value.
        if (owner.historicalViewModel.extrasEnabled) {
            owner.binding.sum.apply {
                with(context) {
                    if (isNotDelivered) {
                        getDrawable(R.drawable.ic_temp_cp)
                            ?.let { setIconExtrasPdfShow(it) }
                        // Disabled in this branch whether or not a PDF is available.
                        enableExtrasPdfShow(false)
                        showExtras(true)
                        // Not delivered yet: tapping the icon shows a hint instead of the PDF
                        setOnExtrasPdfShowClickListener(
                            SafeClickListener {
                                CustomSnackbar.make(rootView, 4000).apply {
                                    withText(context.getString(R.string.shipment_not_devilered))
                                    withCardColor(ContextCompat.getColor(context, R.color.color_secondary))
                                    withImage(context.getDrawable(R.drawable.ic_info_rounded))
                                    show()
                                }
                            }
                        )
                    } else {
                        getDrawable(R.drawable.ic_pass_on_blue)
                            ?.let { setIconExtrasPdfShow(it) }
                        // Enabled only for a non-null PDF, so a null PDF leaves the icon shown but
                        // disabled.
                        enableExtrasPdfShow(owner.historicalViewModel.extrasPdf != null)
                        showExtras(true)
                    }
                }
            }
        }
    }
}
