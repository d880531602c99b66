/*
 * Handles a tap on the profile entry by first marking any session that is not yet authenticated as
 * unauthenticated in the activity's AuthViewModel, then always opening the profile screen with
 * false.
 */
package es.mellania.widget.presentation

import android.util.Log
import android.view.View

class BaseActivityProfileClickListener(
    private val activity: BaseActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        Log.d("CORREOS_APP", "Pulsado en Profile")
        val viewModel = activity.authViewModel
        // When ItemList holds no value, the comparison is true but the copy yields null, so null
        // is written back.
        if (viewModel.ItemList.value?.state != AuthenticationState.AUTHENTICATED) {
            viewModel.ItemList.value = viewModel.ItemList.value?.copy(
                state = AuthenticationState.UNAUTHENTICATED
            )
        }
        activity.navigationCoordinator.goToProfile(false)
    }
}
