package es.mellania.widget.presentation.shipment.forms

import androidx.core.content.ContextCompat
import app.appointment.date.SafeClickListener
import app.navigation.views.CorreosSnackbar
import app.result.Result2
import es.mellania.widget.R
import es.mellania.widget.domain.model.LocationCity
import es.mellania.widget.domain.model.LocationCityItem
import es.mellania.widget.presentation.profile.Province

/**
 * Observes the result of city lookup operations initiated when validating a postal code.
 * Handles success, failure, and loading states, updating the UI and internal form data accordingly.
 * Implements [Function1] to accept the lookup result.
 */
class CitiesResultObserver(
    private val formData: FormDirectionData
): Function1<Result2<List<LocationCity>>, Unit> {

    override fun invoke(result: Result2<List<LocationCity>>) {
        // Handle successful city lookup: map to selectable items and preselect a default
        if (result is Result2.Success) {
            formData.binding.etDataPostalcode.setBackgroundResource(R.drawable.postalcode_ok_background)
            val cityList = result.data
            if (cityList.isEmpty()) return
            var localityCityItems =
                cityList.map { LocationCityItem(it.copy(), false) }.toMutableList()

            // The list is non-empty here, so the first item can be preselected.
            localityCityItems[0].apply {
                selected = true
            }
            // Persist selected default locality in the form state holder
            formData.localitySelected = localityCityItems[0]

            formData.binding.apply {
                etDataProvince.isEnabled = true

                // Any count other than one gets the dropdown icon.
                if (cityList.size != 1) {
                    // Show dropdown affordance when multiple cities are available
                    tilDataCity.endIconMode = com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
                    // Throws if context is null when more than one city is returned.
                    tilDataCity.endIconDrawable = formData.context!!.getDrawable(R.drawable.ic_drop_down)
                } else {
                    // No selector needed when there is exactly one option
                    tilDataCity.endIconMode = com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
                }

                etDataCity.isEnabled = true

                etDataCity.setOnClickListener(
                    SafeClickListener {
                        // A new handler is built per click but shares this items list, so
                        // selection flags carry over between clicks.
                        LocalityFieldClickHandler(formData, cityList, localityCityItems).invoke(it)
                    }
                )
            }

            // Prefer the city matching the saved city name, falling back to the first one
            val found = cityList.find { loc -> loc.cityName == formData.savedCityName } ?: cityList.firstOrNull()
            if (found != null) {
                formData.selectLocationCity(found)
            }

            cityList.firstOrNull()?.let {
                // The province is taken from the first city only.
                val province = Province(it.provinceId, it.provinceName, true)
                formData.binding.tilDataProvince.endIconMode = com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
                formData.binding.etDataProvince.setText(province.name)
            }
        // Handle error state: inform the user and clear dependent fields
        } else if (result is Result2.Error) {
            // Failure clears the city and province text as well as disabling them; loading only
            // disables them.
            formData.binding.etDataPostalcode.setBackgroundResource(R.drawable.postalcode_ko_background)
            formData.binding.etDataCity.isEnabled = false
            formData.binding.etDataCity.setText("")
            formData.binding.etDataProvince.isEnabled = false
            formData.binding.etDataProvince.setText("")
            val snackBar = CorreosSnackbar.make(formData.binding.root, duration = 4000)
            snackBar.withText(snackBar.context.getString(R.string.shipment_locality_error))
            snackBar.withCardColor(ContextCompat.getColor(snackBar.context, R.color.color_error))
            snackBar.withImage(ContextCompat.getDrawable(snackBar.context, R.drawable.ic_notif_wrong)).show()
        // Show loading indicator while waiting for service response
        } else if (result == Result2.Loading) {
            // The fields stay disabled until a success result enables them again.
            formData.binding.etDataPostalcode.setBackgroundResource(R.drawable.postalcode_loading_background)
            formData.binding.etDataCity.isEnabled = false
            formData.binding.etDataProvince.isEnabled = false
        }
    }
}
