/*
 * Finds the views of the measurements step once, at construction, under a given root. The exact
 * and approximate measurement panels get their own holder classes that search only inside their
 * containers, so each panel's ids resolve within that panel. inflate builds the layout without a
 * parent and hands it to the constructor, leaving attachment to the caller.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.CustomTab
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.customviews.TitleForm

/** The views of the simple shipment's measurements step (frag_simple_shpt_measurements). */
class FragSimpleShptMeasurementsBinding(val root: View) {
    /**
     * Each lookup runs at construction in declaration order, and every field has a non-null type,
     * so a missing id fails right here.
     */
    val scrollview: ScrollView = root.findViewById(R.id.scrollview)
    val clScrollViewMeasurements: ConstraintLayout = root.findViewById(R.id.cl_scroll_view_measurements)
    val toolbarMeasurements: ShipmentToolbar = root.findViewById(R.id.toolbar_measurements)
    /**
     * toolbarProgress is the same object as toolbarMeasurements under a second name, so changes
     * made through either reach the one toolbar.
     */
    val toolbarProgress: ShipmentToolbar = toolbarMeasurements
    val viewTopTab: View = root.findViewById(R.id.view_top_tab)
    val customTabZalviVia: CustomTab = root.findViewById(R.id.custom_tab_zalvivia)
    /**
     * The panels' views are found here too, by the holders' own constructors, so both panel
     * containers must exist in the layout.
     */
    val vExactsMeasurements = ExactMeasurementsBinding(root.findViewById(R.id.v_exacts_measurements))
    val vApproxMeasurements = ApproxMeasurementsBinding(root.findViewById(R.id.v_approx_measurements))
    val tfPackagingData: TitleForm = root.findViewById(R.id.tf_packaging_data)
    val btnProcessOffice: Button = root.findViewById(R.id.btn_process_office)
    val tvProcessOfficeDescription: TextView = root.findViewById(R.id.tv_process_office_description)
    val btnContinue: Button = root.findViewById(R.id.btn_continue)
    val btnSaveChanges: Button = root.findViewById(R.id.btn_save_changes)

    companion object {
        // @JvmStatic lets Java callers call inflate on the class directly; with a null parent, the
        // root's XML layout parameters are not applied.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragSimpleShptMeasurementsBinding(inflater.inflate(R.layout.frag_simple_shpt_measurements, null, false))
    }
}

/** The exact measurements: the parcel's sides and weight, and its volumetric weight. */
class ExactMeasurementsBinding(val root: View) {
    /**
     * These lookups search only the exact panel's container, which is passed in as root.
     */
    val etHeight: EditText = root.findViewById(R.id.et_height)
    val etLength: EditText = root.findViewById(R.id.et_length)
    val etWidth: EditText = root.findViewById(R.id.et_width)
    val etWeight: EditText = root.findViewById(R.id.et_weight)
    val btnVolumetricWeight: Button = root.findViewById(R.id.btn_volumetric_weight)
    val tvVolumetricWeight: TextView = root.findViewById(R.id.tv_volumetric_weight)
    val tvVolumetricWeightValue: TextView = root.findViewById(R.id.tv_volumetric_weight_value)
    val tvKg: TextView = root.findViewById(R.id.tv_kg)
    val tvVolumetricWeightDescription: TextView = root.findViewById(R.id.tv_volumetric_weight_description)
    val tvVolumetricWeightCalculated: TextView = root.findViewById(R.id.tv_volumetric_weight_calculated)
}

/** The approximate sizes: a seek bar over four sizes with their animation and texts. */
class ApproxMeasurementsBinding(val root: View) {
    /**
     * Searched only within the approximate panel's container.
     */
    val sbApproxMeasurements: SeekBar = root.findViewById(R.id.sb_approx_measurements)
    val lottieApproxMeasurements: LottieAnimationView = root.findViewById(R.id.lottie_approx_measurements)
    val tvApproxMeasurementsDimensions: TextView = root.findViewById(R.id.tv_approx_measurements_dimensions)
    val tvApproxMeasurementsWeight: TextView = root.findViewById(R.id.tv_approx_measurements_weight)
    val tvSmall: TextView = root.findViewById(R.id.tv_small)
    val tvMedium: TextView = root.findViewById(R.id.tv_medium)
    val tvLarge: TextView = root.findViewById(R.id.tv_large)
    val tvExtraLarge: TextView = root.findViewById(R.id.tv_extra_large)
}
