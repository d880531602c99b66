package es.mellania.widget.presentation.shipment.directions.genericfield

/**
 * A form section: its title and its fields, each of which tells its owner its value as it changes.
 */
class FormGenericFieldsModel(val title: String, val fields: List<EditField>) {

    class EditField(val type: Type, val hint: String, val rawValue: String) {
        enum class Type { TEXT, PHONE }

        var onValueChanged: (String) -> Unit = {}
    }
}
