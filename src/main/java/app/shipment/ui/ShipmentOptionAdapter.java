/*
 * Shows OptionSection entries as info rows built from waterfall_info_section_item, each with an
 * icon, a title and a description. Unlike the other adapters, its holder keeps no view cache, so
 * every bind looks up the three child views with findViewById. Only non-null entries are bound.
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

import java.util.List;

public final class ShipmentOptionAdapter extends RecyclerView.Adapter<ShipmentOptionAdapter.OptionViewHolder> {
    /**
     * Stored as given and read on each bind and count, so changes need an adapter notification
     * before they show.
     */
    public List<OptionSection> options;

    public ShipmentOptionAdapter(List<OptionSection> optionList) {
        Intrinsics.checkNotNullParameter(optionList, "optionList");
        this.options = optionList;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used here, because every row has the same layout.
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.waterfall_info_section_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "view");
        return new OptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OptionSection item = this.options.get(position);
        if(item != null) {
            // Lookups go through containerView, which is the same view passed to the ViewHolder
            // superclass as itemView.
            ImageView imageView = (ImageView) holder.containerView.findViewById(R.id.iv_option);
            imageView.setImageDrawable(item.icon);
            TextView title = (TextView) holder.containerView.findViewById(R.id.tv_option_title);
            Intrinsics.checkNotNullExpressionValue(title, "tv_option_title");
            title.setText(item.title);
            TextView description = (TextView) holder.containerView.findViewById(R.id.tv_option_description);
            Intrinsics.checkNotNullExpressionValue(description, "tv_option_description");
            description.setText(item.description);
        }
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final View containerView;

        public OptionViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.containerView = containerView;
        }
    }
}
