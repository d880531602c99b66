package app.session.profile

import android.view.View
import com.google.android.material.button.MaterialButton
import es.mellania.widget.presentation.profile.ChipSelector

/** Gives a toggle its choice's text once it is laid out. */
class SelectorLayoutListener(private val selected: ChipSelector) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        (v as MaterialButton).text = selected.getText()
    }
}
