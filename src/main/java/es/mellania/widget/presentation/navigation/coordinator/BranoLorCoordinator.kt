/*
 * Moves between the screens of one flow through the navigation controller of the navigator's
 * active fragment, with the navigator injected by Koin. Each method does nothing when there is no
 * active fragment. The add and know-more routes first ask the navigator for nav options built from
 * the current destination id, while prefix selection and phone navigate with default options.
 */
package es.mellania.widget.presentation.navigation.coordinator

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import org.koin.core.KoinComponent
import org.koin.core.inject
import m.a.a.b.navigation.ContactsNavigator

/**
 * Coordinator for navigation in the Closer Card flow.
 */
class BranoLorCoordinator : KoinComponent {
    /**
     * Resolved lazily from Koin on first access; activeFragment is read again on every call, so
     * each call acts on whichever fragment is active at that moment.
     */
    val navigator: ContactsNavigator by inject()

    fun goBack() {
        navigator.activeFragment?.findNavController()?.navigateUp()
    }

    fun navigateToAdd(isLazy: Boolean) {
        // Nav options are only built when the current destination is known
        val navOptions = navigator.activeFragment?.findNavController()?.currentBackStackEntry?.destination?.id
            ?.let { navigator.clearBackStackTo(isLazy, it, false, BaseNavigator.NavigationType.NORMAL) }

        navigator.activeFragment?.run {
            findNavController().navigate(
                R.id.action_branoLorFragment_to_branoLorAddFragment,
                null,
                navOptions
            )
        }
    }


    fun navigateToKnowMore(isLazy: Boolean, species: Boolean) {
        // Nav options are only built when the current destination is known
        val navOptions = navigator.activeFragment?.findNavController()?.currentBackStackEntry?.destination?.id
            ?.let { navigator.clearBackStackTo(isLazy, it, false, BaseNavigator.NavigationType.NORMAL) }

        navigator.activeFragment?.run {
            findNavController().navigate(
                R.id.action_branoLorFragment_to_branoLorKnowMoreFragment,
                Bundle().apply {
                    // The species flag reaches the know-more screen under the argument key
                    // comesFromHome.
                    putBoolean("comesFromHome", species)
                },
                navOptions
            )
        }
    }


    fun navigateToPrefixSelection() {
        navigator.activeFragment?.findNavController()?.navigate(
            R.id.action_to_branoLorPrefixSelectionFragment, null
        )
    }


    fun navigateToPhone() {
        navigator.activeFragment?.findNavController()?.navigate(
            R.id.action_to_branoLorPhoneFragment, null
        )
    }
}
