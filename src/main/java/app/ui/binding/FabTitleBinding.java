/*
 * Inflates a banner layout and binds its floating action button and three of its text views under
 * a ConstraintLayout root. inflate creates the view tree, attaches it if asked, and looks each
 * child up by ID without any null check.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import es.mellania.widget.R;

public final class FabTitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    /**
     * The container, both images and the fourth text are received but not stored.
     */
    public FabTitleBinding(ConstraintLayout root, ConstraintLayout container, FloatingActionButton fab, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        this.root = root;
        this.fab = fab;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    public static FabTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root itself rather than the
        // parent, which keeps the ConstraintLayout cast valid; attaching is done just below
        // instead.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.banner_appointment_pager, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // A child whose ID is not found becomes a null field here instead of causing an exception.
        return new FabTitleBinding(root, root.findViewById(R.id.card_container), root.findViewById(R.id.fabBannerAppointmentPagerMap),
                root.findViewById(R.id.iv_banner_appointment_calendar), root.findViewById(R.id.iv_banner_appointment_place),
                root.findViewById(R.id.tv_banner_appointment_pager_date_day_month), root.findViewById(R.id.tv_banner_appointment_pager_date_hour),
                root.findViewById(R.id.tv_banner_appointment_pager_place_description), root.findViewById(R.id.tv_banner_appointment_title));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
