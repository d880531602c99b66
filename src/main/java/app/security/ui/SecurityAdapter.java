/*
 * Feeds a list of SecurityElement entries to a RecyclerView, one cell_basic_profile row each.
 * onCreateViewHolder inflates a row and hands the shared click listener to its SecurityViewHolder.
 * onBindViewHolder fills the row for the element at that position and attaches a
 * BindElementClickListener built from the holder and the element. The holder caches child views by
 * id, so repeated binds skip findViewById. The row count follows the current size of elements.
 */
package app.security.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.presentation.security.BindElementClickListener;
import es.mellania.widget.presentation.security.SecurityFragment;

import app.nav.ViewExtensions;
import app.ui.helpers.UiHelpers;

import java.util.HashMap;
import java.util.List;

public final class SecurityAdapter extends RecyclerView.Adapter<SecurityAdapter.SecurityViewHolder> {

    /**
     * Passed unchanged to every holder created, so all rows report clicks to the same
     * SecurityFragment listener.
     */
    public final SecurityFragment.ElementClickListener itemClick;
    /**
     * Read on every bind and count, so after it is replaced or changed the adapter must be
     * notified before RecyclerView redraws.
     */
    public List<SecurityElement> elements;

    /**
     * Both arguments must be non-null, and the list is kept by reference rather than copied.
     */
    public SecurityAdapter(List<SecurityElement> elementsList, SecurityFragment.ElementClickListener itemClick) {
        Intrinsics.checkNotNullParameter(elementsList, "elementsList");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.elements = elementsList;
        this.itemClick = itemClick;
    }

    @Override
    public SecurityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.cell_basic_profile, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "view");
        SecurityFragment.ElementClickListener elementClickListener = itemClick;
        return new SecurityViewHolder(v, elementClickListener);
    }

    @Override
    public void onBindViewHolder(SecurityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SecurityElement securityElement = elements.get(position);
        // A null element at this position throws here, before anything is bound.
        Intrinsics.checkNotNullParameter(securityElement, "item");
        // Type 1 is the login info entry
        if(securityElement.type == 1) {
            ((ImageView) holder.findViewCached(R.id.cellIcon_profile)).setImageResource(R.drawable.ic_save);
            TextView cellText_profile = (TextView) holder.findViewCached(R.id.cellText_profile);
            Intrinsics.checkNotNullExpressionValue(cellText_profile, "cellText_profile");
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            cellText_profile.setText(context.getResources().getString(R.string.seguridad_info_login));
        }
        // Elements of every type get this click binding, while only type 1 also sets the icon and
        // text above.
        ViewExtensions.setClickListener(holder.containerView, new BindElementClickListener(holder, securityElement));
    }

    @Override
    public int getItemCount() {
        return this.elements.size();
    }

    public final class SecurityViewHolder extends RecyclerView.ViewHolder {
        public final SecurityFragment.ElementClickListener itemClick;
        public HashMap _$_findViewCache;
        public final View containerView;

        public SecurityViewHolder(View containerView, SecurityFragment.ElementClickListener itemClick) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            this.containerView = containerView;
            this.itemClick = itemClick;
        }

        // Looks up a child view once and caches it by id
        public View findViewCached(int i) {
            // The map is created on the first lookup, not in the constructor.
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
            // An id that is not found stores null, so that lookup runs findViewById again on every
            // call.
            if (view == null) {
                View containerView = this.containerView;
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(i);
                this._$_findViewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }
    }
}
