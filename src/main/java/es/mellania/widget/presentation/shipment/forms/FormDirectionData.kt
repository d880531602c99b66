package es.mellania.widget.presentation.shipment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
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
 * digits.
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
    }

    private fun hint(view: View, container: Int, text: Int, filter: DataFilter) {
        view.findViewById<TextInputLayout>(container).hint = getString(text) + if (arguments?.getBoolean(filter.type) == true) "*" else ""
    }

    /** What the form holds, or null before it is shown. */
    fun collectAddress(): Profile.Address? = address.value

    /** The same, as the user forms' delegate asks for it. */
    fun getAddress(): Profile.Address? = collectAddress()

    /** Shows address in the form (kept until the form is shown). */
    fun fillAddress(value: Profile.Address) {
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
