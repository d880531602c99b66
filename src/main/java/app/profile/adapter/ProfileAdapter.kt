/*
 * Builds the profile menu in a RecyclerView from profileList. It uses one row layout for the
 * favourites entry and another for every other option. Because holders are recycled, each bind
 * first undoes state left by an earlier bind: it removes that bind's LiveData observer through
 * detachObserver, resets the count badge and right icon, and restores the bottom margin saved in
 * baseBottomMargin. It then sets icon and text by item type, observes the favourites list or
 * notification count when the context is a LifecycleOwner, and on click reports the item to the
 * view model before the fragment listener.
 */
package app.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.EventDispatcher
import app.ui.binding.ListWithCellBinding as CellBasicProfileListBinding
import app.ui.binding.ProfileCellBinding as CellBasicProfileBinding
import androidx.core.view.isGone
import androidx.core.view.isVisible
import es.mellania.widget.presentation.commons.ProfileItemOption as ProfileItemType
import es.mellania.widget.presentation.profile.ProfileListActionListener
import es.mellania.widget.R
import es.mellania.widget.presentation.profile.ProfileFragment
import es.mellania.widget.presentation.profile.ProfileViewModel

private const val FAVOURITE_PROFILE = 0
private const val BASIC_PROFILE = 1

class ProfileAdapter(
    var profileList: List<ProfileElement>,
    val itemClick: ProfileFragment.ProfileItemListener,
    val profileViewModel: ProfileViewModel,
    val analytics: EventDispatcher,
    val fragment: ProfileFragment,
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    inner class ProfileViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@ProfileAdapter
        /**
         * Removes the LiveData observer registered by the holder's last bind; it is null when that
         * bind registered none.
         */
        var detachObserver: (() -> Unit)? = null
        /**
         * Container bottom margin as inflated, saved on the first bind so the log out row's larger
         * margin can be undone when the holder is reused.
         */
        var baseBottomMargin: Int? = null
    }

    override fun getItemCount(): Int {
        return profileList.size
    }

    /**
     * Only ProfileFavouritesItem gets the list layout; every other type uses the basic cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if (profileList[position].type == ProfileItemType.ProfileFavouritesItem) {
            FAVOURITE_PROFILE
        } else {
            BASIC_PROFILE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Both layouts are inflated with attachToRoot false and wrapped with bind. The holder
        // stores them only as ViewBinding, so onBindViewHolder tells them apart by binding type.
        return if (viewType == FAVOURITE_PROFILE) {
            val binding = CellBasicProfileListBinding.bind(
                inflater.inflate(R.layout.cell_basic_profile_list, parent, false)
            )
            ProfileViewHolder(binding)
        } else {
            val binding = CellBasicProfileBinding.bind(
                inflater.inflate(R.layout.cell_basic_profile, parent, false)
            )
            ProfileViewHolder(binding)
        }
    }


    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {

        // Runs before anything else so an observer of the previous item cannot update this
        // holder's views once it shows a different item.
        holder.detachObserver?.invoke()
        holder.detachObserver = null

        profileList[position].let { item ->

            when (val binding = holder.binding) {
                is CellBasicProfileListBinding -> {

                    // Hidden first and shown again only in the favourites branch, so a reused
                    // holder never keeps a visible list for another type.
                    binding.optionsList.apply {
                        isVisible = false
                    }

                    binding.myProfileCell.tvNumNotifications.apply {
                        isVisible = false
                    }

                    holder.itemView.context?.let { context ->

                        when (item.type) {
                            ProfileItemType.ProfileFavouritesItem -> {

                                binding.optionsList.apply {

                                    isVisible = true

                                    binding.myProfileCell.apply {
                                        cellIconProfile.setImageResource(R.drawable.ic_favourite_off)

                                        cellTextProfile.text =
                                            context.getString(R.string.perfil_favoritos)
                                    }

                                    // With no item animator, the horizontal list does not animate
                                    // the changes from each submitted favourites list.
                                    itemAnimator = null

                                    layoutManager =
                                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                                    // A new FavouriteAdapter is made on every bind.
                                    // FavouriteListObserver reaches it by casting
                                    // optionsList.adapter, so it must be set before observing,
                                    // because LiveData can deliver a current value as soon as the
                                    // observer is added.
                                    adapter = FavouriteAdapter(
                                        ProfileListActionListener(this, context, binding, holder, item),
                                        this.context,
                                    )

                                    (context as? LifecycleOwner)?.let {
                                        // Observes only when the context is a LifecycleOwner. The
                                        // holder's next bind removes this observer.
                                        val observer = FavouriteListObserver<List<ProfileElement.Favourite>>(binding, holder, item)
                                        item.favourites.observe(
                                            it,
                                            observer
                                        )
                                        holder.detachObserver = { item.favourites.removeObserver(observer) }
                                    }

                                }

                            }
                            else -> {
                                binding.optionsList.isVisible = false
                            }
                        }
                    }

                    binding.myProfileCell.root.setOnClickListener {
                        profileViewModel.selectedOption(item)
                        itemClick.onItemClick(item, holder)
                    }
                }
                is CellBasicProfileBinding -> {

                    // Resets what earlier binds may have changed: the count is hidden, the right
                    // icon is shown and the margin returns to the saved base. For example, a
                    // holder that showed log out with its larger bottom margin gets its inflated
                    // margin back when reused for contact.
                    binding.tvNumNotifications.isGone = true
                    binding.cellIconRightProfile.visibility = View.VISIBLE
                    (binding.container.layoutParams as? MarginLayoutParams)?.let { params ->
                        val base = holder.baseBottomMargin
                            ?: params.bottomMargin.also { holder.baseBottomMargin = it }
                        params.bottomMargin = base
                    }

                    holder.itemView.context?.let {
                        when (item.type) {

                            // getItemViewType sends favourites to the list layout, so this branch
                            // sets nothing.
                            ProfileItemType.ProfileFavouritesItem -> {}

                            ProfileItemType.ProfileSecurityItem -> {

                                binding.cellIconProfile.setImageResource(R.drawable.ic_saved)

                                binding.cellTextProfile.text =
                                    it.getString(R.string.perfil_seguridad)

                            }

                            ProfileItemType.ProfileContactItem -> {

                                binding.cellIconProfile.setImageResource(R.drawable.ic_chat)

                                binding.cellTextProfile.text =
                                    it.getString(R.string.contact_us)

                            }

                            ProfileItemType.ProfileFAQsItem -> {

                                binding.cellIconProfile.setImageResource(R.drawable.ic_help_2)

                                binding.cellTextProfile.text =
                                    it.getString(R.string.frequents_questions)

                            }

                            ProfileItemType.ProfileCardItem -> {

                                binding.cellIconProfile.setImageResource(R.drawable.ic_mas_cerca)

                                binding.cellTextProfile.text =
                                    it.getString(R.string.perfil_tarjeta_mas_cerca)

                            }

                            ProfileItemType.ProfileNotificationsItem -> {

                                binding.tvNumNotifications.apply {
                                    // A count of zero or less hides the badge; a count of 3 shows
                                    // "3".
                                    if (item.number > 0) {
                                        text = item.number.toString()
                                        isVisible = true
                                    } else {
                                        isGone = true
                                    }
                                }

                                binding.cellIconProfile.setImageResource(R.drawable.ic_notificacion)

                                binding.cellTextProfile.text =
                                    it.getString(R.string.perfil_notificaciones)

                                (it as? LifecycleOwner)?.let {
                                    // Registered only when the context is a LifecycleOwner; the
                                    // holder's next bind removes it.
                                    val observer = NotificationCountObserver<Int>(binding, holder, item)
                                    item.numberLiveData.observe(
                                        it,
                                        observer
                                    )
                                    holder.detachObserver = { item.numberLiveData.removeObserver(observer) }
                                }

                            }

                            ProfileItemType.ProfileInfoItem -> {

                                binding.cellIconProfile.setImageResource(R.drawable.ic_perfil)

                                binding.cellTextProfile.text =
                                    it.getString(R.string.perfil_mis_datos)
                            }

                            ProfileItemType.ProfileLogOutItem -> {

                                binding.cellIconProfile.setImageResource(R.drawable.ic_log_out)

                                binding.cellTextProfile.text =
                                    it.getString(R.string.perfil_cerrar_sesion)

                                binding.cellIconRightProfile.visibility = View.GONE

                                // Log out takes its bottom margin from a dimension resource,
                                // converted by truncating to whole pixels. The base margin reset
                                // at the top of this branch undoes it on the next bind.
                                val params = binding.container.layoutParams as MarginLayoutParams
                                params.bottomMargin =
                                    binding.container.context.resources.getDimension(R.dimen.margin_padding_size_bottom_menu)
                                        .toInt()
                            }
                        }
                    }

                    // Clicks go to the view model first, then to the fragment's listener together
                    // with the holder.
                    binding.root.setOnClickListener {
                        profileViewModel.selectedOption(item)
                        itemClick.onItemClick(item, holder)
                    }

                }
            }
        }
    }
}
