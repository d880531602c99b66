// Stand-in for the synthetic view accessors that the kotlin-android-extensions plugin (gone since
// Kotlin 1.8) made for the layout cell_drop_search, on a LayoutContainer: each view looked up by
// its id in the container's view.
package kotlinx.android.synthetic.main.cell_drop_search

import android.widget.ImageView
import android.widget.TextView
import es.mellania.widget.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.leftIcon_cell_search: ImageView get() = containerView!!.findViewById(R.id.leftIcon_cell_search)
val LayoutContainer.text_cell_search: TextView get() = containerView!!.findViewById(R.id.text_cell_search)
val LayoutContainer.rightText_cell_search: TextView get() = containerView!!.findViewById(R.id.rightText_cell_search)
val LayoutContainer.plusText_cell_search: TextView get() = containerView!!.findViewById(R.id.plusText_cell_search)
val LayoutContainer.right_icon_cell_search: ImageView get() = containerView!!.findViewById(R.id.right_icon_cell_search)
