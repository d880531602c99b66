/*
 * Collects a person's name, two surnames and document into dniData, which the four Java text
 * watchers update and which validated and getData read. The title flag given at construction is
 * copied into the arguments in onCreate, next to the DataFilter keys, and onViewCreated reads it
 * back. onViewCreated then hides the document field unless it is required, stars required hints,
 * refills the fields from any data kept, attaches the watchers and seeds an empty DniData so
 * validation has a first value.
 */
package es.mellania.widget.presentation.shipment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.shipment.form.watchers.DniFirstTextWatcher
import app.shipment.form.watchers.DniFourthTextWatcher
import app.shipment.form.watchers.DniSecondTextWatcher
import app.shipment.form.watchers.DniThirdTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.mellania.widget.R
import es.mellania.widget.domain.Profile

/**
 * A person's name, surnames and, when asked for, identity document. The arguments mark which
 * fields are mandatory (keys of [DataFilter]); the form is valid when those are filled and the
 * document, if mandatory, is a right DNI or NIE.
 */
class FormPersonalDniData(private val showTitle: Boolean) : Fragment() {

    /**
     * The fragment framework uses this no-argument constructor when it recreates the fragment, and
     * it defaults to a title; onCreate keeps any value already stored in the arguments.
     */
    constructor() : this(true)

    private companion object {
        const val KEY_SHOW_TITLE = "SHOW_TITLE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle().also { arguments = it }
        if (!args.containsKey(KEY_SHOW_TITLE)) args.putBoolean(KEY_SHOW_TITLE, showTitle)
    }

    class Binding(root: View) {
        val title: View = root.findViewById(R.id.tv_title_personal_dni)
        val nameInput: TextInputEditText = root.findViewById(R.id.et_personal_name)
        val surname1Input: TextInputEditText = root.findViewById(R.id.et_personal_surname1)
        val surname2Input: TextInputEditText = root.findViewById(R.id.et_personal_surname2)
        val dniInput: TextInputEditText = root.findViewById(R.id.et_personal_dni)
        val dniContainer: TextInputLayout = root.findViewById(R.id.til_personal_dni)
    }

    lateinit var binding: Binding

    /** What the fields hold, as typed, kept by the field watchers. */
    @JvmField
    val dniData = MutableLiveData<DniData>()

    /**
     * A filter left out of the arguments puts no demand on its field. Example: with only NAME and
     * DNI required, name "Ana" and a document that IdDocument.isValid rejects give false, whatever
     * the surnames hold.
     */
    val validated: LiveData<Boolean> = Transformations.map(dniData) { data ->
        (!isRequired(DataFilter.NAME) || data.name.isNotBlank()) &&
            (!isRequired(DataFilter.SURNAME1) || data.surname1.isNotBlank()) &&
            (!isRequired(DataFilter.SURNAME2) || data.surname2.isNotBlank()) &&
            (!isRequired(DataFilter.DNI) || IdDocument.isValid(data.dni))
    }

    /**
     * A missing key, or no arguments at all, counts as not required.
     */
    fun isRequired(filter: DataFilter) = arguments?.getBoolean(filter.type) ?: false

    /** Null until the form has been shown. */
    fun getData(): Profile.Data? = dniData.value?.let {
        // Fields are trimmed; a blank document becomes null and any other is upper-cased, so "
        // 12345678z " gives "12345678Z".
        Profile.Data(it.name.trim(), it.surname1.trim(), it.surname2.trim(), it.dni.trim().takeIf { dni -> dni.isNotBlank() }?.uppercase())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_form_personal_dni_data, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.isVisible = arguments?.getBoolean(KEY_SHOW_TITLE, showTitle) ?: showTitle
        // The document field shows only when it is required, which matches validated, since that
        // checks the document only then.
        binding.dniContainer.isVisible = isRequired(DataFilter.DNI)
        hint(view, R.id.til_personal_name, R.string.shpt_name, DataFilter.NAME)
        hint(view, R.id.til_personal_surname1, R.string.shpt_surname1, DataFilter.SURNAME1)
        hint(view, R.id.til_personal_surname2, R.string.shpt_surname2, DataFilter.SURNAME2)
        hint(view, R.id.til_personal_dni, R.string.shpt_sender_nif, DataFilter.DNI)
        // Kept data is shown before the watchers are attached, so refilling the fields does not
        // pass through them.
        dniData.value?.let { show(it) }
        binding.nameInput.addTextChangedListener(DniFirstTextWatcher(this))
        binding.surname1Input.addTextChangedListener(DniSecondTextWatcher(this))
        binding.surname2Input.addTextChangedListener(DniThirdTextWatcher(this))
        binding.dniInput.addTextChangedListener(DniFourthTextWatcher(this))
        // Seeding an empty DniData gives validated its first value and makes getData return empty
        // strings and a null document instead of null.
        if (dniData.value == null) dniData.value = DniData()
    }

    private fun hint(view: View, container: Int, text: Int, filter: DataFilter) {
        view.findViewById<TextInputLayout>(container).hint = getString(text) + if (isRequired(filter)) "*" else ""
    }

    /**
     * Uses binding, so it must run only after onCreateView; if it is called earlier, the lateinit
     * throws.
     */
    fun show(data: DniData) {
        binding.nameInput.setText(data.name)
        binding.surname1Input.setText(data.surname1)
        binding.surname2Input.setText(data.surname2)
        binding.dniInput.setText(data.dni)
    }

    /** Each type is the argument key that makes its field mandatory. */
    enum class DataFilter(val type: String) { NAME("NAME"), SURNAME1("SURNAME1"), SURNAME2("SURNAME2"), DNI("DNI") }

    data class DniData(val name: String = "", val surname1: String = "", val surname2: String = "", val dni: String = "") {
        /** A set bit of mask leaves its field at the default: 1 name, 2 surname1, 4 surname2, 8 dni. */
        constructor(name: String?, surname1: String?, surname2: String?, dni: String?, mask: Int) :
            this(if (mask and 1 != 0) "" else name.orEmpty(), if (mask and 2 != 0) "" else surname1.orEmpty(),
                if (mask and 4 != 0) "" else surname2.orEmpty(), if (mask and 8 != 0) "" else dni.orEmpty())

        /**
         * Mask has the opposite sense here: in the constructor above a set bit clears a field,
         * while here it keeps the old one. With mask 8, copy(data, "Ana", null, null, "x", 8)
         * keeps data.dni, sets the name to Ana and empties both surnames.
         */
        companion object {
            /** copy for the Java watchers: a set bit of mask keeps that field of data (1 name, 2 surname1, 4 surname2, 8 dni). */
            @JvmStatic
            fun copy(data: DniData, name: String?, surname1: String?, surname2: String?, dni: String?, mask: Int) =
                data.copy(if (mask and 1 != 0) data.name else name.orEmpty(), if (mask and 2 != 0) data.surname1 else surname1.orEmpty(),
                    if (mask and 4 != 0) data.surname2 else surname2.orEmpty(), if (mask and 8 != 0) data.dni else dni.orEmpty())
        }
    }
}
