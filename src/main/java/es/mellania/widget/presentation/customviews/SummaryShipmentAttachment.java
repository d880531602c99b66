/*
 * A compound view that inflates a shipment summary layout as its child, collects that layout's
 * children into the public binding and applies the title attributes given in XML. Callers then
 * fill it through the setters: measures, weight, the edit-extras click handler and the visibility
 * of the extras and refund sections. Each setter touches only views held by the binding, so after
 * construction they can be called in any order.
 */
package es.mellania.widget.presentation.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import es.mellania.widget.R;

import java.util.Arrays;

import app.ui.binding.SummaryShipmentAttachmentBinding;
import app.navigation.views.RefundToggleListener;
import app.appointment.date.SafeClickListener;
import app.ui.visibility.ViewVisibilityUtils;

public final class SummaryShipmentAttachment extends ConstraintLayout {
    /**
     * Assigned once in the constructor; public so callers can reach views with no setter here,
     * such as tvPrice or tvIban.
     */
    public final SummaryShipmentAttachmentBinding binding;

    public SummaryShipmentAttachment(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater from = LayoutInflater.from(context);
        int layoutRes = R.layout.summary_shipment_attachment;
        // Inflating with this as parent but not attaching gives the root layout params suited to a
        // ConstraintLayout; addView then adds it.
        View decorView = from.inflate(layoutRes, this, false);
        addView(decorView);
        // Each lookup throws from requireView if the layout lacks that id, so a layout edit that
        // drops or renames a view fails at construction rather than later in a setter.
        View divider = requireView(decorView, R.id.divider);
        Group groupExtrasSection = requireView(decorView, R.id.group_extras_section);
        Group groupRefund = requireView(decorView, R.id.group_refund);
        ImageView ivEditExtras = requireView(decorView, R.id.iv_edit_extras);
        ImageView ivShipment = requireView(decorView, R.id.iv_shipment);
        // The top-level element of the layout must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) decorView;
        TextView tvEed = requireView(decorView, R.id.tv_eed);
        TextView tvIban = requireView(decorView, R.id.tv_iban);
        TextView tvIbanTitle = requireView(decorView, R.id.tv_iban_title);
        TextView tvMeasures = requireView(decorView, R.id.tv_measures);
        TextView tvMeasuresCm = requireView(decorView, R.id.tv_measures_cm);
        TextView tvPee = requireView(decorView, R.id.tv_pee);
        TextView tvPrice = requireView(decorView, R.id.tv_price);
        TextView tvPriceTitle = requireView(decorView, R.id.tv_price_title);
        TextView tvRefund = requireView(decorView, R.id.tv_refund);
        TitleForm tvTitle = requireView(decorView, R.id.tv_title);
        TextView tvTitleExtras = requireView(decorView, R.id.tv_title_extras);
        TextView tvWeight = requireView(decorView, R.id.tv_weight);
        TextView tvWeightKg = requireView(decorView, R.id.tv_weight_kg);
        TextView tvWithoutExtras = requireView(decorView, R.id.tv_without_extras);
        SummaryShipmentAttachmentBinding summaryShipmentAttachmentBinding = new SummaryShipmentAttachmentBinding(constraintLayout, divider, groupExtrasSection, groupRefund, ivEditExtras, ivShipment, constraintLayout, tvEed, tvIban, tvIbanTitle, tvMeasures, tvMeasuresCm, tvPee, tvPrice, tvPriceTitle, tvRefund, tvTitle, tvTitleExtras, tvWeight, tvWeightKg, tvWithoutExtras);
        this.binding = summaryShipmentAttachmentBinding;
        if (attributeSet != null) {
            // The title text, and whether it shows, defaulting to visible when the attribute is
            // absent. The array is recycled once it has been read.
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.SummaryShipmentAttachment, 0, 0);
            String string = attributes.getString(R.styleable.SummaryShipmentAttachment_attachmentTitle);
            boolean titleVisible = attributes.getBoolean(R.styleable.SummaryShipmentAttachment_attachmentTitleVisible, true);
            this.binding.tvTitle.setTitle(string);
            TitleForm titleForm = this.binding.tvTitle;
            ViewVisibilityUtils.show(titleForm, titleVisible);
            // The refund listener is wired only inside this branch, so a view built without XML
            // attributes has none.
            this.binding.tvRefund.setOnClickListener(new RefundToggleListener(this));
            attributes.recycle();
        }
    }

    // Looks up a required child of the inflated layout, failing with its resource name when it is absent.
    private static <T extends View> T requireView(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    public final void setMeasures(Double height, Double length, Double width) {
        TextView textView = this.binding.tvMeasuresCm;
        String str = "";
        // Any missing dimension blanks the text; otherwise the format receives height, length and
        // width in that order, e.g. 10.0, 20.0, 5.0 as its first, second and third arguments.
        if (!(height == null || length == null || width == null)) {
            String string = getContext().getString(R.string.measures_x_format);
            str = String.format(string, Arrays.copyOf(new Object[]{height, length, width}, 3));
        }
        textView.setText(str);
    }

    public final void setOnEditExtrasClickListener(SafeClickListener safeClickListener) {
        this.binding.ivEditExtras.setOnClickListener(safeClickListener);
    }

    public final void setWeight(Double weight) {
        TextView textView = this.binding.tvWeightKg;
        // No null check or rounding: String.valueOf gives Double's own text, so 2.5 shows as 2.5
        // and 3 as 3.0.
        textView.setText(String.valueOf(weight));
    }

    public final void setExtrasSectionVisible(boolean visible) {
        Group group = this.binding.groupExtrasSection;
        // 0 is View.VISIBLE and 8 is View.GONE; a Group applies the value to every view it
        // references.
        group.setVisibility(visible ? 0 : 8);
    }

    public final void setRefundVisible(boolean visible) {
        Group group = this.binding.groupRefund;
        group.setVisibility(visible ? 0 : 8);
        TextView textView = this.binding.tvRefund;
        // tvRefund is set directly as well, so it follows the flag whether or not groupRefund
        // references it.
        textView.setVisibility(visible ? 0 : 8);
    }
}
