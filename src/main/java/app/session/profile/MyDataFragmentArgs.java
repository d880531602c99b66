/*
 * Carries the optional login result passed to the profile-data screen as a navigation argument,
 * read back from a Bundle by fromBundle, with equality based on that one field.
 */
package app.session.profile;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.LoginSuccess;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import app.ui.helpers.UiHelpers;

public final class MyDataFragmentArgs implements NavArgs {
    /**
     * Null when the bundle had no entry under the profileInfo key.
     */
    public final LoginSuccess profileInfo;

    public MyDataFragmentArgs() {
        this(null);
    }

    public static final MyDataFragmentArgs fromBundle(Bundle bundle) {
        LoginSuccess loginSuccess;
        // A missing key is not an error: the result then has a null profileInfo.
        if (UiHelpers.bundleHasKey(bundle, "bundle", MyDataFragmentArgs.class, "profileInfo")) {
            // Runs only when the key is present; if LoginSuccess were neither Parcelable nor
            // Serializable, reading would throw UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(LoginSuccess.class) && !Serializable.class.isAssignableFrom(LoginSuccess.class)) {
                throw new UnsupportedOperationException(UiHelpers.appendClassNameOnly(LoginSuccess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Cast directly, so an entry of another type under this key makes the cast throw
            // ClassCastException.
            loginSuccess = (LoginSuccess) bundle.get("profileInfo");
        } else {
            loginSuccess = null;
        }
        return new MyDataFragmentArgs(loginSuccess);
    }

    public MyDataFragmentArgs(LoginSuccess loginSuccess) {
        this.profileInfo = loginSuccess;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another instance whose profileInfo is
        // equal, with two nulls counting as equal.
        if (this != other) {
            if (other instanceof MyDataFragmentArgs) {
                MyDataFragmentArgs myDataFragmentArgs = (MyDataFragmentArgs) other;
                if (Intrinsics.areEqual(this.profileInfo, myDataFragmentArgs.profileInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LoginSuccess loginSuccess = this.profileInfo;
        // A null profile hashes to 0, which keeps hashCode consistent with equals for two null
        // profiles.
        if (loginSuccess != null) {
            return loginSuccess.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.startBuilder("MyDataFragmentArgs(profileInfo=");
        builder.append(this.profileInfo);
        builder.append(")");
        return builder.toString();
    }
}
