/*
 * Forwards each non-null favourites list, cast without a check, to the FavouriteAdapter already
 * set on the binding's options list. ProfileAdapter creates one of these per bind of the
 * favourites row.
 */
package app.profile.adapter

import androidx.lifecycle.Observer
import app.ui.binding.ListWithCellBinding as CellBasicProfileListBinding

class FavouriteListObserver<T>(
    private val binding: CellBasicProfileListBinding,
    holder: ProfileAdapter.ProfileViewHolder,
    item: ProfileElement,
) : Observer<T> {
    override fun onChanged(t: T) {
        (t as List<ProfileElement.Favourite>?)?.let {
            binding.optionsList.apply {
                (adapter as FavouriteAdapter).submitList(it)
            }

        }
    }
}
