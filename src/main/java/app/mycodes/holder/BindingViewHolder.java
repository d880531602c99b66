package app.mycodes.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PaymentBreakdownBinding;

/**
 * A list row held with its binding, so that binding it reads its views without looking them up.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final PaymentBreakdownBinding binding;

    public BindingViewHolder(@NonNull PaymentBreakdownBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
