/*
 * Shows a snackbar on the navigator's active child fragment, with a string resource about a
 * size-disabled option, the secondary colour and an info icon.
 */
package es.mellania.widget.presentation.navigation

import androidx.core.content.ContextCompat
import m.a.a.b.navigation.ParcelNavigator
import app.navigation.views.CorreosSnackbar
import es.mellania.widget.R

class ShowDisableCityPaqInformationForSizeCallback(
    private val navigator: ParcelNavigator
) : () -> Unit {

    override fun invoke() {
        // Does nothing when no child fragment is active; requireView throws if that fragment has
        // no view yet.
        navigator.activeChildFragment?.let {
            CorreosSnackbar.make(
                it.requireView(),
                4000
            ).apply {
                withText(
                    it.getString(R.string.citypaq_disabled_by_size)
                )
                withCardColor(
                    ContextCompat.getColor(context, R.color.color_secondary)
                )
                withImage(
                    context.getDrawable(R.drawable.ic_info_rounded)
                )
                show()
            }
        }
    }

}
