package app.mycodes.navigation

import es.mellania.widget.presentation.navigation.base.BaseNavigator

/**
 * Reaches the screen on top for the pre-registration codes' dialogs.
 */
class MyCodesNavigator : BaseNavigator.ModalNavigator()
