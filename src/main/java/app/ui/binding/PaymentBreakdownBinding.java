/*
 * Inflates a row with a title and a value, and returns a binding holding both TextViews and the
 * ConstraintLayout root. inflate builds the view unattached and optionally adds it to the parent.
 * It then looks up each id in turn and throws with the missing id's resource name if either lookup
 * fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;

public final class PaymentBreakdownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBreakdownTitle;

    @NonNull
    public final TextView tvBreakdownValue;

    public PaymentBreakdownBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBreakdownTitle, @NonNull TextView tvBreakdownValue) {
        this.rootView = rootView;
        this.tvBreakdownTitle = tvBreakdownTitle;
        this.tvBreakdownValue = tvBreakdownValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row, not the parent. parent is still
        // used to produce the row's layout params.
        View root = inflater.inflate(R.layout.cell_payment_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.tv_breakdown_title;
            TextView tvBreakdownTitle = root.findViewById(id);
            if (tvBreakdownTitle == null) {
                break missingId;
            }

            id = R.id.tv_breakdown_value;
            TextView tvBreakdownValue = root.findViewById(id);
            if (tvBreakdownValue == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws. When attachToParent is
            // true, the row is already a child of parent by this point.
            return new PaymentBreakdownBinding((ConstraintLayout) root, tvBreakdownTitle,
                    tvBreakdownValue);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
