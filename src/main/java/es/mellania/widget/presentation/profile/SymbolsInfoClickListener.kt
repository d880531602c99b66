package es.mellania.widget.presentation.profile

import android.view.View
import androidx.constraintlayout.widget.Barrier
import app.common.core.ui.views.InfoSnackbar
import com.google.android.material.button.MaterialButton
import es.mellania.widget.R
import shared.ui.base.ext.invokeWithListener
import v.j.c.a_2

class SymbolsInfoClickListener(private val button: MaterialButton, private val fragment: Step3PasswordFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        "6ad81b430892d75a3dfb63a9e4596f83".invokeWithListener(fragment.screenName())
        // Anchored to the symbols button with duration 4000. Every click builds and shows a new
        // snackbar.
        InfoSnackbar.make(parent = button, duration = 4000).apply {
            setMessage(context.getString(R.string.recuperar_password_allowed_symbols))
            withCardColor(a_2.b(context, R.color.color_secondary))
            withImage(context.getDrawable(R.drawable.ic_info_rounded))
            // The barrier is looked up on each click, so it must exist in the fragment's layout.
            withBarrier(fragment.requireView().findViewById<Barrier>(R.id.snackbar_barrier_reset))
            show()
        }
    }
}
