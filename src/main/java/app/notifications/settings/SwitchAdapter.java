/*
 * Shows a list of GeneralItem values as switches in a RecyclerView, diffing each new list with
 * DIFF_CALLBACK. Each bound cell takes its switch state and text from the item and gets a click
 * listener built from the text, holder and item. The SwitchListener given to the adapter is handed
 * to every view holder it creates, so one listener serves all rows; GeneralSwitchListener is one
 * implementation.
 */
package app.notifications.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import es.mellania.widget.R;

import app.ui.helpers.UiHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchAdapter extends ListAdapter<GeneralItem, SwitchAdapter.SwitchViewHolder> {
    /**
     * Contents compare resource and checked, items resource alone, so the same resource with a new
     * checked value is the same item with new contents.
     */
    public static final DiffUtil.ItemCallback<GeneralItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<GeneralItem>() {
        @Override
        public boolean areContentsTheSame(GeneralItem oldItem, GeneralItem newItem) {
            GeneralItem oldItem1 = oldItem;
            GeneralItem newItem1 = newItem;
            Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
            Intrinsics.checkNotNullParameter(newItem1, "newItem");
            return oldItem1.resource == newItem1.resource && oldItem1.checked == newItem1.checked;
        }

        @Override
        public boolean areItemsTheSame(GeneralItem oldItem, GeneralItem newItem) {
            GeneralItem oldItem1 = oldItem;
            GeneralItem newItem1 = newItem;
            Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
            Intrinsics.checkNotNullParameter(newItem1, "newItem");
            return oldItem1.resource == newItem1.resource;
        }
    };
    public final SwitchListener listener;

    public SwitchAdapter(SwitchListener listener) {
        // The super call must come first, so the diff callback is registered before a null
        // listener throws.
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SwitchViewHolder holder, int position) {
        SwitchViewHolder holder1 = holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        // getItem returns the item at this position in the list most recently submitted.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        GeneralItem item1 = (GeneralItem) item;
        Intrinsics.checkNotNullParameter(item1, "item");
        View itemView = holder1.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        SwitchMaterial swPhoneNotification = itemView.findViewById(R.id.swPhoneNotification);
        Intrinsics.checkNotNullExpressionValue(swPhoneNotification, "itemView.swPhoneNotification");
        // Setting the state on every bind keeps a recycled row from showing the previous item's
        // state.
        swPhoneNotification.setChecked(item1.checked);
        View itemView2 = holder1.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        final SwitchMaterial swPhoneNotification2 = itemView2.findViewById(R.id.swPhoneNotification);
        View itemView3 = holder1.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
        // The switch text is the item's resource looked up through the cell's context, so resource
        // must be a valid string id or getString throws.
        String text = itemView3.getContext().getString(item1.resource);
        Intrinsics.checkNotNullExpressionValue(text, "itemView.context.getString(item.resource)");
        Intrinsics.checkNotNullExpressionValue(swPhoneNotification2, "this");
        swPhoneNotification2.setText(text);
        // A new click listener replaces any one set in an earlier bind, so a recycled view reports
        // for its current item.
        swPhoneNotification2.setOnClickListener(new SwitchClickListener(text, holder1, item1));
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates cell_notification_switch for each new holder; the layout must contain
        // swPhoneNotification, which onBindViewHolder looks up.
        View view = UiHelpers.inflateLayout(parent, "parent", R.layout.cell_notification_switch, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        SwitchListener switchListener = this.listener;
        return new SwitchViewHolder(view, switchListener);
    }

    public interface SwitchListener {
        void onNotificationToggled(String general, boolean enable);
    }

    public final class SwitchViewHolder extends RecyclerView.ViewHolder {
        public final View containerView;
        public final SwitchListener listener;

        /**
         * Keeps the inflated view and the adapter's listener; both must be non-null.
         */
        public SwitchViewHolder(View containerView, SwitchListener listener) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.containerView = containerView;
            this.listener = listener;
        }
    }
}
