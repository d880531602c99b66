/*
 * Bottom sheet that lists cities so the user can choose a locality. The list and click listener
 * arrive through the constructor and are shown through a CityAdapter in a vertical RecyclerView,
 * with a divider when the drawable loads. Tapping a city marks it selected, reports it to the
 * listener and then closes the sheet. The close text view only closes it.
 */
package es.mellania.widget.presentation.shipment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.mellania.widget.R
import es.mellania.widget.domain.model.LocationCityItem
import es.mellania.widget.presentation.setSafeClickListener as onClick
import app.shipment.form.locality.CityAdapter
import m.a.a.b.decoration.ItemDividerDecoration

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for
 * system recreation; that path yields an empty list and no listener.
 */
class LocalityBottomDialogFragment(
    private val locationCities: List<LocationCityItem> = emptyList(),
    private val itemClick: ItemClickListener? = null
) : BottomSheetDialogFragment() {

    /**
     * Created in onViewCreated and read back when it is attached to the RecyclerView.
     */
    private var adapter: CityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list and the listener are not saved: a sheet that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_locality_shipment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item object is changed in place, so the caller's own list sees selected as true. The
        // position argument is ignored, and the listener is notified before the dialog closes.
        adapter = CityAdapter { element, _ ->
            element.selected = true
            itemClick?.onItemClick(element)
            dialog?.dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_close_sheet_locality).onClick {
            dialog?.dismiss()
        }

        // getDrawable can return null, in which case the list is shown without a divider
        // decoration.
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_location)
        var listDecorator: ItemDividerDecoration? = null
        if (divider != null)
            listDecorator = ItemDividerDecoration(divider)

        requireView().findViewById<RecyclerView>(R.id.rv_localities).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The label is needed because inside apply, a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@LocalityBottomDialogFragment.adapter
            listDecorator?.let { addItemDecoration(it) }
        }
        // The list is submitted only after the adapter is attached; an empty list shows no rows.
        this.adapter?.submitList(locationCities)
    }

    /**
     * Implemented by the caller, which receives the chosen city with selected already set.
     */
    interface ItemClickListener {
        fun onItemClick(item: LocationCityItem)
    }
}
