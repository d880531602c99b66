/*
 * Handles the unfollow click by tracking the event, then branching on the belnero's nullable
 * follow flag. A followed belnero gets a yes/no confirmation dialog. The dialog is hosted on the
 * navigator's current fragment and wired to the view model's unfollow action, with ShowUnfollow2
 * as the cancel action. When follow is false, the confirmed-unfollow work is launched directly in
 * a coroutine.
 */
package es.mellania.widget.presentation.belnero

import android.view.View
import app.ui.binding.BelneroDetailBinding
import m.a.a.b.dialog.GenericDialogModel
import kotlinx.coroutines.launch
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.belnero.dialogs.ShowUnfollow2
import kotlin.jvm.internal.Lambda

class BelneroUnfollowClickListener(val binding: BelneroDetailBinding, val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        val viewModel = fragment.belneroViewModel
        viewModel.trackEvent("belnero pop up dejar de seguir")
        val follow = viewModel.belnero.follow
        // When follow is null, nothing happens beyond the tracking event already sent.
        if (follow != null) {
            // A followed shipment asks for confirmation before it is unfollowed
            if (follow) {
                val belneroDialogCoordinator = viewModel.dialogCoordinator
                val unfollowAction = viewModel.unfollowAction()
                val unfollowCancelAction = ShowUnfollow2
                val fragmentNavigator = belneroDialogCoordinator.navigator
                val hostFragment = fragmentNavigator.currentFragment()
                // Without a current fragment there is no child FragmentManager to host the dialog,
                // so no dialog is shown.
                if (hostFragment != null) {
                    val genericDialog = GenericDialog.newInstance(GenericDialogModel(title = hostFragment.getString(R.string.stop_following), description = hostFragment.getString(R.string.stop_viewing_this_shipment_in_belnero_retrieve_from_not_followed_filter_are_you_sure), acceptText = hostFragment.getString(R.string.yes), cancelText = hostFragment.getString(R.string.no)), unfollowAction, unfollowCancelAction)
                    genericDialog.show(hostFragment.childFragmentManager, "GenericDialog")
                }
            } else {
                viewModel.scope.launch { viewModel.confirmedUnfollowWork() }
            }
        }
    }

}
