package app.ixlelio.dialogs;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import c0.t.a.l;
import c0.t.b.n;

import com.gigigo.ggglib.permissions.PermissionException;
import com.gigigo.ggglib.permissions.PermissionsActivity;
import com.gigigo.ggglib.permissions.groups.PermissionGroupStorage;
import com.gigigo.ggglib.permissions.permission.PermissionStorage;

import es.mellania.widget.R;
import es.mellania.widget.domain.LoginSuccess;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.presentation.modals.GenericInputDialog;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;
import es.mellania.widget.presentation.shipment.dialogs.ShipmentDialogNavigator$showLoadingDialog$1$1;
import es.mellania.widget.presentation.shipment.dialogs.ShipmentDialogNavigator$showLoadingDialog$1$2$1;

import app.analytics.AnalyticsTracker;
import app.analytics.PreferenceEntry;
import m.a.a.b.dialog.GenericDialogModel;
import app.masterdata.data.SessionStore;
import app.error.SearchFilter;

import java.util.Objects;

import v.o.b.d;

/**
 * Shows the ixlelio dialogs on the navigator's current fragment and tracks each pop-up as an
 * analytics screen. When the navigator has no fragment, the dialog methods show nothing and their
 * callbacks never run.
 */
public final class IxlelioDialogController {
    public final AnalyticsTracker analyticsManager;
    public final IxlelioNavigator2 navigator;
    public final SessionStore sessionManager;

    public IxlelioDialogController(IxlelioNavigator2 shipmentNavigator, AnalyticsTracker adobeAnalyticsManager, SessionStore sessionManager) {
        n.e(shipmentNavigator, "shipmentNavigator");
        n.e(adobeAnalyticsManager, "adobeAnalyticsManager");
        n.e(sessionManager, "sessionManager");
        this.navigator = shipmentNavigator;
        this.analyticsManager = adobeAnalyticsManager;
        this.sessionManager = sessionManager;
    }

    /**
     * With no login or no session data, the user id and logged-in flag stay null, so the screen is
     * still tracked under its tag alone.
     */
    public final void trackScreen(String tag) {
        n.e(tag, "tag");
        String userId;
        LoginSuccess.SessionData sessionData;
        LoginSuccess.SessionData sessionData2;
        LoginSuccess loginSuccess = this.sessionManager.getLoginSuccess();
        Boolean loggedIn = null;
        if (loginSuccess == null || (sessionData2 = loginSuccess.getSessionData()) == null) {
            userId = null;
        } else {
            userId = sessionData2.getUserId();
        }
        LoginSuccess loginSuccess2 = this.sessionManager.getLoginSuccess();
        if (!(loginSuccess2 == null || (sessionData = loginSuccess2.getSessionData()) == null)) {
            loggedIn = sessionData.isLoggedIn();
        }
        this.analyticsManager.trackState(new PreferenceEntry(tag, userId, loggedIn, null, null, 24));
    }

    public final void showAliasDialog(String alias, l<? super String, c0.n> onConfirm, c0.t.a.a_2<c0.n> onCancel) {
        n.e(alias, "alias");
        // An empty alias is tracked as adding one and any other alias as changing it; the dialog
        // itself is the same for both.
        trackScreen((alias.length() == 0) ? "pop up anadir alias" : "pop up modificar alias");
        BaseNavigator navigator = this.navigator;
        Objects.requireNonNull(navigator);
        n.e(alias, "alias");
        Fragment fragment = navigator.getFragment();
        // Without a fragment, neither onConfirm nor onCancel is ever called, so callers must not
        // wait on them.
        if (fragment != null) {
            GenericInputDialog.Companion.newInstance$default(GenericInputDialog.Companion, fragment.getString(R.string.write_alias_ixlelio),
                    fragment.getString(R.string.alias), alias, fragment.getString(R.string.add), onConfirm,
                    fragment.getString(R.string.no), onCancel, null, 128)
                    .M(fragment.getChildFragmentManager(), "GenericDialog");
        }
    }

    public final void showErrorDialog(String message, c0.t.a.a_2<c0.n> onDismiss) {
        Fragment fragment = this.navigator.getFragment();
        if (fragment != null) {
            GenericDialog.Companion companion = GenericDialog.Companion;
            String title = fragment.getString(R.string.error);
            String text;
            // A null message falls back to the generic error text from resources.
            if (message != null) {
                text = message;
            } else {
                text = fragment.getResources().getString(R.string.generic_error);
                n.d(text, "it.resources.getString(R.string.generic_error)");
            }
            String cancel = fragment.getString(R.string.cancel);
            GenericDialogModel model = new GenericDialogModel(null, null, title, text, null, cancel, false, false, false, null, false,
                    false, 4051);
            Fragment noFragment = null;
            v.o.b.c dialog = GenericDialog.Companion.newInstance$default(companion, model, null, onDismiss, 2);
            // Replace any dialog already shown under the same tag
            Fragment previous = fragment.getChildFragmentManager().I("GenericProgressDialog");
            if (previous != null) {
                // A fragment under that tag that is not a v.o.b.c is left as it is.
                v.o.b.c previousDialog = (v.o.b.c) (previous instanceof v.o.b.c ? previous : noFragment);
                if (previousDialog != null) {
                    previousDialog.F();
                }
            }
            dialog.M(fragment.getChildFragmentManager(), "GenericProgressDialog");
        }
    }

