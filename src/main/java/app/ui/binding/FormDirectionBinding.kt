package app.ui.binding

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R

/** The postal code, city and province of the address form (view_form_direction_data), as its locality lookup drives them. */
class FormDirectionBinding(val root: View) {
    val etDataPostalcode: EditText = root.findViewById(R.id.et_direction_postal_code)
    val tilDataPostalcode: TextInputLayout = root.findViewById(R.id.til_direction_postal_code)
    val etDataCity: EditText = root.findViewById(R.id.et_direction_city)
    val tilDataCity: TextInputLayout = root.findViewById(R.id.til_direction_city)
    val etDataProvince: EditText = root.findViewById(R.id.et_direction_province)
    val tilDataProvince: TextInputLayout = root.findViewById(R.id.til_direction_province)
}
