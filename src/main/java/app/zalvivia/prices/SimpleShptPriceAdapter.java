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

import app.nav.ViewExtensions;
import app.ui.binding.CellPriceBinding;
import app.ui.helpers.UiHelpers;

/**
 * Lists delivery options with their prices. Each row calls itemClick with its item when tapped.
 */
public final class SimpleShptPriceAdapter extends ListAdapter {

    public final Function1<SimpleShptTypeDeliveryAdapterItem, Unit> itemClick;
    /**
     * Shared by every adapter instance.
     */
    public static final DiffUtil.ItemCallback<SimpleShptTypeDeliveryAdapterItem> ITEM_CALLBACK = new PriceItemDiffCallback();

    public SimpleShptPriceAdapter(Function1<? super SimpleShptTypeDeliveryAdapterItem, Unit> itemClick) {
        super(ITEM_CALLBACK);
        Intrinsics.e(itemClick, "itemClick");
        this.itemClick = (Function1<SimpleShptTypeDeliveryAdapterItem, Unit>) itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        View b = UiHelpers.inflateView(parent, R.layout.cell_price, parent, false);
        // i always holds the ID being looked up, so the exception names the first view missing
        // from the layout.
        int i = R.id.tv_description;
        TextView textView = (TextView) b.findViewById(R.id.tv_description);
        if (textView != null) {
            i = R.id.tv_price;
            TextView textView2 = (TextView) b.findViewById(R.id.tv_price);
            if (textView2 != null) {
                i = R.id.tv_title;
                TextView textView3 = (TextView) b.findViewById(R.id.tv_title);
                if (textView3 != null) {
                    CellPriceBinding binding = new CellPriceBinding((ConstraintLayout) b,textView, textView2, textView3);
                    Intrinsics.d(binding, "CellPriceBinding.inflate\u2026          false\n        )");
                    return new PriceViewHolder(binding);
                }
            }
        }
        throw new NullPointerException(("Missing required view with ID: ".concat(b.getResources().getResourceName(i))));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.e(holder, "holder");
        // Item at this position in the differ's current list
        final SimpleShptTypeDeliveryAdapterItem itemSimpleShpt = (SimpleShptTypeDeliveryAdapterItem) this.c.f.get(position);
        // A null entry leaves the row unbound.
        if (itemSimpleShpt != null) {
            final SimpleShptPriceAdapter priceAdapter = SimpleShptPriceAdapter.this;
            Intrinsics.e(itemSimpleShpt, "itemSimpleShpt");
            TextView textView = ((PriceViewHolder)holder).binding.tvTitle;
            Intrinsics.d(textView, "binding.tvTitle");
            ViewExtensions.setText(textView, itemSimpleShpt.title);
            TextView textView2 = ((PriceViewHolder)holder).binding.tvPrice;
            Intrinsics.d(textView2, "binding.tvPrice");
            View view = ((PriceViewHolder)holder).itemView;
            Intrinsics.d(view, "itemView");
            // The price string goes into the cost_eur_together resource as a format argument.
            ViewExtensions.setPriceText(textView2, view.getContext().getString(R.string.cost_eur_together, itemSimpleShpt.price));
            TextView textView3 = ((PriceViewHolder)holder).binding.tvDescription;
            Intrinsics.d(textView3, "binding.tvDescription");
            ViewExtensions.setText(textView3, itemSimpleShpt.description);
            ((PriceViewHolder)holder).itemView.setOnClickListener(new PriceItemClickListener(itemSimpleShpt, priceAdapter, (PriceViewHolder) holder));
        }
    }
    /**
     * b compares whole items, including id. a compares only title, price and description, so a
     * change of id alone does not count as a content change.
     */
    public static final class PriceItemDiffCallback extends DiffUtil.ItemCallback<SimpleShptTypeDeliveryAdapterItem> {
        @Override
        public boolean b(SimpleShptTypeDeliveryAdapterItem oldItemSimpleShpt, SimpleShptTypeDeliveryAdapterItem newItemSimpleShpt) {
            Intrinsics.e(oldItemSimpleShpt, "oldItemSimpleShpt");
            Intrinsics.e(newItemSimpleShpt, "newItemSimpleShpt");
            return Intrinsics.a(oldItemSimpleShpt, newItemSimpleShpt);
        }

        @Override
        public boolean a(SimpleShptTypeDeliveryAdapterItem oldItemSimpleShpt, SimpleShptTypeDeliveryAdapterItem newItemSimpleShpt) {
            Intrinsics.e(oldItemSimpleShpt, "oldItemSimpleShpt");
            Intrinsics.e(newItemSimpleShpt, "newItemSimpleShpt");
            return Intrinsics.a(oldItemSimpleShpt.title, newItemSimpleShpt.title) && Intrinsics.a(oldItemSimpleShpt.price, newItemSimpleShpt.price) && Intrinsics.a(oldItemSimpleShpt.description, newItemSimpleShpt.description);
        }
    }

    /**
     * Keeps the row binding so views are not looked up again on each bind.
     */
    public final class PriceViewHolder extends RecyclerView.ViewHolder {
        public final CellPriceBinding binding;

        public PriceViewHolder(CellPriceBinding binding) {
            super(binding.rootView);
            Intrinsics.e(binding, "binding");
            this.binding = binding;
        }
    }
}
