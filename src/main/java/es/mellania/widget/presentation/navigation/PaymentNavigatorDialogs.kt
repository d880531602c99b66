/*
 * Each function wraps its two callbacks in its own dialog opener and hands that opener to
 * executeNavigation with the same true flag.
 */
package es.mellania.widget.presentation.navigation

import m.a.a.b.navigation.PaymentNavigator

/**
 * The notification prompts that the dialog navigator opens over the active screen.
 */
fun PaymentNavigator.showAdvertisements(onAccept: () -> Unit, onCancel: () -> Unit) =
    executeNavigation(true, AdvertisementsDialogOpener(this, onAccept, onCancel))

/**
 * Shipment-status prompt, built the same way.
 */
fun PaymentNavigator.showShipmentStatus(onAccept: () -> Unit, onCancel: () -> Unit) =
    executeNavigation(true, ShipmentStatusDialogOpener(this, onAccept, onCancel))

/**
 * Prompt to turn notifications off, built the same way.
 */
fun PaymentNavigator.showDisableNotifications(onAccept: () -> Unit, onCancel: () -> Unit) =
    executeNavigation(true, DisableNotificationsDialogOpener(this, onAccept, onCancel))
