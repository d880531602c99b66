/*
 * Click callback that ignores the clicked view and passes the element given at construction to the
 * holder's itemClick listener.
 */
package es.mellania.widget.presentation.security

import android.view.View
import app.security.ui.SecurityAdapter
import app.security.ui.SecurityElement

class BindElementClickListener(
    private val holder: SecurityAdapter.SecurityViewHolder,
    private val item: SecurityElement
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.itemClick.onElementClick(item)
    }
}
