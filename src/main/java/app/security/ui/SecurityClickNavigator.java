package app.security.ui;

import android.os.Bundle;

import c0.t.b.n;

import es.mellania.widget.R;
import es.mellania.widget.presentation.security.SecurityFragment;

import v.j.b.e;

public final class SecurityClickNavigator implements SecurityFragment.ElementClickListener {
    public final SecurityFragment fragment;

    public SecurityClickNavigator(SecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onElementClick(SecurityElement element) {
        n.e(element, "element");
        // Only type 1 has a destination, and clicks on other types do nothing. The login info
        // screen gets an empty argument bundle.
        if (element.type == 1) {
            e.D(this.fragment).g(R.id.action_securityFragment_to_loginInfoFragment, new Bundle(), null);
        }
    }
}
