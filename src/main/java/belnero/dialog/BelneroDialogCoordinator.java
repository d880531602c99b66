/*
 * Opens dialogs for belnero screens on a fragment obtained from the navigator: an alias editor and
 * two generic confirm dialogs. The public methods supply string resources and callbacks. If the
 * navigator has no fragment at that moment, nothing is shown and no callback runs. The alias
 * editor goes through showEditAliasDialog$default, which picks default arguments from mask bits.
 */
package belnero.dialog;

import androidx.fragment.app.Fragment;

import app.nav.ViewExtensions;

import es.mellania.widget.presentation.modals.EditAliasType;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;
import es.mellania.widget.presentation.belnero.dialogs.ShowEditAliasDialog1;
import es.mellania.widget.presentation.belnero.dialogs.ShowEditAliasDialog2;
import es.mellania.widget.presentation.belnero.dialogs.ShowBelneroLinkedDialog1;
import es.mellania.widget.presentation.belnero.dialogs.ShowBelneroUnlinkDialog1;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.R;
import m.a.a.b.dialog.GenericDialogModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens belnero dialogs on the fragment that the navigator currently holds.
 */
public final class BelneroDialogCoordinator {
    public final BelneroNavigator navigator;

    public BelneroDialogCoordinator(BelneroNavigator belneroNavigator) {
        Intrinsics.checkNotNullParameter(belneroNavigator, "belneroNavigator");
        this.navigator = belneroNavigator;
    }

    /**
     * Bit 2 of i replaces the confirm callback with ShowEditAliasDialog1.INSTANCE, and bit 4
     * selects the default dismiss callback.
     */
    public static void showEditAliasDialog$default(BelneroDialogCoordinator belneroDialogCoordinator, String str, Function1 function1, Function0 function0, int i) {
        if ((i & 2) != 0) {
            function1 = ShowEditAliasDialog1.INSTANCE;
        }
        // Only the default dismiss callback is forwarded; the given one is not used.
        ShowEditAliasDialog2 dismissCallback = (i & 4) != 0
                ? ShowEditAliasDialog2.INSTANCE : null;
        // Both requireNonNull calls throw a NullPointerException when their argument is null,
        // before any fragment lookup.
        Objects.requireNonNull(belneroDialogCoordinator);
        Intrinsics.checkNotNullParameter(str, "alias");
        BaseNavigator baseNavigator = belneroDialogCoordinator.navigator;
        Objects.requireNonNull(baseNavigator);
        Intrinsics.checkNotNullParameter(str, "alias");
        // The alias editor uses getActiveFragment, while show() uses currentFragment. A null
        // result skips the dialog without any error.
        Fragment fragment = baseNavigator.getActiveFragment();
        if (fragment != null) {
            // The alias is always edited as EditAliasType.SHIPMENT.
            ViewExtensions.showEditAliasDialog(fragment, EditAliasType.SHIPMENT, str, function1, dismissCallback);
        }
    }

    /**
     * Asks for a new alias of the shipment, starting from the current one.
     */
    public final void showEditAliasDialog(String alias, Function1<? super String, kotlin.Unit> onConfirm) {
        // Mask 4 keeps the caller's onConfirm, because bit 2 is clear, and uses
        // ShowEditAliasDialog2.INSTANCE for dismissal.
        showEditAliasDialog$default(this, alias, onConfirm, null, 4);
    }

    /**
     * Tells what the list of managed shipments is, the first time it opens.
     */
    public final void showBelneroLinkedDialog(Function0<kotlin.Unit> onAccept) {
        // A null cancel resource means the dialog gets no cancel text. The cancel callback is
        // still the fixed ShowBelneroLinkedDialog1 instance.
        show(R.string.belnero_linked_title, R.string.belnero_linked_description, R.string.understood, null, onAccept, ShowBelneroLinkedDialog1.INSTANCE);
    }

    /**
     * Asks before the shipments of the user's phone are unlinked.
     */
    public final void showBelneroUnlinkDialog(Function0<kotlin.Unit> onAccept) {
        // The yes and no strings serve as the accept and cancel texts, and onAccept runs on yes.
        show(R.string.belnero_unlink_title, R.string.belnero_unlink_description, R.string.yes, R.string.no, onAccept, ShowBelneroUnlinkDialog1.INSTANCE);
    }

    /**
     * Resolves all four texts from the fragment's resources and shows a GenericDialog in the
     * fragment's child fragment manager.
     */
    private void show(int title, int description, int accept, Integer cancel, Function0<kotlin.Unit> onAccept, Function0<kotlin.Unit> onCancel) {
        Fragment fragment = this.navigator.currentFragment();
        if (fragment == null) {
            return;
        }
        GenericDialogModel model = new GenericDialogModel(null, null, fragment.getString(title), fragment.getString(description),
                fragment.getString(accept), cancel != null ? fragment.getString(cancel) : null, true, true, false, false, false, false);
        // The dialog is tagged "GenericDialog" in the child fragment manager, so it is tied to
        // that fragment's lifecycle.
        GenericDialog.Companion.newInstance(model, onAccept, onCancel).show(fragment.getChildFragmentManager(), "GenericDialog");
    }
}
