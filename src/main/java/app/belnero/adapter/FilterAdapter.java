/*
 * Shows a row of filter cells in a RecyclerView. Each cell has an on or off icon and a label,
 * chosen from the filter's type and whether it is selected. The ListAdapter diffs each submitted
 * list with DIFF_CALLBACK. onCreateViewHolder inflates the same cell layout for every holder and
 * hands it the click callback. onBindViewHolder fills the cell through bindFilter and then
 * attaches a click listener built from the holder and the item. Each holder finds its child views
 * by id once and keeps them in its own map.
 */
package app.belnero.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ViewExtensions;
import app.ui.helpers.UiHelpers;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.Filter;
import es.mellania.widget.presentation.belnero.adapter.FilterItemClick;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends ListAdapter<Filter, FilterAdapter.FilterViewHolder> {
    /**
     * The callback given to the constructor; every holder this adapter creates receives this same
     * function.
     */
    public final Function1<Filter, Unit> itemClicked;
    public static final DiffUtil.ItemCallback<Filter> DIFF_CALLBACK = new DiffUtil.ItemCallback<Filter>() {
        @Override
        public boolean areItemsTheSame(Filter oldItem, Filter newItem) {
            // Identity relies entirely on Filter's own equals, so the result depends on how Filter
            // defines equality.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Filter oldItem, Filter newItem) {
            // Only selection and type count as content. A change in any other Filter field does
            // not mark the item as changed.
            return oldItem.isSelected() == newItem.isSelected() && oldItem.getType() == newItem.getType();
        }
    };

    public FilterAdapter(Function1<? super Filter, Unit> itemClicked) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
        // The cast narrows the declared `? super Filter` function to Filter. This is sound because
        // it is only ever invoked with Filter items.
        this.itemClicked = (Function1<Filter, Unit>) itemClicked;
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Filter item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Intrinsics.checkNotNullParameter(item, "item");
        // The case is picked by the enum constant's ordinal, so reordering the constants of the
        // type enum changes which icon and label each filter gets. Example: a selected filter with
        // ordinal 2 gets ic_filter_expedition_on and the expeditions label, with the separator
        // hidden.
        switch (item.getType().ordinal()) {
            case 0:
                holder.bindFilter(item.isSelected() ? Integer.valueOf(R.drawable.ic_filter_delivered_on) : Integer.valueOf(R.drawable.ic_filter_delivered_off),
                        R.string.delivered, false);
                break;
            case 1:
                holder.bindFilter(item.isSelected() ? Integer.valueOf(R.drawable.ic_filter_received_on) : Integer.valueOf(R.drawable.ic_filter_received_off),
                        R.string.received, false);
                break;
            case 2:
                holder.bindFilter(item.isSelected() ? Integer.valueOf(R.drawable.ic_filter_expedition_on) : Integer.valueOf(R.drawable.ic_filter_expedition_off),
                        R.string.expeditions, false);
                break;
            case 3:
                holder.bindFilter(item.isSelected() ? Integer.valueOf(R.drawable.ic_filter_associated_on) : Integer.valueOf(R.drawable.ic_filter_associated_off),
                        R.string.associated, false);
                break;
            case 4:
                holder.bindFilter(item.isSelected() ? Integer.valueOf(R.drawable.ic_filter_appointment_on) : Integer.valueOf(R.drawable.ic_filter_appointment_off),
                        R.string.appointment, false);
                break;
            case 5:
                holder.bindFilter(item.isSelected() ? Integer.valueOf(R.drawable.ic_filter_ixlelio_on) : Integer.valueOf(R.drawable.ic_filter_ixlelio_off),
                        R.string.shipment_selector_ixlelio_titulo, false);
                break;
            // Ordinal 6 is the only case that passes true, so only this cell shows the vertical
            // separator.
            case 6:
                holder.bindFilter(item.isSelected() ? Integer.valueOf(R.drawable.ic_filter_not_followed_on_new) : Integer.valueOf(R.drawable.ic_filter_not_followed_off_new),
                        R.string.not_followed, true);
                break;
            // For any other ordinal, bindFilter is not called. The cell keeps whatever icon, label
            // and separator state the recycled view last had, but it still gets a click listener
            // below.
            default:
                break;
        }
        // The listener is built anew on each bind from the current item, so a recycled holder acts
        // on the item it now shows.
        ViewExtensions.setClickListener(holder.containerView, new FilterItemClick(holder, item));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every cell is inflated from cell_filter.
        View view = UiHelpers.inflateLayout(parent, "parent", R.layout.cell_filter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FilterViewHolder(view, this.itemClicked);
    }

    /**
     * This is an inner, non-static class, so each holder also holds a reference to the adapter
     * that created it.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created lazily on the first getView call and kept for the life of the holder.
         */
        public HashMap _$_findViewCache;
        public final View containerView;
        public final Function1<Filter, Unit> itemClick;

        public FilterViewHolder(View containerView, Function1<? super Filter, Unit> itemClicked) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
            this.containerView = containerView;
            this.itemClick = (Function1<Filter, Unit>) itemClicked;
        }

        /**
         * Returns the cached view for id if there is one. Otherwise it searches containerView and
         * caches the result.
         */
        public View getView(int id) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view2 = (View) this._$_findViewCache.get(Integer.valueOf(id));
            // A cached null is treated like a miss, so the lookup for a missing id runs again on
            // every call.
            if (view2 != null) {
                return view2;
            }
            View containerView = this.containerView;
            if (containerView == null) {
                return null;
            }
            View view = containerView.findViewById(id);
            // The result is stored even when it is null.
            this._$_findViewCache.put(Integer.valueOf(id), view);
            return view;
        }

        /**
         * A null iconid or name skips that part, leaving the view's previous icon or text in
         * place.
         */
        public final void bindFilter(Integer iconid, Integer name, boolean separatorVisible) {
            if (iconid != null) {
                int resId = iconid.intValue();
                // The icon view is optional: if the layout lacks iv_icon_filter, the icon step
                // does nothing.
                ImageView imageView = (ImageView) getView(R.id.iv_icon_filter);
                if (imageView != null) {
                    imageView.setImageResource(resId);
                }
            }
            if (name != null) {
                int nameId = name.intValue();
                TextView textView = (TextView) getView(R.id.tv_icon_filter);
                // Unlike the icon, the text view is not null-checked, so the layout must contain
                // tv_icon_filter whenever a name is passed.
                textView.setText(nameId);
            }
            if (separatorVisible) {
                View view_vertical_line = getView(R.id.view_vertical_line);
                // Showing the separator requires view_vertical_line to exist and throws otherwise.
                // The hide branch below tolerates its absence.
                Intrinsics.checkNotNullExpressionValue(view_vertical_line, "view_vertical_line");
                view_vertical_line.setVisibility(View.VISIBLE);
            } else {
                View view_vertical_line = getView(R.id.view_vertical_line);
                if (view_vertical_line != null) {
                    view_vertical_line.setVisibility(View.GONE);
                }
            }
        }
    }
}
