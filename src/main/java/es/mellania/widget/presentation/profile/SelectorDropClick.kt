/*
 * A click handler that ignores the View and passes its fixed GenericDrop to the holder's
 * itemClick.
 */
package es.mellania.widget.presentation.profile

import android.view.View
import app.profile.adapter.DropAdapter

class SelectorDropClick(
    private val holder: DropAdapter.DropViewHolder,
    private val drop: GenericDrop
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.itemClick.invoke(drop)
    }

}
