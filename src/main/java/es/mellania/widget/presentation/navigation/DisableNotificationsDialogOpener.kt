/*
 * Builds a two-button confirmation dialog for the navigator's active child fragment and passes
 * accept or cancel to the optional callbacks. Because it implements () -> Unit, it can be passed
 * wherever a plain action is expected.
 */
package es.mellania.widget.presentation.navigation

import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.navigation.PaymentNavigator
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog

/**
 * Confirms turning notifications off; lottieSource is null, unlike the sibling openers that pass a .json
 * file.
 */
class DisableNotificationsDialogOpener(
    private val navigator: PaymentNavigator,
    private val onAccept: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
) : () -> Unit {
    override fun invoke() {
        // When there is no fragment, the method returns silently, so no dialog is shown and no
        // callback fires.
        val fragment = navigator.activeChildFragment ?: return
        // Strings are resolved through the fragment here, so it must be attached to a context for
        // getString to succeed.
        GenericDialog.open(
            GenericDialogModel(
                lottieSource = null,
                title = fragment.getString(R.string.modal_deactivate_associated),
                description = fragment.getString(R.string.modal_deactivate_notification_description),
                acceptText = fragment.getString(R.string.modal_general_aceptar),
                cancelText = fragment.getString(R.string.modal_general_cancelar),
            ),
            onAccept = onAccept,
            onCancel = onCancel
        ).show(fragment.childFragmentManager, "GenericDialog")
    }
}
