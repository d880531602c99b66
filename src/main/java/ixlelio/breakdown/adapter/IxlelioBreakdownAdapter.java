/*
 * Shows a list of Breakdown items in a RecyclerView, one row per item with its name and its total
 * price as a euro amount. Rows are matched by id to decide whether two entries are the same item,
 * and compared by full equality to decide whether a row must be bound again. onCreateViewHolder
 * inflates a PaymentBreakdownBinding row and wraps it in a BreakdownViewHolder, and
 * onBindViewHolder reads that binding back to fill both text views.
 */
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

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import arrow.core.Try;

public final class IxlelioBreakdownAdapter extends ListAdapter<Breakdown, RecyclerView.ViewHolder> {
    public IxlelioBreakdownAdapter() {
        super(new DiffUtil.ItemCallback<Breakdown>() {
            @Override
            public boolean areItemsTheSame(Breakdown oldItem, Breakdown newItem) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Two items count as the same row when their ids are equal, two null ids included,
                // because areEqual treats two nulls as equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(Breakdown oldItem, Breakdown newItem) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Relies on Breakdown's equals, so a difference in any compared field makes
                // DiffUtil bind the row again.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only BreakdownViewHolder instances.
        BreakdownViewHolder viewHolder = (BreakdownViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Breakdown breakdown = getItem(position);
        if (breakdown != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(breakdown, "data");
            PaymentBreakdownBinding binding = viewHolder.binding;
            TextView titleTextView = binding.tvBreakdownTitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleTextView, "tvBreakdownTitle");
            titleTextView.setText(breakdown.getName());
            Float price = breakdown.getTotalPrice();
            // The pattern gives exactly two decimals, and rounding UP goes away from zero, so a
            // price of 12.341 becomes "12.35"; the decimal separator follows the default locale.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            decimalFormat.setRoundingMode(RoundingMode.UP);
            // A price that cannot be formatted (e.g. a missing one) is shown as "0"
            Try outcome;
            try {
                // Going through Float.toString keeps the short decimal text, so 12.341f is rounded
                // as 12.341 and not as its longer binary value; a null price throws here and lands
                // in the catch.
                outcome = new Try.Success<>(decimalFormat.format(new java.math.BigDecimal(price.toString())));
            } catch (Throwable throwable) {
                outcome = new Try.Failure(throwable);
            }
            String output;
            if (outcome instanceof Try.Failure) {
                output = "0";
            } else if (outcome instanceof Try.Success) {
                String it = (String) ((Try.Success) outcome).getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                output = it;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            TextView valueTextView = binding.tvBreakdownValue;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueTextView, "tvBreakdownValue");
            // The symbol follows the number with no space, for example "12.35€", or "0€" when
            // formatting failed.
            valueTextView.setText(output + "€");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view to its parent itself.
        PaymentBreakdownBinding binding = PaymentBreakdownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "CellPaymentBreakdownBind…      false\n            )");
        return new BreakdownViewHolder(binding);
    }
}
