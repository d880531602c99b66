/*
 * Opens alias, error, document-access, PDF-failure and loading dialogs on the navigator's active
 * child fragment. It also starts a storage permission request from the navigator's activity.
 * Before the alias and document-access dialogs it records an analytics screen through trackScreen,
 * which reads the stored login for user id and logged-in state. Dialog outcomes go back through
 * the Kotlin function callbacks the caller passes. The permission callbacks are parked in static
 * fields of PermissionsActivity before that activity is launched.
 */
package app.ixlelio.dialogs;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.gigigo.ggglib.permissions.PermissionException;
import com.gigigo.ggglib.permissions.PermissionsActivity;
import com.gigigo.ggglib.permissions.groups.PermissionGroupStorage;
import com.gigigo.ggglib.permissions.permission.PermissionStorage;

import es.mellania.widget.R;
import es.mellania.widget.domain.LoginSuccess;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.presentation.modals.GenericInputDialog;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;
import es.mellania.widget.presentation.shipment.dialogs.HideLoadingLambda;
import es.mellania.widget.presentation.shipment.dialogs.ShowLoadingLambda;

import app.analytics.AnalyticsTracker;
import app.analytics.PreferenceEntry;
import m.a.a.b.dialog.GenericDialogModel;
import app.masterdata.data.SessionStore;
import app.error.SearchFilter;

import java.util.Objects;

/**
 * Shows the ixlelio dialogs on the navigator's current fragment and tracks each pop-up as an
 * analytics screen. When the navigator has no fragment, the dialog methods show nothing and their
 * callbacks never run.
 */
public final class IxlelioDialogController {
    /**
     * Receives the screen-state events that trackScreen builds.
     */
    public final AnalyticsTracker analyticsManager;
    public final IxlelioNavigator2 navigator;
    /**
     * Read on each trackScreen call; the controller keeps no session copy of its own.
     */
    public final SessionStore sessionManager;

    public IxlelioDialogController(IxlelioNavigator2 shipmentNavigator, AnalyticsTracker adobeAnalyticsManager, SessionStore sessionManager) {
        Intrinsics.checkNotNullParameter(shipmentNavigator, "shipmentNavigator");
        Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.navigator = shipmentNavigator;
        this.analyticsManager = adobeAnalyticsManager;
        this.sessionManager = sessionManager;
    }

    public final void trackScreen(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        String userId;
        LoginSuccess.SessionData sessionData;
        LoginSuccess.SessionData sessionData2;
        // When there is no login, or the login carries no session data, userId stays null and the
        // event is still sent.
        LoginSuccess loginSuccess = this.sessionManager.getLoginSuccess();
        Boolean loggedIn = null;
        if (loginSuccess == null || (sessionData2 = loginSuccess.getSessionData()) == null) {
            userId = null;
        } else {
            userId = sessionData2.getUserId();
        }
        // The login is fetched a second time instead of reused, so user id and logged-in state
        // come from separate reads of the store. Either value may be null on its own.
        LoginSuccess loginSuccess2 = this.sessionManager.getLoginSuccess();
        if (!(loginSuccess2 == null || (sessionData = loginSuccess2.getSessionData()) == null)) {
            loggedIn = sessionData.isLoggedIn();
        }
        this.analyticsManager.trackState(new PreferenceEntry(tag, userId, loggedIn, null, null, 24));
    }

    public final void showAliasDialog(String alias, Function1<? super String, Unit> onConfirm, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        // An empty alias selects the add screen name and any other alias the modify one. For
        // example, "" tracks pop up anadir alias and "home" tracks pop up modificar alias.
        // Tracking runs before the fragment check, so it happens even when no dialog is shown.
        trackScreen((alias.length() == 0) ? "pop up anadir alias" : "pop up modificar alias");
        BaseNavigator navigator = this.navigator;
        Objects.requireNonNull(navigator);
        Intrinsics.checkNotNullParameter(alias, "alias");
        Fragment fragment = navigator.getActiveChildFragment();
        if (fragment != null) {
            // The current alias is passed to the input dialog with the title, label, add and no
            // strings. In the argument list, onConfirm follows the add label and onCancel follows
            // the no label. The dialog is shown under tag GenericDialog.
            GenericInputDialog.newInstance(fragment.getString(R.string.write_alias_ixlelio),
                    fragment.getString(R.string.alias), alias, fragment.getString(R.string.add), (Function1<String, Unit>) onConfirm,
                    fragment.getString(R.string.no), onCancel)
                    .show(fragment.getChildFragmentManager(), "GenericDialog");
        }
    }

