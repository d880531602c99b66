/*
 * Supplies a ViewPager2 with a fixed number of sender pages and creates a new fragment each time
 * the pager asks for a position.
 */
package app.shipment.sender;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import es.mellania.widget.presentation.shipment.directions.company.CompanyFragment;
import es.mellania.widget.presentation.shipment.directions.personal.ParticularFragment;

import kotlin.jvm.internal.Intrinsics;

/** The sender's two pages: a person (0) and a company (1). */
public final class SimpleShptPagerAdapter extends FragmentStateAdapter {
    public SimpleShptPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(lifecycle, "lc");
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1, including 0 or an out-of-range value, yields the person page.
        return position == 1 ? new CompanyFragment() : new ParticularFragment();
    }

    @Override
    public int getItemCount() {
        // This count must stay in step with createFragment, which only tells positions 0 and 1
        // apart.
        return 2;
    }
}
