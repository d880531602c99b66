package app.customs.historical;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c0.n;
import c0.t.a.l;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.customs.CustomsShipment;
import es.mellania.widget.domain.model.customs.ShipmentData;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalAdapter$CustomHistoricalVH$bind$2;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalAdapter$CustomHistoricalVH$bind$3;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalAdapter$CustomHistoricalVH$bind$4;

import v.w.b.t_2;

import app.nav.ViewExtensions;
import app.databinding.ItemCustomsHistoricalBinding;
import app.ui.helpers.UiHelpers;

/**
 * Lists past customs shipments. Each row reports a tap, an edit or a clear back through the three
 * callbacks given at construction.
 */
public final class CustomsHistoricalAdapter extends t_2<CustomsShipment, RecyclerView.ViewHolder> {
    public final l<CustomsShipment, n> itemPressed;
    public final l<CustomsShipment, n> clearPressed;
    public final l<CustomsShipment, n> editPressed;

    public final class CustomsHistoricalViewHolder extends RecyclerView.ViewHolder {
        public final ItemCustomsHistoricalBinding binding;

        public CustomsHistoricalViewHolder(ItemCustomsHistoricalBinding binding) {
            super(binding.root);
            c0.t.b.n.e(binding, "binding");
            this.binding = binding;
        }
    }

    public CustomsHistoricalAdapter(l<? super CustomsShipment, n> itemPressed, l<? super CustomsShipment, n> clearPressed, l<? super CustomsShipment, n> editPressed) {
        super(new v.w.b.n.d<CustomsShipment>() {
            @Override // v.w.b.n.d
            public boolean a(CustomsShipment oldItem, CustomsShipment newItem) {
                c0.t.b.n.e(oldItem, "oldItem");
                c0.t.b.n.e(newItem, "newItem");
                ShipmentData shipmentData = oldItem.getShipmentData();
                if (shipmentData == null || newItem.getShipmentData() == null) {
                    return false;
                }
                ShipmentData oldData = oldItem.getShipmentData();
                Object code = oldData != null ? oldData.getCode() : null;
                ShipmentData newData = newItem.getShipmentData();
                if (!c0.t.b.n.a(code, newData != null ? newData.getCode() : null)) {
                    return false;
                }
                ShipmentData oldAliasData = oldItem.getShipmentData();
                Object alias = oldAliasData != null ? oldAliasData.getAlias() : null;
                ShipmentData newAliasData = newItem.getShipmentData();
                return c0.t.b.n.a(alias, newAliasData != null ? newAliasData.getAlias() : null);
            }

            @Override // v.w.b.n.d
            public boolean b(CustomsShipment oldItem, CustomsShipment newItem) {
                c0.t.b.n.e(oldItem, "oldItem");
                c0.t.b.n.e(newItem, "newItem");
                return c0.t.b.n.a(oldItem, newItem);
            }
        });
        c0.t.b.n.e(itemPressed, "itemPressed");
        c0.t.b.n.e(clearPressed, "clearPressed");
        c0.t.b.n.e(editPressed, "editPressed");
        this.itemPressed = (l<CustomsShipment, n>) itemPressed;
        this.clearPressed = (l<CustomsShipment, n>) clearPressed;
        this.editPressed = (l<CustomsShipment, n>) editPressed;
    }

    @Override // v.w.b.t_2
    public void i(RecyclerView.ViewHolder viewHolder, int position) {
        CustomsHistoricalViewHolder holder = (CustomsHistoricalViewHolder) viewHolder;
        c0.t.b.n.e(holder, "holder");
        CustomsShipment customsShipment = (CustomsShipment) c_3.f.get(position);
        if (customsShipment != null) {
            c0.t.b.n.e(customsShipment, "item");
            ShipmentData shipmentData = customsShipment.getShipmentData();
            if (shipmentData != null) {
                TextView codeView = holder.binding.code;
                c0.t.b.n.d(codeView, "binding.code");
                // Show the alias when there is one, otherwise the shipment code
                boolean aliasEmpty = true;
                String alias = shipmentData.getAlias();
                // An empty alias counts as none. For example, alias "" with code "X1" shows "X1".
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
            c0.t.b.n.d(constraintLayout, "binding.root");
            ViewExtensions.setOnClick(constraintLayout, new CustomsHistoricalAdapter$CustomHistoricalVH$bind$2(holder, customsShipment));
            AppCompatImageView editView = holder.binding.edit;
            c0.t.b.n.d(editView, "binding.edit");
            ViewExtensions.setOnClick(editView, new CustomsHistoricalAdapter$CustomHistoricalVH$bind$3(holder, customsShipment));
            AppCompatImageView clearView = holder.binding.clear;
            c0.t.b.n.d(clearView, "binding.clear");
            ViewExtensions.setOnClick(clearView, new CustomsHistoricalAdapter$CustomHistoricalVH$bind$4(holder, customsShipment));
        }
    }

    @Override // v.w.b.t_2
    public RecyclerView.ViewHolder k(ViewGroup parent, int viewType) {
        c0.t.b.n.e(parent, "parent");
        View view = UiHelpers.inflate(parent, R.layout.item_customs_historical, parent, false);
        int missingId = R.id.clear;
        AppCompatImageView clearView = (AppCompatImageView) view.findViewById(R.id.clear);
        if (clearView != null) {
            missingId = R.id.code;
            AppCompatTextView codeView = (AppCompatTextView) view.findViewById(R.id.code);
            if (codeView != null) {
                missingId = R.id.edit;
                AppCompatImageView editView = (AppCompatImageView) view.findViewById(R.id.edit);
                if (editView != null) {
                    // The icon id comes from a different R class than the other three ids, so the
                    // row layout must use that same id.
                    missingId = com.karumi.dexter.R.id.icon;
                    AppCompatImageView iconView = (AppCompatImageView) view.findViewById(com.karumi.dexter.R.id.icon);
                    if (iconView != null) {
                        ItemCustomsHistoricalBinding binding = new ItemCustomsHistoricalBinding((ConstraintLayout) view, clearView, codeView, editView, iconView);
                        c0.t.b.n.d(binding, "ItemCustomsHistoricalBin…      false\n            )");
                        return new CustomsHistoricalViewHolder(binding);
                    }
                }
            }
        }
        // A row lacking any of the four views fails here at creation rather than later during
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
