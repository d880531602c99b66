/*
 * Supplies the pages of a walkthrough ViewPager2 from a list of WalkthroughItem, each page showing
 * a title, a description and an animation. The ListAdapter diffs submitted lists with the callback
 * passed to super. onCreateViewHolder inflates a page and records its animation view in
 * lottieViews, and onBindViewHolder fills the page for its position. WalkthroughPageChangeCallback
 * later reads lottieViews to start the animation of the selected page.
 */
package walkthrough;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import es.mellania.widget.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class WalkthroughAdapter
extends ListAdapter<WalkthroughItem, WalkthroughAdapter.WalkthroughViewHolder> {
    // Animation views of every created page, used to start the animation of the selected page
    public final List<LottieAnimationView> lottieViews = new ArrayList<LottieAnimationView>();

    public WalkthroughAdapter() {
        // areItemsTheSame compares only titles while areContentsTheSame compares whole items, so titles act as the page identity
        // and should differ between pages.
        super(new DiffUtil.ItemCallback<WalkthroughItem>(){

            @Override
            public boolean areItemsTheSame(WalkthroughItem oldItem, WalkthroughItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // A page whose description changes but whose title stays is treated as the same
                // page with new contents and rebound in place. A changed title counts as a removal
                // plus an insertion.
                return Intrinsics.areEqual(oldItem.title, newItem.title);
            }

            @Override
            public boolean areContentsTheSame(WalkthroughItem oldItem, WalkthroughItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Relies on WalkthroughItem.equals, which compares title, description and
                // animation.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public void onBindViewHolder(WalkthroughViewHolder walkthroughViewHolder, int position) {
        Intrinsics.checkNotNullParameter(walkthroughViewHolder, "holder");
        // getItem returns the item at this position in the list most recently submitted to the
        // ListAdapter.
        WalkthroughItem walkthroughItem = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(walkthroughItem, "getItem(position)");
        Intrinsics.checkNotNullParameter(walkthroughItem, "item");
        TextView textView = walkthroughViewHolder.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        textView.setText(walkthroughItem.title);
        TextView textView2 = walkthroughViewHolder.tvDescription;
        Intrinsics.checkNotNullExpressionValue(textView2, "description");
        textView2.setText(walkthroughItem.description);
        // The item's animation string is handed straight to the Lottie view, which loads the
        // animation by that asset name.
        walkthroughViewHolder.lottie.setAnimation(walkthroughItem.animation);
    }

    @Override
    public WalkthroughViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_walkthrough_pager, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ugh_pager, parent, false)");
        WalkthroughViewHolder holder = new WalkthroughViewHolder(view);
        List<LottieAnimationView> list = this.lottieViews;
        LottieAnimationView lottie = holder.lottie;
        Intrinsics.checkNotNullExpressionValue(lottie, "lottie");
        // The view is recorded here rather than on bind, so each holder adds exactly one entry
        // even when it is rebound to other positions.
        list.add(lottie);
        return holder;
    }

    public final class WalkthroughViewHolder
    extends RecyclerView.ViewHolder {
        public final LottieAnimationView lottie;
        public final TextView tvTitle;
        public final TextView tvDescription;

        /**
         * Looks up the three page views once, so that binding only sets their values.
         */
        public WalkthroughViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.lottie = (LottieAnimationView) view.findViewById(R.id.lottie_walkthrough);
            this.tvTitle = (TextView) this.itemView.findViewById(R.id.tv_title_walkthrough);
            this.tvDescription = (TextView) this.itemView.findViewById(R.id.tv_description_walkthrough);
        }
    }

}
