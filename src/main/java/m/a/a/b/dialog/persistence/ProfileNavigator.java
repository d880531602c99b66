/*
 * Opens a modal with four callbacks: accept succeeded, accept failed, cancel and close. It does so
 * by handing a navigation action to the modal navigator base. Any null callback is swapped for a
 * shared default instance before the action is built.
 */
package m.a.a.b.dialog.persistence;

import es.mellania.widget.presentation.modals.rating.RatingNavigatorShowModal1;
import es.mellania.widget.presentation.modals.rating.RatingNavigatorShowModal2;
import es.mellania.widget.presentation.modals.rating.RatingNavigatorShowModal3;
import es.mellania.widget.presentation.modals.rating.RatingNavigatorShowModal4;
import es.mellania.widget.presentation.modals.rating.RatingNavigatorShowModal5;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavigator extends BaseNavigator.ModalNavigator {

    /** A null callback takes its no-op default. */
    public final void showModal(Function0<Unit> onAcceptSuccess, Function0<Unit> onAcceptFailure, Function0<Unit> onCancel, Function0<Unit> onClose) {
        // The action gets this navigator and four callbacks, none of them null, because each null
        // argument is replaced by its default inside the constructor call.
        executeNavigation(true, new RatingNavigatorShowModal5(this,
                onAcceptSuccess != null ? onAcceptSuccess : RatingNavigatorShowModal1.INSTANCE,
                onAcceptFailure != null ? onAcceptFailure : RatingNavigatorShowModal2.INSTANCE,
                onCancel != null ? onCancel : RatingNavigatorShowModal3.INSTANCE,
                onClose != null ? onClose : RatingNavigatorShowModal4.INSTANCE));
    }
}
