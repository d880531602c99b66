/*
 * A titled panel that lists label and value pairs in a vertical RecyclerView. The adapter is built
 * once around this view's own list, and updateSummaryData replaces that list's contents in place
 * and then notifies the adapter. The title text and right icon come from XML attributes, and title
 * clicks are passed on to the TitleForm.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nav.StyleableIds
import app.appointment.date.SafeClickListener
import app.shipment.ui.ShipmentSummaryAdapter
import es.mellania.widget.R

class SummaryShipmentData(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val titleForm: TitleForm
    private val summaryRecyclerView: RecyclerView
    /**
     * The adapter holds this same list instance, so rows change only through in-place edits
     * followed by a notify call.
     */
    private val shipmentDataList = mutableListOf<Pair<String, String>>()

    init {
        val layout = inflate(context, R.layout.summary_shipment_data, this) as ConstraintLayout
        val parent = findViewById<ConstraintLayout>(R.id.root_summmary_shipment_data)
        titleForm = findViewById(R.id.tv_title_summary_shipment)
        summaryRecyclerView = findViewById(R.id.rv_summary_shipment_data)
        summaryRecyclerView.layoutManager = LinearLayoutManager(context)

        // The list is still empty here, so no rows show until updateSummaryData is called.
        summaryRecyclerView.adapter = ShipmentSummaryAdapter(shipmentDataList, context)

        attrs?.let { set ->
            val typedArray =
                context.obtainStyledAttributes(set, StyleableIds.summaryShipmentData, 0, 0)
            // The title comes from index 1 and the icon from index 0 of
            // StyleableIds.summaryShipmentData.
            val title = typedArray.getString(1)
            val rightIcon = typedArray.getDrawable(0)

            titleForm.setTitle(title)
            rightIcon?.let {
                titleForm.setRightIcon(it)
            }

            typedArray.recycle()
        }
    }

    fun updateSummaryData(summaryShipmentDataList: List<Pair<String, String>>) {
        // Clearing before adding means a list of 3 pairs followed by an update with 2 pairs shows
        // 2 rows, and an empty list empties the panel.
        shipmentDataList.clear()
        shipmentDataList.addAll(summaryShipmentDataList)
        // A full rebind is requested because the old and new contents are not compared.
        summaryRecyclerView.adapter?.notifyDataSetChanged()
    }

    fun setOnTitleClickListener(onClickListener : SafeClickListener) {
        titleForm.setClickListener(onClickListener)
    }
}
