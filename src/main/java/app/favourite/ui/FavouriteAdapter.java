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
import es.mellania.widget.presentation.favourite.FavouriteAdapter$ViewHolder$bindRecent$1;
import es.mellania.widget.presentation.favourite.FavouriteAdapter$ViewHolder$bindRecent$2;
import es.mellania.widget.presentation.favourite.FavouriteAdapter$ViewHolder$bindRecent$3;

import java.util.HashMap;

import kotlin.text.StringsKt__IndentKt;

import v.b0.a.a.f;
import v.w.b.n;
import v.w.b.t_2;

/**
 * FavouriteAdapter
 * Adapter for favourite items.
 */

public final class FavouriteAdapter extends t_2 {

    public final ClickListener clickListener;

    public final boolean xmasMode;

    /**
     * Every callback receives the item captured when its row was last bound.
     */
    public interface ClickListener {
        void onItemClick(FavouriteSharedPreferences favouriteShipment);
        void onEditClick(FavouriteSharedPreferences favouriteShipment);
        void onDeleteClick(FavouriteSharedPreferences favouriteShipment);
    }

    /**
     * xmasMode is fixed for the adapter's life; switching icons needs a new adapter.
     */
    public FavouriteAdapter(ClickListener itemClick, boolean xmasMode) {
        super(diffCallback);
        c0.t.b.n.e(itemClick, "itemClick");
        this.clickListener = itemClick;
        this.xmasMode = xmasMode;
    }

    public static final n.d<FavouriteSharedPreferences> diffCallback =
            new n.d<FavouriteSharedPreferences>() {
                @Override
                public boolean a(FavouriteSharedPreferences oldItem, FavouriteSharedPreferences newItem) {
                    c0.t.b.n.e(oldItem, "oldItem");
                    c0.t.b.n.e(newItem, "newItem");
                    return c0.t.b.n.a(oldItem, newItem);
                }

                @Override
                public boolean b(FavouriteSharedPreferences oldItem, FavouriteSharedPreferences newItem) {
                    c0.t.b.n.e(oldItem, "oldItem");
                    c0.t.b.n.e(newItem, "newItem");
                    return c0.t.b.n.a(oldItem.getId(), newItem.getId());
                }
            };

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiHelpers.inflate(parent, "parent", R.layout.cell_favourite_shipment, parent, false);
        c0.t.b.n.d(view, "view");
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        c0.t.b.n.e(holder, "holder");
        FavouriteSharedPreferences item = (FavouriteSharedPreferences) c_3.f.get(position);
        c0.t.b.n.d(item, "getItem(position)");
        final FavouriteSharedPreferences recent = item;
        holder.bindRecent(recent, xmasMode);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final View containerView;

        public final ClickListener itemClickListener;

        public ViewHolder(View containerView, ClickListener itemClickListener) {
            super(containerView);
            c0.t.b.n.e(containerView, "containerView");
            c0.t.b.n.e(itemClickListener, "itemClick");
            this.containerView = containerView;
            this.itemClickListener = itemClickListener;
        }

        /**
         * Runs on each bind, including recycled holders, so the icon, listeners and text are all
         * set here every time; a skipped step would leave the previous item's state.
         */
        public void bindRecent(FavouriteSharedPreferences item, boolean xmasMode) {
            c0.t.b.n.e(item, "item");
            // Drawables are resolved with the AddressPoi theme, not the container's own theme.
            ContextThemeWrapper mContext = new ContextThemeWrapper(containerView.getContext(), R.style.AddressPoi);
            if (xmasMode) {
                ((ImageView) viewAt(R.id.cellIcon_favShipment)).setImageDrawable(f.a(containerView.getResources(),
                        R.drawable.ic_tosend_xmas, mContext.getTheme()));
            } else {
                ((ImageView) viewAt(R.id.cellIcon_favShipment)).setImageDrawable(f.a(containerView.getResources(),
                        R.drawable.ic_tosend, mContext.getTheme()));
            }

            // Runs after the mode choice and, when it passes, replaces that icon with the
            // attachment one in both modes.
            if (StringsKt__IndentKt.K(item.getValue(), "NB", false, 2)) {
                ((ImageView) viewAt(R.id.cellIcon_favShipment)).setImageDrawable(f.a(containerView.getResources(),
                        R.drawable.ic_attachment, mContext.getTheme()));
            }

            ImageView cellEdit_favShipment = (ImageView) viewAt(R.id.cellEdit_favShipment);
            c0.t.b.n.d(cellEdit_favShipment, "cellEdit_favShipment");
            // Listeners are set again on every bind so they carry the current item.
            ViewExtensions.setOnClick(cellEdit_favShipment, new FavouriteAdapter$ViewHolder$bindRecent$1(this, item));

            ImageView cellDelete_favShipment = (ImageView) viewAt(R.id.cellDelete_favShipment);
            c0.t.b.n.d(cellDelete_favShipment, "cellDelete_favShipment");
            ViewExtensions.setOnClick(cellDelete_favShipment, new FavouriteAdapter$ViewHolder$bindRecent$2(this, item));

            ViewExtensions.setOnClick(containerView, new FavouriteAdapter$ViewHolder$bindRecent$3(this, item));

            TextView cellText_favShipment = (TextView) viewAt(R.id.cellText_favShipment);
            c0.t.b.n.d(cellText_favShipment, "cellText_favShipment");
            // Shows the description, unless r reports it true, then falls back to the raw value.
            cellText_favShipment.setText(!StringsKt__IndentKt.r(item.getDescription()) ? item.getDescription() : item.getValue());

        }

        /**
         * Per-holder lookup cache keyed by view id, created on the first viewAt call.
         */
        public HashMap viewCache;

        public View viewAt(int i) {
            if (viewCache == null)
                viewCache = new HashMap();
            // A null found for an id is stored too, yet get then returns null again, so that
            // lookup repeats on each call.
            View view = (View) viewCache.get(i);
            if (view == null) {
                View containerView = this.containerView;
                // Returns null without caching when there is no container.
                if (containerView == null)
                    return null;
                view = containerView.findViewById(i);
                viewCache.put(i, view);
            }
            return view;
        }

    }
}
