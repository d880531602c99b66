/*
 * Empty ModalNavigator subclass that IxlelioDialogController takes as its navigator.
 */
package app.ixlelio.dialogs;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class IxlelioNavigator2 extends BaseNavigator.ModalNavigator {
}
