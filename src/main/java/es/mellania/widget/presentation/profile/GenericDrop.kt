package es.mellania.widget.presentation.profile

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A row of the selector dialog: the text it shows, the value it stands for and whether it is the
 * chosen one.
 */
abstract class GenericDrop : Parcelable {
    abstract val textItem: String
    abstract val valueItem: String
    abstract var isSelectedItem: Boolean
}

/** A country's telephone prefix: "+34", "España". */
@Parcelize
class CountryPrefix(
    val photoFlagCP: Uri,
    val idCP: String,
    val countryCP: String,
    val prefixCP: String,
    override var isSelectedItem: Boolean
) : GenericDrop() {
    val id get() = idCP
    val prefix get() = prefixCP
    override val textItem get() = "+$prefixCP"
    override val valueItem get() = countryCP
}
