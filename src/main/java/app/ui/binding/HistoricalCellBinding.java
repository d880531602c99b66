/*
 * Inflates the cell_historical layout and binds its seven child views into final fields, failing
 * at once if any expected id is absent. inflate looks up each id in a fixed order inside a labeled
 * block and breaks out on the first null; the block's end then reports which id was missing. On
 * success, the root is cast to ConstraintLayout and handed to the constructor, and root and
 * rootView then refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;

public final class HistoricalCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The cell itself, as its holder is built with it. */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageButton rightIcon;

    @NonNull
    public final TextView subtitle1;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvShipmentLocation;

    public HistoricalCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
            @NonNull TextView info, @NonNull ImageView leftIcon, @NonNull ImageButton rightIcon,
            @NonNull TextView subtitle1, @NonNull TextView title,
            @NonNull TextView tvShipmentLocation) {
        this.rootView = rootView;
        // Both fields point at the single view passed as rootView; no second layout is held.
        this.root = rootView;
        this.date = date;
        this.info = info;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitle1 = subtitle1;
        this.title = title;
        this.tvShipmentLocation = tvShipmentLocation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoricalCellBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while still using parent for layout params. Adding the view afterwards means the
        // returned view is the cell itself whether or not it was attached.
        View root = inflater.inflate(R.layout.cell_historical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This is set before every lookup, so after a break it names exactly the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.date;
            TextView date = root.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = com.karumi.dexter.R.id.info;
            TextView info = root.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = root.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }

            id = com.karumi.dexter.R.id.right_icon;
            ImageButton rightIcon = root.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.subtitle1;
            TextView subtitle1 = root.findViewById(id);
            if (subtitle1 == null) {
                break missingId;
            }

            id = com.karumi.dexter.R.id.title;
            TextView title = root.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvShipmentLocation;
            TextView tvShipmentLocation = root.findViewById(id);
            if (tvShipmentLocation == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, after all seven lookups have succeeded.
            return new HistoricalCellBinding((ConstraintLayout) root, date, info, leftIcon,
                    rightIcon, subtitle1, title, tvShipmentLocation);
        }
        // Reached only through a break. getResourceName turns the id into a package:id/name
        // string; for example, a missing subtitle1 gives a message ending in id/subtitle1.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
