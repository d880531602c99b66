package es.mellania.widget.presentation.profile

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** One choice of a ToggleGroup: the text its button shows and the value it stands for. */
interface ChipSelector {
    fun getText(): String
    fun getValue(): String
}

/** A gender and the code the profile stores ("H", "M"). */
@Parcelize
class Gender(val code: String?, val name: String?, override var isSelectedItem: Boolean) : GenericDrop(), ChipSelector {
    @IgnoredOnParcel override var textItem: CharSequence = name.orEmpty()
    @IgnoredOnParcel override var valueItem: CharSequence = code.orEmpty()

    override fun getText() = name.orEmpty()
    override fun getValue() = code.orEmpty()
}
