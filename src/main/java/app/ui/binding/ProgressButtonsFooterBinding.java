package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.ShipmentToolbar;

/**
 * Binding with continueButton and saveButton beside a progress toolbar.
 */
public final class ProgressButtonsFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ShipmentToolbar toolbar;

    /**
     * continueButton and saveButton share a type and are separated by three FrameLayouts, so
     * swapped arguments compile without error. The FrameLayouts and TextView are not stored.
     */
    public ProgressButtonsFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton continueButton, @NonNull FrameLayout frameLayout1,
            @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
            @NonNull MaterialButton saveButton,
            @NonNull ShipmentToolbar toolbar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressButtonsFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shipment_user_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The user form of a shipment step: the three form containers (personal, address, contact),
     * the footer's buttons and the step's toolbar.
     */
    @NonNull
    public static ProgressButtonsFooterBinding bind(@NonNull View rootView) {
        return new ProgressButtonsFooterBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.continue_button), rootView.findViewById(R.id.receiver_contact_data),
                rootView.findViewById(R.id.receiver_direction_data), rootView.findViewById(R.id.receiver_personal_data),
                rootView.findViewById(R.id.save_button),
                rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.tv_mandatory_fields));
    }

}
