/*
 * Turns service point records into domain CityPaq and Office objects. Each record gets a single
 * title-cased address line, its raw distance as text and a rounded distance label. Offices also
 * get their weekly timetable plus the entry for the current weekday, read from the device clock
 * when mapping runs. The class keeps no state, so the helpers can be called in any order.
 */
package location

import es.mellania.widget.common.capitalizeFirstLetter
import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.Office
import es.mellania.widget.domain.location.PoiService
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Locale

class PoiMapper {

    /**
     * Runs of spaces give empty words that are kept, so inner spacing survives and trim only
     * strips the ends: "  CALLE MAYOR" becomes "Calle Mayor".
     */
    fun toTitleCase(s: String): String {
        val locale = Locale.getDefault()
        return s.lowercase(locale)
            .split(" ")
            .joinToString(" ") { word ->
                word.replaceFirstChar { char ->
                    char.uppercase()
                }
            }.trim()
    }

    /**
     * Address and city each get a trailing ", " and province gets none, so a blank province leaves
     * a trailing comma: ("C/ Sol 1", "Madrid", null) gives "C/ Sol 1, Madrid, ", which toTitleCase
     * trims to "C/ Sol 1, Madrid,". All blank parts give "".
     */
    fun joinAddress(address: String?, city: String?, province: String?): String {
        var result = ""
        if (!address.isNullOrBlank()) result += "$address, "
        if (!city.isNullOrBlank()) result += "$city, "
        if (!province.isNullOrBlank()) result += province
        return result
    }

    /**
     * Input is in metres. From 1000 up, the value goes through its decimal text into BigDecimal
     * and rounds away from zero to one decimal, so 1234.0 gives "1.3 km." and 1000.0 gives "1.0
     * km.". Below 1000, toInt truncates, so 999.9 gives "999 m.".
     */
    fun formatDistance(distancia: Double): String {
        return if (distancia >= 1_000) {
            val bd = BigDecimal((distancia / 1000).toString())
            val dividido = bd.setScale(1, RoundingMode.UP)
            "${dividido.toDouble()} km."
        } else {
            "${distancia.toInt()} m."
        }
    }

    /**
     * A null opening description becomes "", and the distance is passed both as Double text and as
     * the formatted label.
     */
    fun toCityPaqs(citypaqs: List<PoiService.Citypaq>): List<CityPaq> {
        return citypaqs.map { citypaq ->
            CityPaq(
                citypaq.citypaqId,
                2,
                toTitleCase(joinAddress(citypaq.address, citypaq.cityName, citypaq.provinceName)),
                citypaq.latitude,
                citypaq.longitude,
                citypaq.distancia.toString(),
                formatDistance(citypaq.distancia),
                citypaq.postalCode,
                citypaq.openingDescription ?: "",
                citypaq.isPrivate,
                citypaq.channelDetail,
                citypaq.is24h,
                citypaq.isNight,
                citypaq.cityName,
                citypaq.provinceName
            )
        }
    }

    fun toOffices(offices: List<PoiService.Office>): List<Office> {
        return offices.map { office ->
            val horarioApertura = office.appointments
            val horario = office.timetables
            val horarioMapeado = if (horario != null) {
                Office.Timetables(
                    horario.desMonday?.capitalizeFirstLetter() ?: "",
                    horario.desTuesday?.capitalizeFirstLetter() ?: "",
                    horario.desWednesday?.capitalizeFirstLetter() ?: "",
                    horario.desThursday?.capitalizeFirstLetter() ?: "",
                    horario.desFriday?.capitalizeFirstLetter() ?: "",
                    horario.desSaturday?.capitalizeFirstLetter() ?: "",
                    horario.desHoliday?.capitalizeFirstLetter() ?: "",
                    when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                        // The weekday comes from Calendar's default time zone, so mapping the same
                        // data on another day picks another entry. Sunday falls to else and uses
                        // the holiday text, lowercased, unlike the capitalized per-day fields.
                        Calendar.MONDAY -> horario.desMonday?.lowercase(Locale.getDefault()) ?: ""
                        Calendar.TUESDAY -> horario.desTuesday?.lowercase(Locale.getDefault()) ?: ""
                        Calendar.WEDNESDAY -> horario.desWednesday?.lowercase(Locale.getDefault()) ?: ""
                        Calendar.THURSDAY -> horario.desThursday?.lowercase(Locale.getDefault()) ?: ""
                        Calendar.FRIDAY -> horario.desFriday?.lowercase(Locale.getDefault()) ?: ""
                        Calendar.SATURDAY -> horario.desSaturday?.lowercase(Locale.getDefault()) ?: ""
                        else -> horario.desHoliday?.lowercase(Locale.getDefault()) ?: ""
                    }
                )
            } else {
                Office.Timetables("", "", "", "", "", "", "", "")
            }
            // Appointments pass through unchanged, and a null temporary-closure text is replaced
            // by a fixed Spanish default.
            Office(
                office.officeId,
                1,
                toTitleCase(joinAddress(office.address, office.cityName, office.provinceName)),
                office.latitude,
                office.longitude,
                office.distancia.toString(),
                formatDistance(office.distancia),
                horarioApertura,
                horarioMapeado,
                office.postalCode,
                office.statusCode,
                office.temporaryClosedDescription ?: "Cerrada temporalmente",
                office.cityName,
                office.provinceName
            )
        }
    }
}
