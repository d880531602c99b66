package es.mellania.widget.presentation.modals

/**
 * Shared no-op lambda; calling it does nothing and returns Unit.
 */
val OnDialogCancelAction: () -> Unit = {}
