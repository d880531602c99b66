/*
 * Shows a list of delivery price items in a RecyclerView. ListAdapter diffs each submitted list
 * through PriceItemDiffCallback, and onCreateViewHolder inflates a cell_price layout into a
 * PriceViewHolder. onBindViewHolder writes the item's title, price and description into the holder
 * and attaches a PriceItemClickListener. A click on a row then calls itemClick with that row's
 * item.
 */
package app.zalvivia.prices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;


import app.ui.binding.CellPriceBinding;
import app.ui.helpers.UiHelpers;

public final class SimpleShptPriceAdapter extends ListAdapter<SimpleShptTypeDeliveryAdapterItem, RecyclerView.ViewHolder> {

    /**
     * Called by PriceItemClickListener with the item of the clicked row; the constructor rejects
     * null.
     */
    public final Function1<SimpleShptTypeDeliveryAdapterItem, Unit> itemClick;
    public static final DiffUtil.ItemCallback<SimpleShptTypeDeliveryAdapterItem> ITEM_CALLBACK = new PriceItemDiffCallback();

    public SimpleShptPriceAdapter(Function1<? super SimpleShptTypeDeliveryAdapterItem, Unit> itemClick) {
        // ListAdapter uses this callback to work out the changes between the old list and each
        // newly submitted list.
        super(ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        // The wildcard type is narrowed by an unchecked cast; in the code shown, invoke only
        // receives items taken from this adapter's list.
        this.itemClick = (Function1<SimpleShptTypeDeliveryAdapterItem, Unit>) itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View b = UiHelpers.inflateView(parent, R.layout.cell_price, parent, false);
        // i holds the id being looked up, so the exception names the first missing view; for
        // example, if tv_description is found and tv_price is absent, i becomes tv_price and the
        // message ends with that resource name.
        int i = R.id.tv_description;
        TextView textView = (TextView) b.findViewById(R.id.tv_description);
        if (textView != null) {
            i = R.id.tv_price;
            TextView textView2 = (TextView) b.findViewById(R.id.tv_price);
            if (textView2 != null) {
                i = R.id.tv_title;
                TextView textView3 = (TextView) b.findViewById(R.id.tv_title);
                if (textView3 != null) {
                    // The root is cast to ConstraintLayout, so the layout's root element must be
                    // of that type or a ClassCastException follows.
                    CellPriceBinding binding = new CellPriceBinding((ConstraintLayout) b,textView, textView2, textView3);
                    Intrinsics.checkNotNullExpressionValue(binding, "CellPriceBinding.inflate\u2026          false\n        )");
                    return new PriceViewHolder(binding);
                }
            }
        }
        throw new NullPointerException(("Missing required view with ID: ".concat(b.getResources().getResourceName(i))));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Item at this position in the differ's current list
        final SimpleShptTypeDeliveryAdapterItem itemSimpleShpt = getCurrentList().get(position);
        // A null entry is not bound at all, so the recycled holder keeps the texts and click
        // listener of its previous item.
        if (itemSimpleShpt != null) {
            final SimpleShptPriceAdapter priceAdapter = SimpleShptPriceAdapter.this;
            Intrinsics.checkNotNullParameter(itemSimpleShpt, "itemSimpleShpt");
            // The cast holds because onCreateViewHolder returns only PriceViewHolder, whatever the
            // view type.
            TextView textView = ((PriceViewHolder)holder).binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(itemSimpleShpt.title);
            TextView textView2 = ((PriceViewHolder)holder).binding.tvPrice;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvPrice");
            View view = ((PriceViewHolder)holder).itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The price string is the format argument of the cost_eur_together resource, so the
            // shown text depends on that resource's format.
            textView2.setText(view.getContext().getString(R.string.cost_eur_together, itemSimpleShpt.price));
            TextView textView3 = ((PriceViewHolder)holder).binding.tvDescription;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDescription");
            // After the texts, a new click listener replaces any earlier one on this item view, so
            // a recycled row reports its current item.
            textView3.setText(itemSimpleShpt.description);
            ((PriceViewHolder)holder).itemView.setOnClickListener(new PriceItemClickListener(itemSimpleShpt, priceAdapter, (PriceViewHolder) holder));
        }
    }
    /**
     * The contents compare whole items, including id. The items compare only title, price and
     * description, so a change of id alone does not count as another item.
     */
    public static final class PriceItemDiffCallback extends DiffUtil.ItemCallback<SimpleShptTypeDeliveryAdapterItem> {
        @Override
        public boolean areContentsTheSame(SimpleShptTypeDeliveryAdapterItem oldItemSimpleShpt, SimpleShptTypeDeliveryAdapterItem newItemSimpleShpt) {
            Intrinsics.checkNotNullParameter(oldItemSimpleShpt, "oldItemSimpleShpt");
            Intrinsics.checkNotNullParameter(newItemSimpleShpt, "newItemSimpleShpt");
            return Intrinsics.areEqual(oldItemSimpleShpt, newItemSimpleShpt);
        }

        @Override
        public boolean areItemsTheSame(SimpleShptTypeDeliveryAdapterItem oldItemSimpleShpt, SimpleShptTypeDeliveryAdapterItem newItemSimpleShpt) {
            Intrinsics.checkNotNullParameter(oldItemSimpleShpt, "oldItemSimpleShpt");
            Intrinsics.checkNotNullParameter(newItemSimpleShpt, "newItemSimpleShpt");
            return Intrinsics.areEqual(oldItemSimpleShpt.title, newItemSimpleShpt.title) && Intrinsics.areEqual(oldItemSimpleShpt.price, newItemSimpleShpt.price) && Intrinsics.areEqual(oldItemSimpleShpt.description, newItemSimpleShpt.description);
        }
    }

    public final class PriceViewHolder extends RecyclerView.ViewHolder {
        public final CellPriceBinding binding;

        public PriceViewHolder(CellPriceBinding binding) {
            // Java needs super first, so binding.rootView is read before the null check and a null
            // binding fails at that access.
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
