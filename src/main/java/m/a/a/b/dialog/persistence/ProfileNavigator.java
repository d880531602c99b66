package m.a.a.b.dialog.persistence;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

/**
 * Adds nothing to ModalNavigator; it exists only as a distinct navigator type.
 */
public final class ProfileNavigator extends BaseNavigator.ModalNavigator {
}
