/*
 * Binds the locality dialog's toolbar and list by id from a view that is already inflated.
 */
package app.main.client.ui.binding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R

/** The views of the full-screen locality list (fragment_locality_dialog). */
class FragmentLocalityDialogBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar_locality)
    val rvLocation: RecyclerView = root.findViewById(R.id.rv_location)

    companion object {
        // Only binds; the caller must inflate fragment_locality_dialog first.
        fun bind(view: View) = FragmentLocalityDialogBinding(view)
    }
}
