/*
 * Reacts to page changes of the walkthrough ViewPager2 owned by WalkthroughFragment. For each
 * selected page it sets the skip label to finish on the last page and to skip elsewhere. It then
 * starts the Lottie animation recorded for that position in the pager's WalkthroughAdapter.
 */
package walkthrough;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.walkthrough.WalkthroughFragment;

import java.util.List;

public final class WalkthroughPageChangeCallback
extends ViewPager2.OnPageChangeCallback {
    public final WalkthroughFragment fragment;

    public WalkthroughPageChangeCallback(WalkthroughFragment walkthroughFragment) {
        this.fragment = walkthroughFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The last page offers "finish" instead of "skip"
        if (position == this.fragment.getWalkthroughItems().size() - 1) {
            TextView tvSkip = this.fragment.getBinding().tvSkipWalkthrough;
            Intrinsics.checkNotNullExpressionValue(tvSkip, "binding.tvSkipWalkthrough");
            tvSkip.setText(this.fragment.getString(R.string.finish));
        } else {
            TextView tvSkip = this.fragment.getBinding().tvSkipWalkthrough;
            Intrinsics.checkNotNullExpressionValue(tvSkip, "binding.tvSkipWalkthrough");
            tvSkip.setText(this.fragment.getString(R.string.skip));
        }
        ViewPager2 viewPager = this.fragment.getBinding().vpWalkthrough;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.vpWalkthrough");
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        WalkthroughAdapter walkthroughAdapter = adapter instanceof WalkthroughAdapter ? (WalkthroughAdapter) adapter : null;
        // Each early return keeps the label change and only skips the animation: when the adapter
        // is of another type, no views are recorded, or no view is recorded for this position.
        if (walkthroughAdapter == null) return;
        List<LottieAnimationView> lottieViews = walkthroughAdapter.lottieViews;
        if (lottieViews == null) return;
        if (lottieViews.isEmpty()) return;
        if (position >= lottieViews.size()) return;
        LottieAnimationView lottie = lottieViews.get(position);
        // An animation that is already running is not restarted.
        if (lottie.isAnimating()) return;
        lottie.playAnimation();
    }
}