    public final void showDocumentAccessDialog(c0.t.a.a_2<c0.n> onAccept, c0.t.a.a_2<c0.n> onDeny) {
        trackScreen("pop up acceso documentos");
        Fragment fragment = this.navigator.getFragment();
        if (fragment != null) {
            GenericDialog.Companion.newInstance(new GenericDialogModel(null, "permisos_acceso_datos.json",
                    fragment.getString(R.string.access_to_files),
                    fragment.getString(R.string.to_attach_pdf_2mb_need_permission), fragment.getString(R.string.yes),
                    fragment.getString(R.string.no), false, false, false, null, false, false, 4033), onAccept, onDeny)
                    .M(fragment.getChildFragmentManager(), "GenericDialog");
        }
    }

    /**
     * Hiding acts only when a fragment tagged "LoaderDialog" exists, so hiding twice or before any
     * show does nothing.
     */
    public final void showLoadingDialog(boolean show) {
        BaseNavigator navigator = this.navigator;
        Fragment fragment = navigator.getFragment();
        if (fragment != null) {
            if (show) {
                navigator.runDialogAction(false, new ShipmentDialogNavigator$showLoadingDialog$1$1(fragment));
            } else {
                Fragment loader = fragment.getChildFragmentManager().I("LoaderDialog");
                if (loader != null) {
                    navigator.runDialogAction(true, new ShipmentDialogNavigator$showLoadingDialog$1$2$1(loader));
                }
            }
        }
    }

    public final void showPdfFailureDialog(SearchFilter failure, c0.t.a.a_2<c0.n> onRetry, c0.t.a.a_2<c0.n> onCancel) {
        n.e(failure, "failure");
        BaseNavigator navigator = this.navigator;
        Objects.requireNonNull(navigator);
        n.e(failure, "failure");
        Fragment fragment = navigator.getFragment();
        if (fragment != null) {
            // Only PermissionFailure gets the permission text; every other failure gets the
            // try-later message.
            String message = n.a(failure, SearchFilter.PermissionFailure.INSTANCE) ? fragment.getString(R.string.to_attach_pdf_2mb_need_permission)
                    : fragment.getString(R.string.have_a_problem_with_ixlelio_try_later);
            n.d(message, "when (failure) {\n       \u2026_try_later)\n            }");
            GenericDialog.Companion.newInstance(new GenericDialogModel(null, null, fragment.getString(R.string.error_in_pdf), message,
                    fragment.getString(R.string.retry), fragment.getString(R.string.cancel), false, false, false, null,
                    false, false, 4035), onRetry, onCancel).M(fragment.getChildFragmentManager(), "GenericDialog");
        }
    }

    /**
     * The callbacks go into static fields of PermissionsActivity before it starts, so a second
     * request made before the first ends replaces the first request's callbacks.
     */
    public final void requestStoragePermission(c0.t.a.a_2<c0.n> onSuccess, l<? super PermissionException, c0.n> onError) {
        n.e(onSuccess, "onSuccess");
        n.e(onError, "onError");
        BaseNavigator navigator = this.navigator;
        Objects.requireNonNull(navigator);
        n.e(onSuccess, "onSuccess");
        n.e(onError, "onError");
        d activity = navigator.getActivity();
        // With no activity, nothing is requested and neither onSuccess nor onError runs.
        if (activity != null) {
            PermissionsActivity permissionsActivity = PermissionsActivity.D;
            PermissionGroupStorage storage = PermissionGroupStorage.WRITE_EXTERNAL_STORAGE;
            String string = activity.getString(R.string.to_attach_pdf_2mb_need_permission);
            n.d(string, "it.getString(R.string.to\u2026_pdf_2mb_need_permission)");
            PermissionStorage permission = new PermissionStorage(storage, string);
            n.f(activity, "context");
            n.f(permission, "permission");
            n.f(onSuccess, "onSuccess");
            n.f(onError, "onError");
            n.f(onSuccess, "<set-?>");
            PermissionsActivity.B = onSuccess;
            n.f(onError, "<set-?>");
            PermissionsActivity.C = onError;
            Intent intent = new Intent(activity, PermissionsActivity.class);
            intent.putExtra("PERMISSION_REQUESTED", permission);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000); setFlags replaces any flags
            // already on the intent.
            intent.setFlags(268435456);
            activity.startActivity(intent);
        }
    }
}
