/*
 * Links a two-sided custom tab selector to the sender fragment. Each side moves the fragment's
 * ViewPager2 to the matching page and records in the view model whether the right tab is active.
 */
package app.shipment.sender;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.customviews.CustomTab;
import es.mellania.widget.presentation.shipment.zalvivia.sender.SimpleShptSenderFragment;

public final class SimpleShptSenderListener implements CustomTab.SelectorListener {
    public final SimpleShptSenderFragment fragment;

    public SimpleShptSenderListener(SimpleShptSenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftSelected() {
        // The pager is looked up again at each callback, and checkNotNullExpressionValue throws if
        // the binding yields none.
        ViewPager2 viewPager = SimpleShptSenderFragment.bindingOf(fragment).vpContainer;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.vpContainer");
        viewPager.setCurrentItem(0);
        fragment.getViewModel().rightTabSelected.setValue(Boolean.FALSE);
    }

    @Override
    public void onRightSelected() {
        ViewPager2 viewPager = SimpleShptSenderFragment.bindingOf(fragment).vpContainer;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.vpContainer");
        viewPager.setCurrentItem(1);
        // Page index and flag move together: left gives 0 and FALSE, right gives 1 and TRUE.
        fragment.getViewModel().rightTabSelected.setValue(Boolean.TRUE);
    }
}
