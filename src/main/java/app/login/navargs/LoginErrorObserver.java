/*
 * Shows a login error dialog from the given LoginFragment each time the observed Boolean arrives
 * as true; a false value does nothing.
 */
package app.login.navargs;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.modals.GenericDialog;

import m.a.a.b.dialog.GenericDialogModel;

import androidx.lifecycle.Observer;

public final class LoginErrorObserver<T> implements Observer<Boolean> {
    public final LoginFragment loginFragment;

    public LoginErrorObserver(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onChanged(Boolean o) {
        Boolean visible = (Boolean) o;
        // A null value throws here before the branch, so the observed source must emit only true
        // or false.
        Intrinsics.checkNotNullExpressionValue(visible, "visible");
        if (visible.booleanValue()) {
            LoginFragment loginFragment = this.loginFragment;
            Intrinsics.checkNotNullParameter(loginFragment, "$this$showLoginError");
            // The title, message and button text come from three of the fragment's string
            // resources, and a new dialog is built on every true value, so repeated true values
            // show repeated dialogs.
            GenericDialog newInstance = GenericDialog.Companion.newInstance(new GenericDialogModel(null, null, loginFragment.getString(R.string.register_error_login_titulo), loginFragment.getString(R.string.register_error_login), loginFragment.getString(R.string.register_error_login_boton), null, false, false, false, Boolean.FALSE, false, false, 3521), null, null);
            // The dialog is shown through the fragment's child fragment manager under the tag
            // "LoginError".
            newInstance.show(loginFragment.getChildFragmentManager(), "LoginError");
        }
    }
}
