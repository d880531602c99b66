/*
 * Builds its view in code from the model set through newInstance: a vertical layout with the title
 * and one hinted text field per model field. Values leave only through each field's
 * onValueChanged, once with the raw value when the view is created and then after every edit.
 */
package es.mellania.widget.presentation.shipment.directions.genericfield

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R

/**
 * A form section built from its model: the title, then one text field per field of the model.
 * Each field tells its value when the form opens and whenever it changes.
 */
class FormGenericFieldsFragment : Fragment() {

    var model: FormGenericFieldsModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Without a model the form stays empty, and onViewCreated reports nothing.
        val model = model ?: return form
        form.addView(TextView(context).apply {
            text = model.title
            setTextAppearance(R.style.Texto)
        })
        model.fields.forEach { field ->
            val input = AppCompatEditText(context).apply {
                // PHONE gets the phone keyboard; every other type gets plain text.
                inputType = if (field.type == FormGenericFieldsModel.EditField.Type.PHONE) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT
                setText(field.rawValue)
                // The listener is attached after setText, so the starting text is not reported
                // here; onViewCreated reports it instead.
                doAfterTextChanged { field.onValueChanged(it?.toString().orEmpty()) }
            }
            form.addView(TextInputLayout(context).apply {
                hint = field.hint
                addView(input)
            })
        }
        return form
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model?.fields?.forEach { it.onValueChanged(it.rawValue) }
    }

    companion object {
        /**
         * The model lives in a field, not in the arguments, so only this instance carries it.
         */
        fun newInstance(model: FormGenericFieldsModel) = FormGenericFieldsFragment().apply { this.model = model }
    }
}
