/*
 * Shows a full-screen dialog listing the cities passed in, and hands a tapped city to the optional
 * listener before closing. onCreate sets the theme, onCreateView inflates the binding,
 * onViewCreated builds the adapter, and initView then attaches it to the list and submits the
 * cities. onActivityCreated sizes the window and colours the status bar.
 */
package es.mellania.widget.presentation.shipment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.client.ui.binding.FragmentLocalityDialogBinding
import app.appointment.date.SafeClickListener
import m.a.a.b.decoration.ItemDividerDecoration
import app.shipment.form.locality.CityListAdapter
import es.mellania.widget.R
import es.mellania.widget.domain.model.LocationCityItem

/**
 * Both arguments have defaults, so building it with no arguments gives an empty list and no
 * callback.
 */
class LocalityDialogFragment(private val locationCities: List<LocationCityItem> = emptyList(), private val itemClick: OnLocalityClickListener? = null) : DialogFragment() {
    interface OnLocalityClickListener {
        fun onLocalityClick(cityItem: LocationCityItem)
    }

    /**
     * Stays null if there is no context in onViewCreated; the list then gets no adapter, and
     * submitList is skipped.
     */
    private var adapter: CityListAdapter? = null
    /**
     * Set in onCreateView; reading it any earlier throws.
     */
    private lateinit var binding: FragmentLocalityDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs only when both the dialog and its window exist; MATCH_PARENT on both axes makes the
        // dialog fill the screen.
        dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            statusBarColor = ContextCompat.getColor(context, R.color.color_primary)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SelectorDialogTheme)
        // The list and the listener are not saved: a dialog that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocalityDialogBinding.bind(
            layoutInflater.inflate(R.layout.fragment_locality_dialog, null, false)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.run {
            // The listener receives the city before the dialog closes; the lambda's second
            // argument is ignored.
            adapter = CityListAdapter { item, _ ->
                itemClick?.onLocalityClick(item)
                dialog?.dismiss()
            }
        }

        // Must come after the adapter is created, because initView hands the adapter to the
        // RecyclerView.
        initView(locationCities)
    }

    private fun initView(locationCities: List<LocationCityItem>) {
        binding.run {
            context?.run {
                binding.toolbar.setNavigationOnClickListener(SafeClickListener { dismiss() })
                rvLocation.layoutManager = LinearLayoutManager(requireContext())
                val drawable = resources.getDrawable(R.drawable.divider_location, null)
                rvLocation.addItemDecoration(ItemDividerDecoration(drawable))
                rvLocation.adapter = adapter
            }
        }

        adapter?.submitList(locationCities)
    }

}
