/*
 * Adds nothing of its own; all behavior comes from the modal navigator base.
 */
package app.termsandconditions;

import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class TermsAndConditionsNavigator extends BaseNavigator.ModalNavigator {
}
