package es.mellania.widget.presentation.profile

/** One choice of a ToggleGroup: the text its button shows and the value it stands for. */
interface ChipSelector {
    fun getText(): String
    fun getValue(): String
}

/** The genders the data screen offers, with the value the profile stores. */
enum class Gender(private val text: String, private val value: String) : ChipSelector {
    Female("Mujer", "M"),
    Male("Hombre", "H");

    override fun getText() = text
    override fun getValue() = value
}
