/*
 * Copies the belnero code to the clipboard on click, then shows a confirmation snackbar styled
 * with the secondary color and an info icon.
 */
package es.mellania.widget.presentation.belnero

import android.view.View
import androidx.core.content.ContextCompat
import app.core.shared.ui.copyText
import app.navigation.views.CorreosSnackbar
import app.ui.helpers.applyDrawable
import app.ui.helpers.setStringFromResource
import es.mellania.widget.R
import kotlin.jvm.internal.Lambda

class BelneroCopyCodeClickListener(val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        val context = this.fragment.context
        // A detached fragment has no context, so the copy is skipped, but the snackbar below is
        // still shown.
        if (context != null) {
            context.copyText(text = fragment.belneroViewModel.belnero.code)
        }

        // The styling steps below use the snackbar's own context, not the fragment's.
        val make = CorreosSnackbar.make(view, 4000)
        setStringFromResource(make.context, R.string.data_copied_correctly, "context.getString(R.string.data_copied_correctly)", make)
        make.withCardColor(ContextCompat.getColor(make.context, R.color.color_secondary))
        applyDrawable(make.context, R.drawable.ic_info_rounded, make)
        make.show()
    }

}
