package belnero.dialog;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

/**
 * Modal navigator for belnero dialogs; adds nothing to its base.
 */
public final class BelneroNavigator extends BaseNavigator.ModalNavigator {
}
