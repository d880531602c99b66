package app.history.ui.breakdown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.BreakdownSimple;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import app.appointment.date.PriceFormatter;
import app.ui.binding.PaymentBreakdownBinding;
import ixlelio.breakdown.holder.BreakdownViewHolder;
import app.ui.helpers.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for payment breakdown lines, where the id identifies a line and equals compares its
 * content.
 */
final public class BreakdownAdapter extends ListAdapter<BreakdownSimple, BreakdownViewHolder> {

    public BreakdownAdapter() {
        super(new DiffUtil.ItemCallback<BreakdownSimple>() {
            @Override
            public boolean areItemsTheSame(@NonNull BreakdownSimple oldItem, @NonNull BreakdownSimple newItem) {
                // Lines with equal ids are treated as the same line even if name or price change.
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull BreakdownSimple oldItem, @NonNull BreakdownSimple newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public void onBindViewHolder(BreakdownViewHolder holder, int position) {
        BreakdownSimple data = super.getItem(position);
        if (data != null) {
            PaymentBreakdownBinding binding = holder.binding;
            // Prices are truncated to two decimals, not rounded
            DecimalFormat format = new DecimalFormat("0.00");
            // DOWN truncates toward zero, so 12.349 becomes "12.34" and -1.239 becomes "-1.23".
            // The decimal separator follows the default locale.
            format.setRoundingMode(RoundingMode.DOWN);
            String price = format.format(data.getTotalPrice());
            TextView textView = binding.tvBreakdownTitle;
            textView.setText(data.getName());
            TextView valueView = binding.tvBreakdownValue;
            Context it = holder.binding.getRoot().getContext();
            String format1 = it.getString(R.string.cost_eur);
            // The formatted price is the single argument of the cost_eur format string.
            UiHelpers.formatIntoTextView(new Object[]{PriceFormatter.INSTANCE.formatPrice(price)}, 1, format1, "java.lang.String.format(this, *args)", valueView);
        }
    }

    @Override
    public BreakdownViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PaymentBreakdownBinding binding = PaymentBreakdownBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BreakdownViewHolder(binding);
    }
}
