/*
 * Holds the views of the managed shipments' list screen, found by id once when the binding is
 * built from the inflated root. Included layouts (top bar, empty state, error state) get small
 * nested holders, and inflate builds the whole set from fragment_belnero.
 */
package es.mellania.widget.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.CustomTab

/** The views of the managed shipments' list (fragment_belnero). */
class FragmentBelneroBinding(val root: ConstraintLayout) {
    /**
     * Each lookup is assigned to a non-null type, so an id missing from the layout throws while
     * the binding is being built.
     */
    val toolbar = ToolbarViews(root.findViewById(R.id.toolbar_belnero))
    val customTabBelnero: CustomTab = root.findViewById(R.id.custom_tab_belnero)
    val filterRecycler: RecyclerView = root.findViewById(R.id.filter_recycler)
    val tvClearFilters: TextView = root.findViewById(R.id.tv_clear_filters)
    val filtersGroup: Group = root.findViewById(R.id.filters_group)
    val paqbooksRecycler: RecyclerView = root.findViewById(R.id.paqbooks_recycler)
    val svEmptyError: ScrollView = root.findViewById(R.id.sv_empty_error)
    val emptyPaqbooks = EmptyViews(root.findViewById(R.id.empty_paqbooks))
    val errorPaqbooks = ErrorViews(root.findViewById(R.id.error_paqbooks))
    val linkGroup: Group = root.findViewById(R.id.link_group)
    val btnLinkBelnero: Button = root.findViewById(R.id.btn_link_belnero)
    val belneroUnlink: TextView = root.findViewById(R.id.belnero_unlink)

    /** The top bar: back, and the button that opens the filters. */
    class ToolbarViews(val toolbar: Toolbar) {
        // Searched for inside the included toolbar, not across the whole screen.
        val rightFirstButton: ImageView = toolbar.findViewById(R.id.ivRightFirst_toolbar)

        fun setNavigationClickListener(listener: View.OnClickListener) = toolbar.setNavigationOnClickListener(listener)

        fun setRightFirstClickListener(listener: View.OnClickListener) = rightFirstButton.setOnClickListener(listener)
    }

    /**
     * The views of the empty-list state under empty_paqbooks.
     */
    class EmptyViews(val root: View) {
        val tvTitleNone: TextView = root.findViewById(R.id.tv_title_none)
        val tvDescriptionNone: TextView = root.findViewById(R.id.tv_description_none)
    }

    class ErrorViews(val root: View) {
        val buttonErrorGeneric: Button = root.findViewById(R.id.button_error_generic)
    }

    /**
     * Lets Java callers call inflate as a static method.
     */
    companion object {
        /**
         * With no parent, the root gets no layout params from one. The layout's root must be a
         * ConstraintLayout or the cast throws.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            FragmentBelneroBinding(inflater.inflate(R.layout.fragment_belnero, null, false) as ConstraintLayout)
    }
}
