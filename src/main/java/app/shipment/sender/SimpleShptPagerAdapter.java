package app.shipment.sender;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import c0.t.b.n;

import v.o.b.q;

public final class SimpleShptPagerAdapter extends FragmentStateAdapter {
    public SimpleShptPagerAdapter(q fragmentManager, Lifecycle lifecycle) {
        n.e(fragmentManager, "fm");
        n.e(lifecycle, "lc");
        super(fragmentManager, lifecycle);
    }

    @Override
    public int e() {
        // Always two pages, because SimpleShptSenderListener switches only to items 0 and 1.
        return 2;
    }
}
