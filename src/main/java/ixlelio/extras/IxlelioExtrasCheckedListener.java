package ixlelio.extras;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

import es.mellania.widget.presentation.shipment.burofax.IxlelioBaseFragment;
import es.mellania.widget.presentation.shipment.ixlelio.extras.IxlelioExtrasFragment;

/**
 * Passes the extras switch state to the ixlelio view model and reports it to analytics.
 */
public final class IxlelioExtrasCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final IxlelioExtrasFragment extrasFragment;

    public IxlelioExtrasCheckedListener(IxlelioExtrasFragment fragment) {
        this.extrasFragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Only react to changes made by the user, not to programmatic ones
        if (view.isPressed()) {
            IxlelioBaseFragment fragment = this.extrasFragment;
            // The value is stored as given, so unchecking turns the extra off as well.
            fragment.getIxlelioViewModel().setExtraEnabled(checked);
            // Reported only after the view model has been updated.
            UiHelpers.invokeWithListener("adfba544231ee1de9b91154c37e7193c", this.extrasFragment.getAnalytics(), null, 2);
        }
    }
}
