package es.mellania.widget.presentation.belnero

import app.belnero.detail.BelneroViewModel
import kotlinx.coroutines.launch

/** Unfollow action */
fun BelneroViewModel.unfollowAction(): () -> Unit = {
    scope.launch { confirmedUnfollowWork() }
}
