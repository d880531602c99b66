/*
 * Holds one inflated breakdown row and keeps its binding public, so the adapter can fill the title
 * and value views when it binds an item.
 */
package ixlelio.breakdown.holder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PaymentBreakdownBinding;

public final class BreakdownViewHolder extends RecyclerView.ViewHolder {
    public final PaymentBreakdownBinding binding;

    public BreakdownViewHolder(PaymentBreakdownBinding _binding) {
        super(_binding.getRoot());
        Intrinsics.checkNotNullParameter(_binding, "binding");
        this.binding = _binding;
    }
}
