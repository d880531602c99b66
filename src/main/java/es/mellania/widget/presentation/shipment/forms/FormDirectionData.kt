package es.mellania.widget.presentation.shipment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import app.shipment.form.watchers.DirectionsViewModel
import app.ui.binding.FormDirectionBinding
import es.mellania.widget.domain.model.LocationCity
import es.mellania.widget.domain.model.LocationCityItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import es.mellania.widget.domain.Profile

/**
 * An address in Spain: street, number, floor and door, postal code, city and province. The
 * arguments mark which parts are mandatory (keys of [DataFilter]); a postal code, when given, has 5
 * digits, and its localities are looked up to pick the city.
 */
class FormDirectionData : Fragment() {

    private val address = MutableLiveData<Profile.Address>()

    val directionValidation: LiveData<Boolean> = Transformations.map(address) { value ->
        filled(DataFilter.DIRECTION, value.address) && filled(DataFilter.POSTALCODE, value.postalCode) &&
            filled(DataFilter.CITY, value.city) && filled(DataFilter.PROVINCE, value.province) &&
            (value.postalCode.isNullOrEmpty() || POSTAL_CODE.matches(value.postalCode))
    }

    private lateinit var fields: Map<Int, EditText>

    private fun filled(filter: DataFilter, value: String?) = arguments?.getBoolean(filter.type) != true || !value.isNullOrBlank()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_form_direction_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fields = listOf(R.id.et_direction_address, R.id.et_direction_number, R.id.et_direction_floor, R.id.et_direction_door,
            R.id.et_direction_postal_code, R.id.et_direction_city, R.id.et_direction_province).associateWith { view.findViewById<EditText>(it) }
        hint(view, R.id.til_direction_address, R.string.shpt_address_street, DataFilter.DIRECTION)
        hint(view, R.id.til_direction_postal_code, R.string.shpt_address_postal_code, DataFilter.POSTALCODE)
        hint(view, R.id.til_direction_city, R.string.shpt_address_city, DataFilter.CITY)
        hint(view, R.id.til_direction_province, R.string.shpt_address_province, DataFilter.PROVINCE)
        address.value?.let { show(it) }
        fields.values.forEach { it.doAfterTextChanged { address.value = read() } }
        address.value = read()
        // The localities of a postal code typed are looked up: one is picked among them, or the code is wrong.
        binding = FormDirectionBinding(view)
        binding.etDataPostalcode.doAfterTextChanged(PostalCodeAfterTextListener(binding, this))
        binding.etDataPostalcode.doOnTextChanged(PostalCodeTextChangedListener(binding, this))
        viewModel.locationCitiesResult.observe(viewLifecycleOwner, Observer(CitiesResultObserver(this)))
    }

    lateinit var binding: FormDirectionBinding

    /** The lookup of the localities of the postal code typed. */
    val viewModel: DirectionsViewModel by lazy(DirectionsViewModelProvider(this, null, null))

    /** The locality chosen among those of the postal code. */
    lateinit var localitySelected: LocationCityItem

    /** The city the form was filled with, chosen again when its postal code has it. */
    var savedCityName: String? = null

    /** Set to leave the next change of the postal code without a lookup. */
    var ignoreNextChange = false

    /** What the postal code field holds. */
    val formState = MutableLiveData<FormState>()

    data class FormState(val postalCode: String? = null)

    /** The city (and its province) of a locality chosen. */
    fun selectLocationCity(city: LocationCity) {
        set(R.id.et_direction_city, city.cityName)
        set(R.id.et_direction_province, city.provinceName)
    }

    private fun hint(view: View, container: Int, text: Int, filter: DataFilter) {
        view.findViewById<TextInputLayout>(container).hint = getString(text) + if (arguments?.getBoolean(filter.type) == true) "*" else ""
    }

    /** What the form holds, or null before it is shown. */
    fun collectAddress(): Profile.Address? = address.value

    /** The same, as the user forms' delegate asks for it. */
    fun getAddress(): Profile.Address? = collectAddress()

    /** Whether the address is complete, as the sender and receiver forms watch it. */
    val validated: LiveData<Boolean> get() = directionValidation

    /** Shows address in the form (kept until the form is shown). */
    fun fillAddress(value: Profile.Address) {
        savedCityName = value.city
        address.value = value
        if (view != null) show(value)
    }

    private fun show(value: Profile.Address) {
        set(R.id.et_direction_address, value.address)
        set(R.id.et_direction_number, value.number)
        set(R.id.et_direction_floor, value.floor)
        set(R.id.et_direction_door, value.door)
        set(R.id.et_direction_postal_code, value.postalCode)
        set(R.id.et_direction_city, value.city)
        set(R.id.et_direction_province, value.province)
    }

    private fun set(id: Int, value: String?) = fields.getValue(id).setText(value.orEmpty())

    private fun text(id: Int) = fields.getValue(id).text.toString().trim().takeIf { it.isNotEmpty() }

    private fun read() = Profile.Address(
        address = text(R.id.et_direction_address), number = text(R.id.et_direction_number), floor = text(R.id.et_direction_floor),
        door = text(R.id.et_direction_door), city = text(R.id.et_direction_city), province = text(R.id.et_direction_province),
        postalCode = text(R.id.et_direction_postal_code), country = "ES"
    )

    /** Each type is the argument key that makes its part mandatory. */
    enum class DataFilter(val type: String) { DIRECTION("DIRECTION"), POSTALCODE("POSTALCODE"), CITY("CITY"), PROVINCE("PROVINCE") }

    private companion object {
        val POSTAL_CODE = Regex("\\d{5}")
    }
}
