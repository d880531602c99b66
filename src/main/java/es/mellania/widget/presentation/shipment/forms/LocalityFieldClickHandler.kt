package es.mellania.widget.presentation.shipment.forms

import android.view.View
import es.mellania.widget.domain.model.LocationCity
import es.mellania.widget.domain.model.LocationCityItem

/**
 * Handles click events on the locality input field.
 * Opens a dialog fragment to select a locality if multiple are available.
 */
class LocalityFieldClickHandler(
    private val formData: FormDirectionData,
    private val locationCities: List<LocationCity>,
    private val locationCityItems: List<LocationCityItem>
): Function1<View, Unit> {

    override fun invoke(it: View) {
        // Ranges overlap and the first matching branch wins, so 3 uses the bottom sheet and the
        // dialog opens only for 4 or more; an empty list matches no branch.
        when(locationCities.size) {
            1 -> {} // Do nothing if only one locality is available
            in 2..3 -> {
                // Show bottom dialog fragment for 2-3 localities
                LocalityBottomDialogFragment(locationCityItems, object: LocalityBottomDialogFragment.ItemClickListener{
                    override fun onItemClick(element: LocationCityItem) {
                        // The previous item is unselected first, so one item is flagged in the
                        // shared list.
                        formData.localitySelected.selected = false
                        element.selected = true
                        formData.localitySelected = element
                        formData.selectLocationCity(element.locationCity)
                    }
                }).show(formData.childFragmentManager, "BOTTOM_SHEET_LOCALIDAD")
            }
            in 3..Int.MAX_VALUE -> {
                // Show dialog fragment for more than 3 localities
                LocalityDialogFragment(locationCityItems, object: LocalityDialogFragment.OnLocalityClickListener{
                    override fun onLocalityClick(element: LocationCityItem) {
                        // Same order as the bottom sheet: unselect the previous item, then flag
                        // and apply the chosen one.
                        formData.localitySelected.selected = false
                        element.selected = true
                        formData.localitySelected = element
                        formData.selectLocationCity(element.locationCity)
                    }
                }).show(formData.childFragmentManager, "MODAL_LOCALIDAD")
            }
        }
    }
}
