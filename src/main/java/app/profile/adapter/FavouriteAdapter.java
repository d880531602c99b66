/*
 * Lists the user's saved favourites in a RecyclerView, one card per ProfileElement.Favourite. Each
 * card has a title, the saved value and an icon with its own click handler. Submitted lists are
 * diffed by DIFF_CALLBACK. onCreateViewHolder inflates a card and passes the action listener to
 * the holder. onBindViewHolder fills the card and attaches two listeners, one on the whole card
 * and one on the icon, each built from the holder and the item. The Context is used only to read
 * the fallback title string.
 */
package app.profile.adapter;

import android.content.Context;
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
import es.mellania.widget.presentation.profile.FavouriteBindProfileClick;
import es.mellania.widget.presentation.profile.FavouriteBindProfileRemove;
import es.mellania.widget.presentation.profile.ProfileFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FavouriteAdapter extends ListAdapter<ProfileElement.Favourite, FavouriteAdapter.FavouriteViewHolder> {
    /**
     * The profile screen's action listener; each holder this adapter creates gets the same
     * instance.
     */
    public final ProfileFragment.ProfileActionListener itemClick;
    public final Context context;
    /**
     * Diff rules: items are matched by id, then compared in full to decide whether a matched card
     * needs rebinding.
     */
    public static final DiffUtil.ItemCallback<ProfileElement.Favourite> DIFF_CALLBACK = new DiffUtil.ItemCallback<ProfileElement.Favourite>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(ProfileElement.Favourite oldItem, ProfileElement.Favourite newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Intrinsics.areEqual treats two null ids as equal, so favourites without an id all
            // count as the same item when lists are diffed.
            return Intrinsics.areEqual(oldItem.id, newItem.id);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(ProfileElement.Favourite oldItem, ProfileElement.Favourite newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content equality uses Favourite.equals, which compares value, description and id.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public FavouriteAdapter(ProfileFragment.ProfileActionListener itemClick, Context context) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        Intrinsics.checkNotNullParameter(context, "context");
        this.itemClick = itemClick;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ProfileElement.Favourite item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ProfileElement.Favourite elementInfo = item;
        Intrinsics.checkNotNullParameter(elementInfo, "item");
        // isBlank is true for empty or whitespace-only text. Example: a description of "  " shows
        // the perfil_favoritos_card string as the title instead.
        if (StringsKt.isBlank(elementInfo.description)) {
            TextView cellTitle_fav_profile = (TextView) holder.getView(R.id.cellTitle_fav_profile);
            Intrinsics.checkNotNullExpressionValue(cellTitle_fav_profile, "cellTitle_fav_profile");
            cellTitle_fav_profile.setText(this.context.getResources().getString(R.string.perfil_favoritos_card));
        } else {
            TextView cellTitle_fav_profile2 = (TextView) holder.getView(R.id.cellTitle_fav_profile);
            Intrinsics.checkNotNullExpressionValue(cellTitle_fav_profile2, "cellTitle_fav_profile");
            cellTitle_fav_profile2.setText(elementInfo.description);
        }
        TextView cellDescription_fav_profile = (TextView) holder.getView(R.id.cellDescription_fav_profile);
        Intrinsics.checkNotNullExpressionValue(cellDescription_fav_profile, "cellDescription_fav_profile");
        // The saved value goes into the second line of the card, not the title.
        cellDescription_fav_profile.setText(elementInfo.value);
        // The whole card gets one listener, built with the holder and the current item on every
        // bind.
        ViewExtensions.setClickListener(holder.containerView, new FavouriteBindProfileClick(holder, elementInfo));
        ImageView cellIcon_fav_profile = (ImageView) holder.getView(R.id.cellIcon_fav_profile);
        Intrinsics.checkNotNullExpressionValue(cellIcon_fav_profile, "cellIcon_fav_profile");
        // The icon gets its own listener. Android delivers a tap on a child that has a click
        // listener to that child, so tapping the icon does not fire the card's listener.
        ViewExtensions.setClickListener(cellIcon_fav_profile, new FavouriteBindProfileRemove(holder, elementInfo));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every card uses cell_favourite_profile.
        View view = UiHelpers.inflateLayout(parent, "parent", R.layout.cell_favourite_profile, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The holder stores the listener it receives, which here is the adapter's itemClick.
        return new FavouriteViewHolder(view, this.itemClick);
    }

    public final class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public HashMap _$_findViewCache;
        public final View containerView;
        public final ProfileFragment.ProfileActionListener itemClick;

        public FavouriteViewHolder(View containerView, ProfileFragment.ProfileActionListener itemClick) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            Intrinsics.checkNotNullParameter(itemClick, "itemClick");
            this.containerView = containerView;
            this.itemClick = itemClick;
        }

        /**
         * Looks a child view up once by id and then reuses it from the map. A null result is
         * stored but treated as a miss, so a missing id is searched again on each call.
         */
        public View getView(int id) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view2 = (View) this._$_findViewCache.get(Integer.valueOf(id));
            if (view2 != null) {
                return view2;
            }
            View containerView = this.containerView;
            if (containerView == null) {
                return null;
            }
            View view = containerView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
            return view;
        }
    }
}
