package es.mellania.widget.presentation.profile

import android.view.View

/**
 * The drop is fixed at construction; the listener is read from the holder on each click.
 */
class SelectorDropClick(
    private val holder: SelectorAdapter.ViewHolder,
    private val drop: GenericDrop
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.itemClickListener.invoke(drop)
    }

}