    /**
     * Unlike the alias and document-access dialogs, this one records no analytics screen. A null
     * message falls back to the generic_error resource text.
     */
    public final void showErrorDialog(String message, Function0<Unit> onDismiss) {
        Fragment fragment = this.navigator.getActiveChildFragment();
        if (fragment != null) {
            GenericDialog.Companion companion = GenericDialog.Companion;
            String title = fragment.getString(R.string.error);
            String text;
            if (message != null) {
                text = message;
            } else {
                text = fragment.getResources().getString(R.string.generic_error);
                Intrinsics.checkNotNullExpressionValue(text, "it.resources.getString(R.string.generic_error)");
            }
            String cancel = fragment.getString(R.string.cancel);
            // The model carries the error title, the chosen text and the cancel label, and passes
            // null where the other dialogs put an accept label.
            GenericDialogModel model = new GenericDialogModel(null, null, title, text, null, cancel, false, false, false, null, false,
                    false, 4051);
            Fragment noFragment = null;
            // No first callback is given, so onDismiss is the only callback attached.
            DialogFragment dialog = companion.newInstance(model, null, onDismiss);
            // Replace any dialog already shown under the same tag
            Fragment previous = fragment.getChildFragmentManager().findFragmentByTag("GenericProgressDialog");
            if (previous != null) {
                // A fragment under that tag that is not a DialogFragment is left as it is.
                DialogFragment previousDialog = (DialogFragment) (previous instanceof DialogFragment ? previous : noFragment);
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }
            }
            // Showing under the same tag the lookup used lets the next call find and dismiss this
            // dialog. The other pop-ups use tag GenericDialog and are not affected.
            dialog.show(fragment.getChildFragmentManager(), "GenericProgressDialog");
        }
    }

    public final void showDocumentAccessDialog(Function0<Unit> onAccept, Function0<Unit> onDeny) {
        // Tracked before the fragment check, like the alias dialog.
        trackScreen("pop up acceso documentos");
        Fragment fragment = this.navigator.getActiveChildFragment();
        if (fragment != null) {
            // The model carries the file name permisos_acceso_datos.json, the access title and
            // permission text, and yes and no labels. onAccept and onDeny are attached in that
            // order.
            GenericDialog.Companion.newInstance(new GenericDialogModel(null, "permisos_acceso_datos.json",
                    fragment.getString(R.string.access_to_files),
                    fragment.getString(R.string.to_attach_pdf_2mb_need_permission), fragment.getString(R.string.yes),
                    fragment.getString(R.string.no), false, false, false, null, false, false, 4033), onAccept, onDeny)
                    .show(fragment.getChildFragmentManager(), "GenericDialog");
        }
    }

    public final void showLoadingDialog(boolean show) {
        BaseNavigator navigator = this.navigator;
        Fragment fragment = navigator.getActiveChildFragment();
        if (fragment != null) {
            // Show and hide take different paths. Showing dispatches ShowLoadingLambda through
            // executeNavigation with false. Hiding first looks up a LoaderDialog fragment and
            // dispatches HideLoadingLambda with true only if one exists, so hiding when nothing is
            // shown does nothing.
            if (show) {
                navigator.executeNavigation(false, new ShowLoadingLambda(fragment));
            } else {
                Fragment loader = fragment.getChildFragmentManager().findFragmentByTag("LoaderDialog");
                if (loader != null) {
                    navigator.executeNavigation(true, new HideLoadingLambda(loader));
                }
            }
        }
    }

    public final void showPdfFailureDialog(SearchFilter failure, Function0<Unit> onRetry, Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        BaseNavigator navigator = this.navigator;
        Objects.requireNonNull(navigator);
        Intrinsics.checkNotNullParameter(failure, "failure");
        Fragment fragment = navigator.getActiveChildFragment();
        if (fragment != null) {
            // PermissionFailure gets the permission explanation, and every other SearchFilter
            // value gets the try-later text.
            String message = Intrinsics.areEqual(failure, SearchFilter.PermissionFailure.INSTANCE) ? fragment.getString(R.string.to_attach_pdf_2mb_need_permission)
                    : fragment.getString(R.string.have_a_problem_with_ixlelio_try_later);
            Intrinsics.checkNotNullExpressionValue(message, "when (failure) {\n       \u2026_try_later)\n            }");
            // The title is the error_in_pdf text. In the argument list the retry and cancel labels
            // come in the same order as onRetry and onCancel.
            GenericDialog.Companion.newInstance(new GenericDialogModel(null, null, fragment.getString(R.string.error_in_pdf), message,
                    fragment.getString(R.string.retry), fragment.getString(R.string.cancel), false, false, false, null,
                    false, false, 4035), onRetry, onCancel).show(fragment.getChildFragmentManager(), "GenericDialog");
        }
    }

    public final void requestStoragePermission(Function0<Unit> onSuccess, Function1<? super PermissionException, Unit> onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        BaseNavigator navigator = this.navigator;
        Objects.requireNonNull(navigator);
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // This method needs the navigator's activity, not a fragment. With no activity, no
        // permission screen starts and neither callback runs.
        FragmentActivity activity = navigator.getActivity();
        if (activity != null) {
            PermissionsActivity permissionsActivity = PermissionsActivity.D;
            PermissionGroupStorage storage = PermissionGroupStorage.WRITE_EXTERNAL_STORAGE;
            String string = activity.getString(R.string.to_attach_pdf_2mb_need_permission);
            Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.to\u2026_pdf_2mb_need_permission)");
            PermissionStorage permission = new PermissionStorage(storage, string);
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(permission, "permission");
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            Intrinsics.checkNotNullParameter(onError, "onError");
            Intrinsics.checkNotNullParameter(onSuccess, "<set-?>");
            // The callbacks are stored in static fields before the activity starts, so a later
            // request replaces the callbacks stored by an earlier one.
            PermissionsActivity.B = onSuccess;
            Intrinsics.checkNotNullParameter(onError, "<set-?>");
            PermissionsActivity.C = onError;
            Intent intent = new Intent(activity, PermissionsActivity.class);
            // The intent carries the requested storage permission group, together with the
            // to_attach_pdf_2mb_need_permission text, under the key PERMISSION_REQUESTED.
            intent.putExtra("PERMISSION_REQUESTED", permission);
            intent.setFlags(268435456);
            activity.startActivity(intent);
        }
    }
}
