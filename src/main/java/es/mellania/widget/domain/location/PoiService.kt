/*
 * Models the nearby points-of-interest response as four optional lists: CityPaq lockers, offices,
 * mailboxes and animals, each a nested data class. Lockers, offices and mailboxes share the same
 * required location fields (city, province, postal code, coordinates and distancia), and only
 * their address may be null. Offices add opening times through the nested Timetables, and animals
 * carry a list of Information entries.
 */
package es.mellania.widget.domain.location

/**
 * Body of the nearby points-of-interest lookup. Any list the server leaves out is null.
 */
data class PoiService(
    val citypaqs: List<Citypaq>?,
    val offices: List<Office>?,
    val mailboxes: List<Mailbox>?,
    val animals: List<Animal>?,
) {
    /**
     * Only address, openingDescription and channelDetail may be null; isPrivate, is24h and isNight
     * are always present.
     */
    data class Citypaq(
        val citypaqId: String,
        val address: String?,
        val cityName: String,
        val provinceName: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val distancia: Double,
        val openingDescription: String?,
        val isPrivate: Boolean,
        val channelDetail: String?,
        val is24h: Boolean,
        val isNight: Boolean,
    )

    /**
     * Only address, timetables and temporaryClosedDescription may be null; appointments and
     * statusCode are always present.
     */
    data class Office(
        val officeId: String,
        val address: String?,
        val cityName: String,
        val provinceName: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val distancia: Double,
        val appointments: Boolean,
        val timetables: Timetables?,
        val statusCode: Int,
        val temporaryClosedDescription: String?,
    )

    /**
     * One text per weekday from Monday to Saturday plus holidays; there is no Sunday field.
     */
    data class Timetables(
        val desMonday: String?,
        val desTuesday: String?,
        val desWednesday: String?,
        val desThursday: String?,
        val desFriday: String?,
        val desSaturday: String?,
        val desHoliday: String?,
    )

    data class Mailbox(
        val mailboxId: String,
        val address: String?,
        val cityName: String,
        val provinceName: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val distancia: Double,
    )

    /**
     * Unlike the other kinds, every field is nullable, coordinates included, so callers must check
     * latitude and longitude before using them.
     */
    data class Animal(
        val image: String?,
        val information: List<Information>?,
        val latitude: Double?,
        val longitude: Double?,
        val name: String?,
        val poi: String?,
        val poiSelected: String?,
        val realImage: String?,
        val scientificName: String?,
        val urlWeb: String?,
    )

    data class Information(val description: String?, val title: String?)
}
