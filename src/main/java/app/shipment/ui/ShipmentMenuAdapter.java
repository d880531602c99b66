/*
 * Shows a list of OptionSection entries as tappable cards built from new_card_button_option.
 * onBindViewHolder copies each entry's icon, title and click listener onto a MenuViewHolder. That
 * holder's findViewCached keeps child views by id, so rebinding a recycled card avoids repeated
 * findViewById calls. The number of cards follows the current size of options.
 */
package app.shipment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;

import app.optionsection.OptionSection;
import app.ui.helpers.UiHelpers;

import java.util.HashMap;
import java.util.List;

public final class ShipmentMenuAdapter extends RecyclerView.Adapter<ShipmentMenuAdapter.MenuViewHolder> {
    /**
     * Kept by reference from the constructor and read on each bind and count, so the adapter must
     * be notified after the list changes.
     */
    public List<OptionSection> options;

    public ShipmentMenuAdapter(List<OptionSection> shipmentMenuList) {
        // A null list is rejected, and the list is stored without being copied.
        Intrinsics.checkNotNullParameter(shipmentMenuList, "shipmentMenuList");
        this.options = shipmentMenuList;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.new_card_button_option, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "view");
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // If the list is shorter than the position RecyclerView asks for, get throws an
        // IndexOutOfBoundsException here.
        OptionSection item = this.options.get(position);
        // A null entry clears the card, so a recycled card bound to it does not keep the icon,
        // title and click action it showed before.
        if(item != null) {
            ((ImageView)holder.findViewCached(R.id.iv_card_icon)).setImageDrawable(item.icon);
            TextView text = (TextView)holder.findViewCached(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(text, "tv_title");
            text.setText(item.title);
            // The listener is set on the whole card and replaces whatever a previous bind set.
            holder.containerView.setOnClickListener(item.listener);
        } else {
            ((ImageView)holder.findViewCached(R.id.iv_card_icon)).setImageDrawable(null);
            ((TextView)holder.findViewCached(R.id.tv_title)).setText("");
            holder.containerView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public HashMap _$_findViewCache;
        public final View containerView;

        public MenuViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.containerView = containerView;
        }

        // Looks up a child view once and caches it by id
        public View findViewCached(int n) {
            // The map is created lazily, on the first lookup.
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(n));
            // An id that is not found stores null, so that lookup repeats findViewById on each
            // call.
            if (view == null) {
                View containerView = this.containerView;
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(n);
                this._$_findViewCache.put(Integer.valueOf(n), view);
            }
            return view;
        }
    }
}
