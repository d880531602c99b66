package es.mellania.widget.presentation.profile

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A row of the selector dialog: the text it shows, the value it stands for and whether it is the
 * chosen one. A search highlights the matching part of either text in place.
 */
sealed class GenericDrop : Parcelable {
    abstract var textItem: CharSequence
    abstract var valueItem: CharSequence
    abstract var isSelectedItem: Boolean
}

/** A country with its flag and telephone prefix: the name is shown, the prefix beside it. */
abstract class Country : GenericDrop() {
    abstract val photoFlag: Uri
    abstract val id: String
    abstract val name: String
    abstract val prefix: String
}

/** A country's telephone prefix: "España", "34". */
@Parcelize
class CountryPrefix(
    override val photoFlag: Uri,
    override val id: String,
    override val name: String,
    override val prefix: String,
    override var isSelectedItem: Boolean
) : Country() {
    @IgnoredOnParcel override var textItem: CharSequence = name
    @IgnoredOnParcel override var valueItem: CharSequence = prefix
    val photoFlagCP get() = photoFlag
    val idCP get() = id
    val countryCP get() = name
    val prefixCP get() = prefix
}

/** A country of the user's address. */
@Parcelize
class CountryData(
    override val photoFlag: Uri,
    override val id: String,
    override val name: String,
    override val prefix: String,
    override var isSelectedItem: Boolean
) : Country() {
    @IgnoredOnParcel override var textItem: CharSequence = name
    @IgnoredOnParcel override var valueItem: CharSequence = id
}

/** The country that issued the user's identity document. */
@Parcelize
class CountryExpedition(
    override val photoFlag: Uri,
    override val id: String,
    override val name: String,
    override val prefix: String,
    override var isSelectedItem: Boolean
) : Country() {
    @IgnoredOnParcel override var textItem: CharSequence = name
    @IgnoredOnParcel override var valueItem: CharSequence = id
}

/** A nationality and its code. */
@Parcelize
class Nationality(val nationality: String?, val value: String?, override var isSelectedItem: Boolean) : GenericDrop() {
    @IgnoredOnParcel override var textItem: CharSequence = nationality.orEmpty()
    @IgnoredOnParcel override var valueItem: CharSequence = value.orEmpty()
}

/** A Spanish province and its code. */
@Parcelize
class Province(val code: String?, val name: String?, override var isSelectedItem: Boolean) : GenericDrop() {
    @IgnoredOnParcel override var textItem: CharSequence = name.orEmpty()
    @IgnoredOnParcel override var valueItem: CharSequence = code.orEmpty()
}
