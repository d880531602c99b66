/*
 * Shows a list of SuggestionAddress items in a RecyclerView, each as a recents-style cell with a
 * themed point-of-interest icon and the address text. onCreateViewHolder inflates the cell and
 * hands each holder the adapter's click listener. onBindViewHolder fills one position's views,
 * finding them through the holder's per-id view cache, and attaches a BindSuggestionClickAction
 * built from the holder and the item.
 */
package app.search;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import es.mellania.widget.R;
import es.mellania.widget.domain.SuggestionAddress;
import es.mellania.widget.presentation.search.BindSuggestionClickAction;

import java.util.HashMap;
import java.util.List;

import app.nav.ViewExtensions;
import app.ui.helpers.UiHelpers;


public final class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ViewHolder> {

    public final OnItemClickListener itemClickListener;

    /**
     * Public and mutable; getItemCount reads its size on every call, so the count reflects
     * whatever list is currently assigned.
     */
    public List<SuggestionAddress> suggestions;

    public interface OnItemClickListener {
        void onItemClick(SuggestionAddress suggestionAddress);
    }

    public SuggestionsAdapter(List<SuggestionAddress> list, OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(list, "suggestionsList");
        Intrinsics.checkNotNullParameter(onItemClickListener, "itemClick");
        this.itemClickListener = onItemClickListener;
        this.suggestions = list;
    }

    @Override
    public int getItemCount() {
        return this.suggestions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        SuggestionAddress suggestionAddress = this.suggestions.get(i);
        Intrinsics.checkNotNullParameter(suggestionAddress, "item");
        ImageView imageView = (ImageView) viewHolder2.findCachedView(R.id.cellDelete_recents);
        Intrinsics.checkNotNullExpressionValue(imageView, "cellDelete_recents");
        // Visibility 4 is View.INVISIBLE: the delete icon is hidden but still takes its space in
        // the row.
        imageView.setVisibility(4);
        // Wrapping the context in the AddressPoi style lets the vector icon resolve its theme
        // attributes against that style instead of the host theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(viewHolder2.containerView.getContext(), R.style.AddressPoi);
        ((ImageView) viewHolder2.findCachedView(R.id.cellIcon_recents)).setImageDrawable(VectorDrawableCompat.create(viewHolder2.containerView.getResources(), R.drawable.ic_poi, contextThemeWrapper.getTheme()));
        // The listener is attached again on every bind, so a recycled holder acts on the item it
        // now shows, not on an earlier one.
        ViewExtensions.setClickListener(viewHolder2.containerView, new BindSuggestionClickAction(viewHolder2, suggestionAddress));
        TextView textView = (TextView) viewHolder2.findCachedView(R.id.cellText_recents);
        Intrinsics.checkNotNullExpressionValue(textView, "cellText_recents");
        textView.setText(suggestionAddress.getText());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = UiHelpers.inflateCachedView(viewGroup, "parent", R.layout.cell_search_recents, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view, this.itemClickListener);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final View containerView;
        public HashMap viewCache;

        public final OnItemClickListener itemClick;

        public ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "containerView");
            Intrinsics.checkNotNullParameter(onItemClickListener, "itemClick");
            this.itemClick = onItemClickListener;
            this.containerView = view;
        }

        /**
         * Looks a view up by id once and serves later calls from viewCache. A null result is
         * stored too but reads back as null, so a missing id is searched again on each call.
         */
        public View findCachedView(int i) {
            // Created on the first lookup, so a holder that never looks up a view allocates no
            // map.
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            if (view != null) {
                return view;
            }
            View containerView = this.containerView;
            if (containerView == null) {
                return null;
            }
            View findViewById = containerView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
    }
}
