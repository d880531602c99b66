/*
 * Keeps the parcel summary views a caller has already looked up. The constructor takes twenty-one
 * views and stores thirteen, dropping the divider, shipment image, inner root and the plain label
 * texts. getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.presentation.customviews.TitleForm;

/**
 * The views of summary_shipment_attachment: the parcel's measures and weight, its extras and the
 * cash on delivery.
 */
public final class SummaryShipmentAttachmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one call
     * shows or hides the whole extras block.
     */
    public final Group groupExtrasSection;
    /**
     * Likewise toggles every view of the cash on delivery block at once.
     */
    public final Group groupRefund;
    public final ImageView ivEditExtras;
    public final TextView tvEed;
    public final TextView tvIban;
    public final TextView tvMeasuresCm;
    public final TextView tvPee;
    public final TextView tvPrice;
    public final TextView tvRefund;
    public final TitleForm tvTitle;
    public final TextView tvWeightKg;
    public final TextView tvWithoutExtras;

    /** The views the layout holds, in its order; the ones nothing reads are not kept. */
    public SummaryShipmentAttachmentBinding(@NonNull ConstraintLayout rootView, View divider, Group groupExtrasSection,
            Group groupRefund, ImageView ivEditExtras, ImageView ivShipment, ConstraintLayout root, TextView tvEed,
            TextView tvIban, TextView tvIbanTitle, TextView tvMeasures, TextView tvMeasuresCm, TextView tvPee,
            TextView tvPrice, TextView tvPriceTitle, TextView tvRefund, TitleForm tvTitle, TextView tvTitleExtras,
            TextView tvWeight, TextView tvWeightKg, TextView tvWithoutExtras) {
        // After rootView the parameters run in alphabetical order of name. Many share the TextView
        // type, so a swapped argument compiles and shows text in the wrong place.
        this.rootView = rootView;
        this.groupExtrasSection = groupExtrasSection;
        this.groupRefund = groupRefund;
        this.ivEditExtras = ivEditExtras;
        this.tvEed = tvEed;
        this.tvIban = tvIban;
        this.tvMeasuresCm = tvMeasuresCm;
        this.tvPee = tvPee;
        this.tvPrice = tvPrice;
        this.tvRefund = tvRefund;
        this.tvTitle = tvTitle;
        this.tvWeightKg = tvWeightKg;
        this.tvWithoutExtras = tvWithoutExtras;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
