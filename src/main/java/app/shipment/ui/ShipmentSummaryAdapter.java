/*
 * Lists shipment summary data as key/value pairs, using an inline row for most pairs and a
 * full-width row for the description. getItemViewType resolves the description label from context
 * and returns 1 for the pair whose key matches it, or 0 otherwise. onCreateViewHolder turns that
 * type into an InlineDataViewHolder or a FullDataViewHolder, and onBindViewHolder dispatches on
 * the holder's class to fill the key and value. Inline rows color the value with color_open when
 * it equals the paid-state string, and otherwise restore the colors the row was inflated with.
 */
package app.shipment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class ShipmentSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored without copying; a position indexes into it for both the view type and the binding,
     * so both must see the same list.
     */
    public final List<Pair<String, String>> summaryData;
    /**
     * Always 1: getItemViewType returns it and onCreateViewHolder tests for it, while 0 stands for
     * the inline row.
     */
    public final int viewTypeSecondary;
    /**
     * Used only to look up the description label when choosing a view type.
     */
    public Context context;

    public ShipmentSummaryAdapter(List<Pair<String, String>> summaryShipmentDataList, Context context) {
        Intrinsics.checkNotNullParameter(summaryShipmentDataList, "summaryShipmentDataList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.summaryData = summaryShipmentDataList;
        this.context = context;
        this.viewTypeSecondary = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 and any unknown type both inflate the inline layout, so an unexpected type still
        // gets a working row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipment_data_inline, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ta_inline, parent, false)");
            return new ShipmentSummaryAdapter.InlineDataViewHolder(view);
        } else if (viewType == this.viewTypeSecondary) {
            // Type 1 uses the separate shipment_data_infall layout, which has its own key and
            // value ids.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipment_data_infall, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ta_infall, parent, false)");
            return new ShipmentSummaryAdapter.FullDataViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipment_data_inline, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ta_inline, parent, false)");
            return new ShipmentSummaryAdapter.InlineDataViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding is chosen by holder class, not by viewType, so it relies on onCreateViewHolder
        // pairing types and classes as above.
        if (holder instanceof InlineDataViewHolder) {
            ShipmentSummaryAdapter.InlineDataViewHolder inlineDataHolder = (ShipmentSummaryAdapter.InlineDataViewHolder)holder;
            Pair<String, String> item = this.summaryData.get(position);
            // A null pair throws here.
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView)inlineDataHolder.findViewCached(R.id.tv_key_data_inline);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_key_data_inline");
            textView.setText(item.getFirst());
            textView = (TextView)inlineDataHolder.findViewCached(R.id.tv_value_data_inline);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_value_data_inline");
            textView.setText((CharSequence)item.getSecond());
            // The paid-state label is fetched from resources on each bind and compared with the
            // value using a null-safe equals.
            String pendingPayment = inlineDataHolder.containerView.getContext().getString(R.string.customs_shipment_paid_state);
            if (Intrinsics.areEqual(item.getSecond(), pendingPayment)) {
                TextView valueText = (TextView)inlineDataHolder.findViewCached(R.id.tv_value_data_inline);
                valueText.setTextColor(ContextCompat.getColor(inlineDataHolder.containerView.getContext(), R.color.color_open));
            } else {
                TextView valueText = (TextView)inlineDataHolder.findViewCached(R.id.tv_value_data_inline);
                // Restoring the default is needed because a recycled row that last showed the
                // paid-state value would otherwise keep color_open.
                valueText.setTextColor(inlineDataHolder.defaultValueColors);
            }
        } else if (holder instanceof FullDataViewHolder) {
            // Full rows get no color handling, so their value keeps the layout's text color.
            FullDataViewHolder fullDataHolder = (FullDataViewHolder)holder;
            Pair<String, String> item = this.summaryData.get(position);
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView)fullDataHolder.findViewCached(R.id.tv_key_data_infall);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_key_data_infall");
            textView.setText(item.getFirst());
            textView = (TextView)fullDataHolder.findViewCached(R.id.tv_value_data_infall);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_value_data_infall");
            textView.setText((CharSequence)item.getSecond());
        }

    }

    @Override
    public int getItemCount() {
        return this.summaryData.size();
    }

    // The description entry uses the full-width layout, every other entry the inline one
    @Override
    public int getItemViewType(int position) {
        // For example, if this key has the same text as the resolved description label, the pair
        // returns 1 and gets a full row. Any other key, null included, returns 0.
        String keyData = this.summaryData.get(position).getFirst();
        String descriptionText = this.context.getString(R.string.shipment_data_description);
        return !Intrinsics.areEqual(keyData, descriptionText) ? 0 : this.viewTypeSecondary;
    }

    public final class FullDataViewHolder extends RecyclerView.ViewHolder {
        public HashMap _$_findViewCache;
        public final View containerView;

        public FullDataViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.containerView = containerView;
        }

        // Looks up a child view once and caches it by id
        public View findViewCached(int n) {
            // The map is created lazily on the first lookup; an id with no view stores null and is
            // looked up again on each call.
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(n));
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

    public final class InlineDataViewHolder extends RecyclerView.ViewHolder {
        public HashMap _$_findViewCache;
        public final View containerView;
        /**
         * Captured once in the constructor, before any bind can recolor the value, so it holds the
         * layout's own colors.
         */
        private final ColorStateList defaultValueColors;

        public InlineDataViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.containerView = containerView;
            TextView valueView = (TextView)containerView.findViewById(R.id.tv_value_data_inline);
            this.defaultValueColors = valueView.getTextColors();
        }

        // Looks up a child view once and caches it by id
        public View findViewCached(int n) {
            // This is the same lazy cache as in FullDataViewHolder.
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(n));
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
