/*
 * Shows the profile rows, hides all but the favourites row while signed out, and routes each row
 * tap to its screen. The adapter is built once over the view model's full row list. The auth state
 * observer then gives the adapter a filtered copy of that list and toggles the signed-out panel
 * for sign-in and register, while the view model's itemList only triggers a full redraw. Reaching
 * the signed-in state starts a favourites load, and logging out clears the session through the
 * view model before the shared auth view model is refreshed.
 */
package es.mellania.widget.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventDispatcher
import app.profile.adapter.ProfileAdapter
import app.profile.adapter.ProfileElement
import es.mellania.widget.R
import es.mellania.widget.presentation.AuthViewModel
import es.mellania.widget.presentation.AuthenticationState
import es.mellania.widget.presentation.commons.ProfileItemOption
import es.mellania.widget.presentation.showConfirmation
import es.mellania.widget.presentation.home.GoToLoginNavBuilder
import m.a.a.b.navigation.LoginNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The profile hub of the bottom bar: signed out it offers sign-in and register and the device's
 * favourites, signed in the rows of the user's profile.
 */
class ProfileFragment : Fragment() {

    /** A tap on a profile row. */
    interface ProfileItemListener {
        fun onItemClick(item: ProfileElement, holder: ProfileAdapter.ProfileViewHolder)
    }

    /** A tap on a favourite of the favourites row, or on its remove icon. */
    interface ProfileActionListener {
        fun onPrimaryAction(element: ProfileElement.Favourite)
        fun onSecondaryAction(element: ProfileElement.Favourite)
    }

    private val viewModel: ProfileViewModel by viewModel()
    /**
     * This view model is scoped to the activity, so a sign-in or log-out on another screen reaches
     * this screen's observer.
     */
    private val authViewModel: AuthViewModel by sharedViewModel()
    private val analytics: EventDispatcher by inject()
    private val loginNavigator: LoginNavigator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rv_profile)
        val adapter = ProfileAdapter(viewModel.profileList, itemListener, viewModel, analytics, this)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Whatever value arrives, the whole list is redrawn.
        viewModel.itemList.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        view.findViewById<View>(R.id.btn_profile_login).setOnClickListener {
            loginNavigator.navigateToLogin(false, navOptions(GoToLoginNavBuilder))
        }
        view.findViewById<View>(R.id.btn_profile_register).setOnClickListener { navigate(R.id.action_profileFragment_to_register_navigation) }
        authViewModel.ItemList.observe(viewLifecycleOwner) {
            val signedIn = it?.state == AuthenticationState.AUTHENTICATED
            // Signed out, only the favourites row stays (it opens the device's favourites), under the sign-in and register offer.
            adapter.profileList = viewModel.profileList.filter { row -> signedIn || row.type == ProfileItemOption.ProfileFavouritesItem }
            adapter.notifyDataSetChanged()
            view.findViewById<View>(R.id.layout_profile_signed_out).isVisible = !signedIn
            // Each authenticated emission loads the favourites again, so a repeated state means a
            // repeated fetch.
            if (signedIn) viewModel.loadFavourites()
        }
    }

    /**
     * It is declared after onViewCreated but initialised when the fragment is constructed, so it
     * already exists when the adapter receives it.
     */
    private val itemListener = object : ProfileItemListener {
        // Because the when is used as an expression, it must cover every ProfileItemOption value,
        // and a new option will not compile until it gets a branch here.
        override fun onItemClick(item: ProfileElement, holder: ProfileAdapter.ProfileViewHolder) = when (item.type) {
            // The stored login result goes to the data screen as a Serializable under
            // "profileInfo", and when there is no login the value put there is null.
            ProfileItemOption.ProfileInfoItem -> navigate(R.id.action_profileFragment_to_myDataFragment, Bundle().apply { putSerializable("profileInfo", viewModel.sessionStore.getLoginSuccess()) })
            ProfileItemOption.ProfileSecurityItem -> navigate(R.id.action_profileFragment_to_securityFragment)
            ProfileItemOption.ProfileFavouritesItem -> navigate(R.id.action_profileFragment_to_favouriteFragment)
            ProfileItemOption.ProfileNotificationsItem -> navigate(R.id.action_to_notifications)
            ProfileItemOption.ProfileFAQsItem -> navigate(R.id.action_profileFragment_to_faqsFragment)
            ProfileItemOption.ProfileCardItem -> navigate(R.id.action_to_branoLorFragment)
            ProfileItemOption.ProfileContactItem -> navigate(R.id.action_profileFragment_to_contactFragment)
            // The session is cleared before authViewModel is refreshed. No second action is passed
            // to showConfirmation.
            ProfileItemOption.ProfileLogOutItem -> showConfirmation({
                viewModel.logOut()
                authViewModel.refresh()
            }, null)
        }
    }

    /** Rows whose screens are not in the graph yet do nothing. */
    private fun navigate(actionId: Int, args: Bundle? = null) {
        val controller = findNavController()
        // An action can be defined on the current destination or on the graph itself.
        // NavController.navigate throws for an action it cannot resolve, so this check turns an
        // unknown action into a no-op.
        if (controller.currentDestination?.getAction(actionId) != null || controller.graph.getAction(actionId) != null) {
            controller.navigate(actionId, args)
        }
    }
}
