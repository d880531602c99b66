package ixlelio.breakdown.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.domain.model.Breakdown;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.NoWhenBranchMatchedException;

import app.ui.binding.PaymentBreakdownBinding;

import ixlelio.breakdown.holder.BreakdownViewHolder;

import v.w.b.n;
import v.w.b.t_2;

import w.b.h;

/**
 * Shows one price breakdown row per Breakdown item.
 */
public final class IxlelioBreakdownAdapter extends t_2 {
    public IxlelioBreakdownAdapter() {
        super(new n.d<Breakdown>() {
            @Override
            public boolean a(Breakdown oldItem, Breakdown newItem) {
                c0.t.b.n.e(oldItem, "oldItem");
                c0.t.b.n.e(newItem, "newItem");
                // Items with the same id count as the same row, even if their other fields
                // changed.
                return c0.t.b.n.a(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean b(Breakdown oldItem, Breakdown newItem) {
                c0.t.b.n.e(oldItem, "oldItem");
                c0.t.b.n.e(newItem, "newItem");
                // Compares whole items, so two items with the same id can still differ here.
                return c0.t.b.n.a(oldItem, newItem);
            }
        });
    }

    @Override
    public void i(RecyclerView.ViewHolder holder, int position) {
        BreakdownViewHolder viewHolder = (BreakdownViewHolder) holder;
        c0.t.b.n.e(viewHolder, "holder");
        Breakdown breakdown = c_3.f.get(position);
        // A null item leaves whatever text the recycled row already showed.
        if (breakdown != null) {
            c0.t.b.n.e(breakdown, "data");
            PaymentBreakdownBinding binding = viewHolder.binding;
            TextView titleTextView = binding.titleText;
            c0.t.b.n.d(titleTextView, "tvBreakdownTitle");
            titleTextView.setText(breakdown.getName());
            Float price = breakdown.getTotalPrice();
            // Two decimals, rounded up. For example, 12.341 gives "12.35" and 5 gives "5.00". The
            // separator follows the default locale, so it may be "12,35".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setRoundingMode(RoundingMode.UP);
            // A price that cannot be formatted (e.g. a missing one) is shown as "0"
            h outcome;
            try {
                outcome = new h.b<>(decimalFormat.format(price));
            } catch (Throwable throwable) {
                outcome = new h.a_2(throwable);
            }
            String output;
            if (outcome instanceof h.a_2) {
                output = "0";
            } else if (outcome instanceof h.b) {
                String it = (String) ((h.b) outcome).a;
                c0.t.b.n.d(it, "it");
                output = it;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            TextView valueTextView = binding.valueText;
            c0.t.b.n.d(valueTextView, "tvBreakdownValue");
            // The euro sign follows with no space, as in "12.35€". The fallback gives "0€", not
            // "0.00€".
            valueTextView.setText(output + "€");
        }
    }

    @Override
    public RecyclerView.ViewHolder k(ViewGroup parent, int viewType) {
        c0.t.b.n.e(parent, "parent");
        PaymentBreakdownBinding binding = PaymentBreakdownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        c0.t.b.n.d(binding, "CellPaymentBreakdownBind…      false\n            )");
        return new BreakdownViewHolder(binding);
    }
}
