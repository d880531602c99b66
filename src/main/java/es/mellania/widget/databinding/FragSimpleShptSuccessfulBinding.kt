/*
 * Holds the success screen's views, each looked up once by id in the given root when the binding
 * is built. inflate inflates the layout with no parent and without attaching it, so the caller
 * must add root to a container itself.
 */
package es.mellania.widget.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar

/** The views of the simple shipment's success screen (frag_simple_shpt_successful). */
class FragSimpleShptSuccessfulBinding(val root: View) {
    /**
     * findViewById gives null for an id missing from the layout. The non-null property types then
     * make construction throw.
     */
    val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar_successful)
    val svSimpleShpt: ScrollView = root.findViewById(R.id.sv_simple_shpt)
    val clRootSv: ConstraintLayout = root.findViewById(R.id.cl_root_sv)
    val tvCode: TextView = root.findViewById(R.id.tv_code)
    val ivCode: ImageView = root.findViewById(R.id.iv_code)
    val btnSearchButton: Button = root.findViewById(R.id.btn_search_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragSimpleShptSuccessfulBinding(inflater.inflate(R.layout.frag_simple_shpt_successful, null, false))
    }
}
