package app.profile.adapter

import androidx.lifecycle.Observer
import app.ui.binding.CellBasicProfileListBinding

/**
 * Pushes each emitted list into the FavouriteAdapter of rvFavProfile.
 */
class FavouriteListObserver<T>(
    private val binding: CellBasicProfileListBinding,
    holder: ProfileAdapter.ProfileViewHolder,
    item: ProfileElement,
) : Observer<T> {
    override fun onChanged(t: T) {
        (t as List<ProfileElement>?)?.let {
            binding.rvFavProfile.apply {
                (adapter as FavouriteAdapter).updateFavourites(it)
            }

        }
    }
}
