/*
 * Shows a list of FavouriteSharedPreferences items in a RecyclerView, one cell_favourite_shipment
 * cell per item. The ListAdapter keeps the current list and uses diffCallback to work out what
 * changed. onCreateViewHolder inflates a cell and hands it the shared ClickListener.
 * onBindViewHolder passes each item, plus the adapter-wide xmasMode flag, to
 * ViewHolder.bindRecent, which picks the icon, sets the label and attaches three click handlers
 * built from the holder and the item. Child views are found through viewAt, which caches its
 * lookups per holder.
 */
package app.favourite.ui;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.nav.ViewExtensions;

import app.ui.helpers.UiHelpers;

import es.mellania.widget.R;
import es.mellania.widget.domain.FavouriteSharedPreferences;
import es.mellania.widget.presentation.favourite.FavouriteAdapterViewHolderBindRecent1;
import es.mellania.widget.presentation.favourite.FavouriteAdapterViewHolderBindRecent2;
import es.mellania.widget.presentation.favourite.FavouriteAdapterViewHolderBindRecent3;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * FavouriteAdapter
 * Adapter for favourite items.
 */

public final class FavouriteAdapter extends ListAdapter<FavouriteSharedPreferences, FavouriteAdapter.ViewHolder> {

    /**
     * Shared by every holder this adapter creates and set once in the constructor.
     */
    public final ClickListener clickListener;

    /**
     * Read on each bind to choose the default icon. It cannot change after construction, so
     * switching modes needs a new adapter.
     */
    public final boolean xmasMode;

    /**
     * Callbacks that each receive the favourite a cell was bound to.
     */
    public interface ClickListener {
        void onItemClick(FavouriteSharedPreferences favouriteShipment);
        void onRemoveClick(FavouriteSharedPreferences favouriteShipment);
        void onDetailsClick(FavouriteSharedPreferences favouriteShipment);
    }

    /**
     * Fails fast with a Kotlin null check if itemClick is null, before anything is stored.
     */
    public FavouriteAdapter(ClickListener itemClick, boolean xmasMode) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.clickListener = itemClick;
        this.xmasMode = xmasMode;
    }

    /**
     * Static, so one callback instance serves every adapter.
     */
    public static final DiffUtil.ItemCallback<FavouriteSharedPreferences> diffCallback =
            new DiffUtil.ItemCallback<FavouriteSharedPreferences>() {
                @Override
                public boolean areContentsTheSame(FavouriteSharedPreferences oldItem, FavouriteSharedPreferences newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(FavouriteSharedPreferences oldItem, FavouriteSharedPreferences newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }
            };

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the view to the parent itself.
        View view = UiHelpers.inflate(parent, "parent", R.layout.cell_favourite_shipment, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list most recently submitted to the adapter.
        FavouriteSharedPreferences item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        final FavouriteSharedPreferences recent = item;
        holder.bindRecent(recent, xmasMode);
    }

    /**
     * An inner class, so each holder also keeps a reference to its adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final View containerView;

        public final ClickListener itemClickListener;

        public ViewHolder(View containerView, ClickListener itemClickListener) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            Intrinsics.checkNotNullParameter(itemClickListener, "itemClick");
            this.containerView = containerView;
            this.itemClickListener = itemClickListener;
        }

        public void bindRecent(FavouriteSharedPreferences item, boolean xmasMode) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Wraps the cell's context in the AddressPoi style so that the vector drawables
            // resolve their theme attributes against that style.
            ContextThemeWrapper mContext = new ContextThemeWrapper(containerView.getContext(), R.style.AddressPoi);
            if (xmasMode) {
                ((ImageView) viewAt(R.id.cellIcon_favShipment)).setImageDrawable(VectorDrawableCompat.create(containerView.getResources(),
                        R.drawable.ic_tosend_xmas, mContext.getTheme()));
            } else {
                ((ImageView) viewAt(R.id.cellIcon_favShipment)).setImageDrawable(VectorDrawableCompat.create(containerView.getResources(),
                        R.drawable.ic_tosend, mContext.getTheme()));
            }

            // This check runs after the xmas choice, so a value beginning with "NB" shows the
            // attachment icon in both modes. For example, "NB123" gets ic_attachment, while
            // "nb123" does not, because the match is case-sensitive.
            if (StringsKt.startsWith(item.getValue(), "NB", false)) {
                ((ImageView) viewAt(R.id.cellIcon_favShipment)).setImageDrawable(VectorDrawableCompat.create(containerView.getResources(),
                        R.drawable.ic_attachment, mContext.getTheme()));
            }

            ImageView cellEdit_favShipment = (ImageView) viewAt(R.id.cellEdit_favShipment);
            Intrinsics.checkNotNullExpressionValue(cellEdit_favShipment, "cellEdit_favShipment");
            // Handlers are created anew on each bind, so a recycled cell acts on the item it now
            // shows, not the one it showed before.
            ViewExtensions.setClickListener(cellEdit_favShipment, new FavouriteAdapterViewHolderBindRecent1(this, item));

            ImageView cellDelete_favShipment = (ImageView) viewAt(R.id.cellDelete_favShipment);
            Intrinsics.checkNotNullExpressionValue(cellDelete_favShipment, "cellDelete_favShipment");
            ViewExtensions.setClickListener(cellDelete_favShipment, new FavouriteAdapterViewHolderBindRecent2(this, item));

            // The whole cell also gets its own handler for the item.
            ViewExtensions.setClickListener(containerView, new FavouriteAdapterViewHolderBindRecent3(this, item));

            TextView cellText_favShipment = (TextView) viewAt(R.id.cellText_favShipment);
            Intrinsics.checkNotNullExpressionValue(cellText_favShipment, "cellText_favShipment");
            // A null description is treated as blank. For example, a null or "   " description
            // shows the value, while "Home" shows "Home".
            cellText_favShipment.setText(!StringsKt.isBlank(item.getDescription() == null ? "" : item.getDescription()) ? item.getDescription() : item.getValue());

        }

        /**
         * Per-holder cache from view id to the view found for it, created on first use.
         */
        public HashMap viewCache;

        public View viewAt(int i) {
            if (viewCache == null)
                viewCache = new HashMap();
            View view = (View) viewCache.get(i);
            // A stored null reads the same as a missing entry, so an id with no matching view is
            // searched for again on every call.
            if (view == null) {
                View containerView = this.containerView;
                if (containerView == null)
                    return null;
                view = containerView.findViewById(i);
                viewCache.put(i, view);
            }
            return view;
        }

    }
}
