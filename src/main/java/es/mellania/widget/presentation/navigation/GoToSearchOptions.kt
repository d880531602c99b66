/*
 * Builds navigation options for the search screen that pop up to the destination of the given
 * clear options and pick the animation by whether the search model is modal.
 */
package es.mellania.widget.presentation.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import es.mellania.widget.R
import es.mellania.widget.presentation.search.SearchModel

class GoToSearchOptions(
    private val clearOptions: NavOptions?,
    private val searchModel: SearchModel,
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) = builder.run {
        popUpTo = clearOptions?.popUpTo ?: -1
        anim {
            // Modal search slides up from below and back down on return, and popEnter stays unset
            // here.
            if (searchModel.isModal) {
                enter = R.anim.slide_in_down
                exit = R.anim.alpha_out
                popExit = R.anim.slide_out_down
            } else {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }
    }
}
