/*
 * An empty subclass: all its behaviour comes from the modal navigator base.
 */
package m.a.a.b.navigation;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class NotificationsNavigator extends BaseNavigator.ModalNavigator {
}
