/*
 * Shows a list of customs shipments in a RecyclerView, using ListAdapter so list updates are
 * diffed. Each row shows the shipment's alias, or its code when the alias is null or empty. Each
 * row also wires three click targets (the row, an edit icon and a clear icon) to listener objects
 * that receive the holder and the shipment. The caller passes in the three callbacks and the
 * adapter keeps them; the holder reaches them through its adapter field. Rows are inflated from
 * item_customs_historical, and four child views must be present.
 */
package app.customs.historical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.domain.model.customs.ShipmentData;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalItemClick;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalEditClick;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalClearClick;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.nav.ViewExtensions;
import app.ui.binding.ItemCustomsHistoricalBinding;
import app.ui.helpers.UiHelpers;

public final class CustomsHistoricalAdapter extends ListAdapter<CustomsShipment, RecyclerView.ViewHolder> {
    /**
     * Callbacks for a row tap, clear and edit, stored after a null check; row listeners reach them
     * through the holder's adapter reference.
     */
    public final Function1<CustomsShipment, Unit> itemPressed;
    public final Function1<CustomsShipment, Unit> clearPressed;
    public final Function1<CustomsShipment, Unit> editPressed;

    /**
     * Holds one row's binding; super reads binding.root before the non-null check runs.
     */
    public final class CustomsHistoricalViewHolder extends RecyclerView.ViewHolder {
        public final ItemCustomsHistoricalBinding binding;
        /**
         * Captures the outer adapter so that row click listeners can reach the callbacks.
         */
        public final CustomsHistoricalAdapter adapter = CustomsHistoricalAdapter.this;

        public CustomsHistoricalViewHolder(ItemCustomsHistoricalBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public CustomsHistoricalAdapter(Function1<? super CustomsShipment, Unit> itemPressed, Function1<? super CustomsShipment, Unit> clearPressed, Function1<? super CustomsShipment, Unit> editPressed) {
        // Two shipments count as the same item when their shipment data share both code and alias;
        // content equality uses the shipment's own equals.
        super(new DiffUtil.ItemCallback<CustomsShipment>() {
            @Override // DiffUtil.ItemCallback
            public boolean areItemsTheSame(CustomsShipment oldItem, CustomsShipment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                ShipmentData shipmentData = oldItem.getShipmentData();
                // If either side has no shipment data they are never the same item, so DiffUtil
                // treats the change as a removal plus an insertion.
                if (shipmentData == null || newItem.getShipmentData() == null) {
                    return false;
                }
                ShipmentData oldData = oldItem.getShipmentData();
                Object code = oldData != null ? oldData.getCode() : null;
                ShipmentData newData = newItem.getShipmentData();
                // For example, the same code with a different alias counts as different items, so
                // renaming an alias replaces the row instead of updating it in place.
                if (!Intrinsics.areEqual(code, newData != null ? newData.getCode() : null)) {
                    return false;
                }
                ShipmentData oldAliasData = oldItem.getShipmentData();
                Object alias = oldAliasData != null ? oldAliasData.getAlias() : null;
                ShipmentData newAliasData = newItem.getShipmentData();
                return Intrinsics.areEqual(alias, newAliasData != null ? newAliasData.getAlias() : null);
            }

            @Override // DiffUtil.ItemCallback
            public boolean areContentsTheSame(CustomsShipment oldItem, CustomsShipment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // When this returns true, DiffUtil skips rebinding the row.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        Intrinsics.checkNotNullParameter(itemPressed, "itemPressed");
        Intrinsics.checkNotNullParameter(clearPressed, "clearPressed");
        Intrinsics.checkNotNullParameter(editPressed, "editPressed");
        // The casts only narrow the declared wildcard types and change nothing at runtime.
        this.itemPressed = (Function1<CustomsShipment, Unit>) itemPressed;
        this.clearPressed = (Function1<CustomsShipment, Unit>) clearPressed;
        this.editPressed = (Function1<CustomsShipment, Unit>) editPressed;
    }

    @Override // ListAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder below.
        CustomsHistoricalViewHolder holder = (CustomsHistoricalViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        CustomsShipment customsShipment = getItem(position);
        // A null item leaves the row unbound, keeping any text and listeners set for an earlier
        // item.
        if (customsShipment != null) {
            Intrinsics.checkNotNullParameter(customsShipment, "item");
            ShipmentData shipmentData = customsShipment.getShipmentData();
            // Without shipment data the text is left unchanged, but the click listeners below are
            // still attached.
            if (shipmentData != null) {
                TextView codeView = holder.binding.code;
                Intrinsics.checkNotNullExpressionValue(codeView, "binding.code");
                // Show the alias when there is one, otherwise the shipment code
                boolean aliasEmpty = true;
                String alias = shipmentData.getAlias();
                // An alias of "" counts as empty, so the code is shown instead.
                if (alias != null && alias.length() != 0) {
                    aliasEmpty = false;
                }
                if (aliasEmpty) {
                    codeView.setText(shipmentData.getCode());
                } else {
                    codeView.setText(shipmentData.getAlias());
                }
            }
            ConstraintLayout constraintLayout = holder.binding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            // Listeners are replaced on every bind so that each one carries the shipment now at
            // this position, not one from a recycled row.
            ViewExtensions.setClickListener(constraintLayout, new CustomsHistoricalItemClick(holder, customsShipment));
            AppCompatImageView editView = holder.binding.edit;
            Intrinsics.checkNotNullExpressionValue(editView, "binding.edit");
            ViewExtensions.setClickListener(editView, new CustomsHistoricalEditClick(holder, customsShipment));
            AppCompatImageView clearView = holder.binding.clear;
            Intrinsics.checkNotNullExpressionValue(clearView, "binding.clear");
            ViewExtensions.setClickListener(clearView, new CustomsHistoricalClearClick(holder, customsShipment));
        }
    }

    @Override // ListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView adds the view to the parent itself.
        View view = UiHelpers.inflateView(parent, R.layout.item_customs_historical, parent, false);
        // missingId tracks the view being looked up, in the order clear, code, edit, icon, so the
        // error can name the first one absent.
        int missingId = R.id.clear;
        AppCompatImageView clearView = (AppCompatImageView) view.findViewById(R.id.clear);
        if (clearView != null) {
            missingId = R.id.code;
            AppCompatTextView codeView = (AppCompatTextView) view.findViewById(R.id.code);
            if (codeView != null) {
                missingId = R.id.edit;
                AppCompatImageView editView = (AppCompatImageView) view.findViewById(R.id.edit);
                if (editView != null) {
                    missingId = R.id.icon;
                    AppCompatImageView iconView = (AppCompatImageView) view.findViewById(R.id.icon);
                    if (iconView != null) {
                        ItemCustomsHistoricalBinding binding = new ItemCustomsHistoricalBinding((ConstraintLayout) view, clearView, codeView, editView, iconView);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemCustomsHistoricalBin…      false\n            )");
                        return new CustomsHistoricalViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a required view is missing; for example, if edit is absent, the
        // message names R.id.edit.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
