/*
 * Binds LocationCityItem entries into RecyclerView rows that show a city name. Selected entries
 * get a bold typeface, a themed color and a visible right icon. ListAdapter compares old and new
 * lists with the callbacks below. Each row inflates one cell, and binding goes through
 * CityListViewHolder.setValue. Every bind attaches a CityListClickListener, which reports the
 * bound item and the clicked view to the constructor's callback.
 */
package app.shipment.form.locality;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.LocationCityItem;

import app.main.core.ui.binding.CellDropLocalityBinding;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public final class CityListAdapter extends ListAdapter<LocationCityItem, CityListAdapter.CityListViewHolder> {

    /**
     * Tap callback; CityListClickListener fetches it via the holder's owning adapter on each
     * click.
     */
    public final Function2<LocationCityItem, View, Unit> itemViewClicked;

    public CityListAdapter(Function2<? super LocationCityItem, ? super View, Unit> itemViewClicked) {
        super(new DiffUtil.ItemCallback<LocationCityItem>() {
            @Override
            public boolean areItemsTheSame(LocationCityItem oldItem, LocationCityItem newItem) {
                // Identity is the LocationCity value; Intrinsics.areEqual compares with equals and
                // returns true when both sides are null.
                return Intrinsics.areEqual(oldItem.getLocationCity(), newItem.getLocationCity());
            }

            @Override
            public boolean areContentsTheSame(LocationCityItem oldItem, LocationCityItem newItem) {
                // Runs for pairs already judged the same entry. A difference seen by equals, such
                // as a selection change, causes a rebind of that row instead of a remove and
                // insert.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        // The unchecked cast drops the wildcard bounds, so the callback can be invoked with a
        // LocationCityItem and a View.
        this.itemViewClicked = (Function2<LocationCityItem, View, Unit>) itemViewClicked;
    }

    @Override
    public void onBindViewHolder(CityListViewHolder holder, int position) {
        LocationCityItem item = getItem(position);
        // A null item means no bind, and the recycled row keeps its previous content.
        if (item != null) {
            holder.setValue(item);
        }
    }

    @Override
    public CityListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches rows itself, so attachToParent is false. Passing the parent still
        // gives the cell matching layout params.
        CellDropLocalityBinding binding = CellDropLocalityBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new CityListViewHolder(binding);
    }

    public final class CityListViewHolder extends RecyclerView.ViewHolder {

        public final CellDropLocalityBinding binding;

        private final int defaultIconVisibility;
        private final Typeface defaultTypeface;
        private final ColorStateList defaultTextColors;

        public CityListViewHolder(CellDropLocalityBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The icon visibility, typeface and text colors are captured once from the untouched
            // layout. The unselected branch restores them after a holder that showed a selected
            // city is reused.
            this.defaultIconVisibility = binding.rightIconCellLocality.getVisibility();
            this.defaultTypeface = binding.textCellLocality.getTypeface();
            this.defaultTextColors = binding.textCellLocality.getTextColors();
        }

        // Adapter that owns this holder, used by the click listener
        CityListAdapter getCityListAdapter() {
            return CityListAdapter.this;
        }

        public void setValue(LocationCityItem value) {
            // Show cell body
            TextView textViewItem = binding.textCellLocality;
            textViewItem.setText(value.getLocationCity().getCityName());

            // Check if current item is selected, and change the cell values
            if (value.getSelected()) {
                ImageView iconImage = binding.rightIconCellLocality;
                iconImage.setVisibility(View.VISIBLE);
                TextView textView = binding.textCellLocality;
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // The color comes from the text view's context, so its theme decides the final
                // color.
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.color_on_background));
            } else {
                // These resets keep a recycled holder from carrying over the bold text, color and
                // icon of an earlier selected item.
                binding.rightIconCellLocality.setVisibility(defaultIconVisibility);
                TextView textView = binding.textCellLocality;
                textView.setTypeface(defaultTypeface);
                textView.setTextColor(defaultTextColors);
            }

            // Listen view events
            binding.root.setOnClickListener(new CityListClickListener(this, value));
        }
    }
}
