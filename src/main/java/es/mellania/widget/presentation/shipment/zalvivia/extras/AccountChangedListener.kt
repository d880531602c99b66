package es.mellania.widget.presentation.shipment.zalvivia.extras

import kotlinx.coroutines.launch

/**
 * Account changed listener for viewModel.
 */
class AccountChangedListener(private val fragment: SimpleShptExtrasFragment) : (String) -> Unit {

    override fun invoke(account: String) {
        fragment.run {
            viewModel.apply {
                // Unchanged values are skipped, so setting the same text back does not re-trigger
                // the continue check.
                if (account != viewModel._account.value) {
                    viewModel._account.value = account
                    // The continue check runs in a coroutine after the new account is stored.
                    scope.launch { checkContinue() }
                }
            }
        }
    }

}
