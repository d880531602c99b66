/*
 * Turns a click on a security row into navigation. A type 1 element makes the fragment's
 * NavController go to the login info destination with an empty Bundle and no NavOptions, and every
 * other type is ignored.
 */
package app.security.ui;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.presentation.security.SecurityFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class SecurityClickNavigator implements SecurityFragment.ElementClickListener {
    public final SecurityFragment fragment;

    public SecurityClickNavigator(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onElementClick(SecurityElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        if (element.type == 1) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_securityFragment_to_loginInfoFragment, new Bundle(), null);
        }
    }
}
