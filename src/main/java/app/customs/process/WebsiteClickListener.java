/*
 * Opens the fixed customs portal address in an external viewer. It builds a VIEW intent and starts
 * it from the active fragment of the navigator owned by the fragment's view model.
 */
package app.customs.process;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import es.mellania.widget.presentation.customs.process.CustomsProcessFragment;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import java.util.Objects;

public final class WebsiteClickListener implements View.OnClickListener {
    public final CustomsProcessFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = CustomsProcessFragment.initFlag;
        BaseNavigator baseNavigator = this.fragment.getViewModel().customsCoordinator.navigator;
        // A missing navigator throws here, so the click fails loudly instead of doing nothing.
        Objects.requireNonNull(baseNavigator);
        Uri parse = Uri.parse("https://www.customs-portal.example");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        Fragment activeFragment = baseNavigator.getActiveFragment();
        // Without an active fragment, the intent is built but never started and the click has no
        // visible effect.
        if (activeFragment != null) {
            activeFragment.startActivity(intent);
        }
    }

    public WebsiteClickListener(CustomsProcessFragment customsProcessFragment) {
        this.fragment = customsProcessFragment;
    }
}
