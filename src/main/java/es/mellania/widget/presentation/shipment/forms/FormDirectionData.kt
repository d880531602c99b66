package es.mellania.widget.presentation.shipment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import app.shipment.form.watchers.DirectionFieldNineWatcher
import app.shipment.form.watchers.DirectionFieldOneWatcher
import app.shipment.form.watchers.DirectionFieldSevenWatcher
import app.shipment.form.watchers.DirectionFieldSixWatcher
import app.shipment.form.watchers.DirectionFieldTenWatcher
import app.shipment.form.watchers.DirectionFieldTwoWatcher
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

    /** What the fields hold, kept by the field watchers. */
    @JvmField
    val directionData = MutableLiveData<DirectionData>()

    val directionValidation: LiveData<Boolean> = Transformations.map(directionData) { data ->
        val value = data.toAddress()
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
        directionData.value?.let { show(it.toAddress()) }
        fields.getValue(R.id.et_direction_address).addTextChangedListener(DirectionFieldOneWatcher(this))
        fields.getValue(R.id.et_direction_number).addTextChangedListener(DirectionFieldTwoWatcher(this))
        fields.getValue(R.id.et_direction_floor).addTextChangedListener(DirectionFieldSixWatcher(this))
        fields.getValue(R.id.et_direction_door).addTextChangedListener(DirectionFieldSevenWatcher(this))
        fields.getValue(R.id.et_direction_city).doAfterTextChanged { directionData.value = (directionData.value ?: DirectionData()).copy(city = it?.toString().orEmpty()) }
        fields.getValue(R.id.et_direction_province).addTextChangedListener(DirectionFieldNineWatcher(this))
        fields.getValue(R.id.et_direction_postal_code).addTextChangedListener(DirectionFieldTenWatcher(this))
        if (directionData.value == null) directionData.value = DirectionData()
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
    fun collectAddress(): Profile.Address? = directionData.value?.toAddress()

    /** The same, as the user forms' delegate asks for it. */
    fun getAddress(): Profile.Address? = collectAddress()

    /** The same, as the person's data form reads it. */
    @get:JvmName("address")
    val address: Profile.Address? get() = collectAddress()

    /** Whether the address is complete, as the sender and receiver forms watch it. */
    val validated: LiveData<Boolean> get() = directionValidation

    /** Shows address in the form (kept until the form is shown). */
    fun fillAddress(value: Profile.Address) {
        savedCityName = value.city
        directionData.value = DirectionData(value.address, value.number, value.portal, value.block, value.staircase, value.floor,
            value.door, value.city, value.province, value.postalCode)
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

    /**
     * The address as typed, in the watchers' slots: 1 street, 2 number, 3 portal, 4 block, 5 staircase, 6 floor, 7 door,
     * 8 city, 9 province, 10 postal code.
     */
    data class DirectionData(
        val address: String? = null, val number: String? = null, val portal: String? = null, val block: String? = null,
        val staircase: String? = null, val floor: String? = null, val door: String? = null, val city: String? = null,
        val province: String? = null, val postalCode: String? = null
    ) {
        /** A set bit of mask (bit 0 the first slot … bit 9 the tenth) leaves that slot at its default. */
        constructor(a: String?, b: String?, c: String?, d: String?, e: String?, f: String?, g: String?, h: String?, i: String?, j: String?, mask: Int) :
            this(*listOf(a, b, c, d, e, f, g, h, i, j).mapIndexed { bit, v -> if (mask and (1 shl bit) != 0) null else v }.toTypedArray())

        private constructor(vararg v: String?) : this(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9])

        fun toAddress() = Profile.Address(
            address = address.clean(), number = number.clean(), portal = portal.clean(), block = block.clean(),
            staircase = staircase.clean(), floor = floor.clean(), door = door.clean(), city = city.clean(),
            province = province.clean(), postalCode = postalCode.clean(), country = "ES"
        )

        private fun String?.clean() = this?.trim()?.takeIf { it.isNotEmpty() }

        companion object {
            /** copy for the Java watchers: a set bit of mask (bit 0 the first slot … bit 9 the tenth) keeps that slot of data. */
            @JvmStatic
            fun copy(data: DirectionData, a: String?, b: String?, c: String?, d: String?, e: String?, f: String?, g: String?,
                     h: String?, i: String?, j: String?, mask: Int) = DirectionData(
                *listOf(data.address, data.number, data.portal, data.block, data.staircase, data.floor, data.door, data.city,
                    data.province, data.postalCode).zip(listOf(a, b, c, d, e, f, g, h, i, j))
                    .mapIndexed { bit, (kept, given) -> if (mask and (1 shl bit) != 0) kept else given }.toTypedArray())
        }
    }

    /** Each type is the argument key that makes its part mandatory. */
    enum class DataFilter(val type: String) { DIRECTION("DIRECTION"), POSTALCODE("POSTALCODE"), CITY("CITY"), PROVINCE("PROVINCE") }

    private companion object {
        val POSTAL_CODE = Regex("\\d{5}")
    }
}
