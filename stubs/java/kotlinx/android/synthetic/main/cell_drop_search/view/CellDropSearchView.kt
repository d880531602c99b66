// Stand-in for the synthetic view accessors that the kotlin-android-extensions plugin (gone since
// Kotlin 1.8) made for the layout cell_drop_search, on a view holding it.
package kotlinx.android.synthetic.main.cell_drop_search.view

import android.view.View
import android.widget.ImageView
import es.mellania.widget.R

val View.leftIcon_cell_search: ImageView get() = findViewById(R.id.leftIcon_cell_search)
