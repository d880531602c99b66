package es.mellania.widget.presentation.shipment.forms

/** Spanish identity documents: a DNI or NIE with its control letter, and a company's CIF. */
object IdDocument {
    private val DNI = Regex("(\\d{8})([A-Z])")
    private val NIE = Regex("([XYZ])(\\d{7})([A-Z])")
    private val CIF = Regex("[ABCDEFGHJNPQRSUVW]\\d{7}[0-9A-J]")
    private const val LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE"

    /** A DNI or NIE whose letter matches its number; with [allowCif], a CIF's shape too. */
    @JvmStatic
    fun isValid(value: String?, allowCif: Boolean = false): Boolean {
        val id = value.orEmpty().trim().uppercase()
        DNI.matchEntire(id)?.let { return LETTERS[it.groupValues[1].toInt() % 23] == it.groupValues[2][0] }
        NIE.matchEntire(id)?.let {
            val number = ("XYZ".indexOf(it.groupValues[1]).toString() + it.groupValues[2]).toInt()
            return LETTERS[number % 23] == it.groupValues[3][0]
        }
        return allowCif && CIF.matches(id)
    }
}
