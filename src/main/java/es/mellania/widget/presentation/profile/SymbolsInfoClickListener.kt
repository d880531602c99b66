/*
 * Handles clicks on the password step's symbols button: each click sends a tracking event through
 * the fragment's analytics, then shows a snackbar anchored to the button, with duration argument
 * 4000, the allowed-symbols text, an info icon and the secondary card color.
 */
package es.mellania.widget.presentation.profile

import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import app.navigation.views.CorreosSnackbar
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R

class SymbolsInfoClickListener(private val button: MaterialButton, private val fragment: Step3PasswordFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        EventDispatcher.trackEvent(fragment.analytics(), TrackedEvent("6ad81b430892d75a3dfb63a9e4596f83"), null, 0)
        CorreosSnackbar.make(button, 4000).apply {
            withText(context.getString(R.string.recuperar_password_allowed_symbols))
            withCardColor(ContextCompat.getColor(context, R.color.color_secondary))
            withImage(context.getDrawable(R.drawable.ic_info_rounded))
            show()
        }
    }
}
