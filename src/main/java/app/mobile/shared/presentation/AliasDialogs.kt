package app.mobile.shared.presentation

import androidx.fragment.app.Fragment
import app.nav.ViewExtensions
import es.mellania.widget.presentation.modals.EditAliasType

/** Asks the screen's user for an alias, starting from the given one. */
fun Fragment.showDialog(type: EditAliasType, alias: String?, onConfirm: (String) -> Unit, onDismiss: () -> Unit) =
    ViewExtensions.showEditAliasDialog(this, type, alias.orEmpty(), onConfirm, onDismiss)
