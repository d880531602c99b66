/*
 * Supplies shared Fragment navigation helpers: it reaches the current activity through an injected
 * NavigatorLifecycle, finds the primary navigation fragment and its primary child, and builds
 * NavOptions with transition animations and back-stack popping. executeNavigation checks the
 * PendingNavigator's lifecycle state before running a navigation action. Concrete navigators must
 * extend one of the two nested abstract classes, because the sealed base accepts no other
 * subclasses.
 */
package es.mellania.widget.presentation.navigation.base

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import es.mellania.widget.R
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Class with basic functional for navigate with Fragments.
 */
sealed class BaseNavigator : KoinComponent {

    /**
     * Chooses the transition animations; NONE falls to the else branches, so the default
     * Navigation animations apply.
     */
    enum class NavigationType {

        NONE,
        NORMAL,
        MODAL_START,
        MODAL_EXIT,
    }

    /**
     * Both dependencies are resolved lazily from Koin on first access, so Koin must hold bindings
     * for them by then.
     */
    private val lifecycle by inject<NavigatorLifecycle>()
    private val pendingNavigator by inject<PendingNavigator>()

    val activity: FragmentActivity?
        get() = lifecycle.activity

    /**
     * Null whenever there is no activity or no fragment is set as primary navigation fragment.
     */
    val activeFragment: Fragment?
        get() = activity?.supportFragmentManager?.primaryNavigationFragment

    /**
     * Typically the fragment shown by a NavHostFragment that is itself the primary navigation
     * fragment.
     */
    val activeChildFragment: Fragment?
        get() = activeFragment?.childFragmentManager?.primaryNavigationFragment

    fun currentFragment(): Fragment? = activeChildFragment

    /**
     * Returns null when clear is false, leaving default options; otherwise pops up to popUpToId
     * without removing that destination itself.
     */
    fun clearBackStackTo(clear: Boolean, popUpToId: Int): NavOptions? =
        if (clear) navOptions { popUpTo = popUpToId } else null

    fun clearBackStackTo(
        clear: Boolean,
        popUpToId: Int,
        inclusive: Boolean,
        navigationType: NavigationType
    ): NavOptions = navOptions {
        // Both branches pick the same animations and differ only in adding popUpTo; for
        // MODAL_START popEnter stays unset, so the screen beneath reappears without an enter
        // animation.
        if (clear) {
            when (navigationType) {
                NavigationType.NORMAL -> anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.slide_out_left
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
                NavigationType.MODAL_START -> anim {
                    enter = R.anim.slide_in_down
                    exit = R.anim.alpha_out
                    popExit = R.anim.slide_out_down
                }
                NavigationType.MODAL_EXIT -> anim {
                    exit = R.anim.slide_out_down
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
                else -> { /* Not needed */
                }
            }
            // With inclusive true, the popUpToId destination is removed from the back stack too.
            popUpTo(popUpToId) { this.inclusive = inclusive }
        } else {
            when (navigationType) {
                NavigationType.NORMAL -> anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.slide_out_left
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
                NavigationType.MODAL_START -> anim {
                    enter = R.anim.slide_in_down
                    exit = R.anim.alpha_out
                    popExit = R.anim.slide_out_down
                }
                NavigationType.MODAL_EXIT -> anim {
                    exit = R.anim.slide_out_down
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
                else -> { /* Not needed */
                }
            }
        }
    }

    /**
     * Runs navAction at once unless the lifecycle state is the first enum constant, in which case
     * the action is queued only when clear is true and otherwise neither run nor stored.
     */
    fun executeNavigation(clear: Boolean, navAction: (() -> Unit)) {
        Log.d("CORREOS_APP", "NAVIGATION :: executeNavigation :: navigator = $this")
        val navigator = pendingNavigator
        Log.d(
            "CORREOS_APP",
            "NAVIGATION :: manageStateNavigation :: state = ${navigator.navigatorLifecycle.state.value}"
        )
        // Any state but the first one lets the navigation run right away
        if (navigator.navigatorLifecycle.state.value.ordinal != 0) {
            navAction()
        } else {
            if (clear) {
                navigator.pendingEvents.add(navAction)
            }
            Log.d(
                "CORREOS_APP",
                "NAVIGATION :: manageStateNavigation :: pending events size = ${navigator.pendingEvents.size}"
            )
        }
    }

    /**
     * These are the only allowed direct subclasses of the sealed base.
     */
    abstract class ModalNavigator : BaseNavigator()
    abstract class PlainNavigator : BaseNavigator()
}
