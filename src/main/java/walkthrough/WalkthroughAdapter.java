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

import c0.t.b.Intrinsics;

import v.w.b.DiffUtil;
import v.w.b.ListAdapter;

public final class WalkthroughAdapter
extends ListAdapter<WalkthroughItem, WalkthroughAdapter.WalkthroughViewHolder> {
    // Animation views of every created page, used to start the animation of the selected page
    public final List<LottieAnimationView> lottieViews = new ArrayList<LottieAnimationView>();

    public WalkthroughAdapter() {
        // a compares only titles while b compares whole items, so titles act as the page identity
        // and should differ between pages.
        super(new DiffUtil.ItemCallback<WalkthroughItem>(){

            @Override
            public boolean a(WalkthroughItem oldItem, WalkthroughItem newItem) {
                Intrinsics.e(oldItem, "oldItem");
                Intrinsics.e(newItem, "newItem");
                return Intrinsics.a(oldItem.title, newItem.title);
            }

            @Override
            public boolean b(WalkthroughItem oldItem, WalkthroughItem newItem) {
                Intrinsics.e(oldItem, "oldItem");
                Intrinsics.e(newItem, "newItem");
                return Intrinsics.a(oldItem, newItem);
            }
        });
    }

    @Override
    public void i(WalkthroughViewHolder walkthroughViewHolder, int position) {
        Intrinsics.e(walkthroughViewHolder, "holder");
        WalkthroughItem walkthroughItem = this.getItem(position);
        Intrinsics.d(walkthroughItem, "getItem(position)");
        Intrinsics.e(walkthroughItem, "item");
        TextView textView = walkthroughViewHolder.tvTitle;
        Intrinsics.d(textView, "title");
        textView.setText(walkthroughItem.title);
        TextView textView2 = walkthroughViewHolder.tvDescription;
        Intrinsics.d(textView2, "description");
        textView2.setText(walkthroughItem.description);
        // A String passed to setAnimation is loaded as an asset of that name.
        walkthroughViewHolder.lottie.setAnimation(walkthroughItem.animation);
    }

    /**
     * Every created holder appends its animation view, and nothing here removes it. The list grows
     * with holders created, not with pages, and its order is creation order.
     */
    @Override
    public WalkthroughViewHolder k(ViewGroup viewGroup, int viewType) {
        Intrinsics.e(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_walkthrough_pager, viewGroup, false);
        Intrinsics.d(view, "LayoutInflater.from(pare\u2026ugh_pager, parent, false)");
        WalkthroughViewHolder holder = new WalkthroughViewHolder(view);
        List<LottieAnimationView> list = this.lottieViews;
        LottieAnimationView lottie = holder.lottie;
        Intrinsics.d(lottie, "lottie");
        list.add(lottie);
        return holder;
    }

    public final class WalkthroughViewHolder
    extends RecyclerView.ViewHolder {
        public final LottieAnimationView lottie;
        public final TextView tvTitle;
        public final TextView tvDescription;

        public WalkthroughViewHolder(View view) {
            super(view);
            Intrinsics.e(view, "view");
            this.lottie = (LottieAnimationView) view.findViewById(R.id.lottie_walkthrough);
            // itemView is the view passed to super, so all three lookups search the same cell
            // layout.
            this.tvTitle = (TextView) this.itemView.findViewById(R.id.tv_title_walkthrough);
            this.tvDescription = (TextView) this.itemView.findViewById(R.id.tv_description_walkthrough);
        }
    }

}
