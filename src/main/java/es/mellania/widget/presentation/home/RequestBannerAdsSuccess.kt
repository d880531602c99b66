/*
 * Turns an ads response into one banner list and publishes it to the view model's banners, while
 * keeping the view model's paqbooks in step with the response. Appointment banners come first and
 * belnero banners second, each only when its feature flag is on; ad banners are always added last.
 * The outer routine's isUpdate flag picks between publishing unconditionally and publishing only
 * after comparing the incoming paqbooks with the stored ones.
 */
package es.mellania.widget.presentation.home

import app.nav.ViewExtensions
import app.appointment.date.DateUtils
import app.home.message.BannerState
import es.mellania.widget.domain.AdsResponse
import es.mellania.widget.domain.model.belnero.BelneRoType
import es.mellania.widget.domain.model.belnero.DeliveryStatus
import es.mellania.widget.domain.model.belnero.LastDeliveryState
import java.text.SimpleDateFormat
import java.util.Locale

class RequestBannerAdsSuccess(private val outer: RequestBannerAdsRoutine) : (AdsResponse) -> Unit {
    override operator fun invoke(adsResponse: AdsResponse) {
        val allBanners = mutableListOf<BannerState>()
        // Null appointments or a disabled show_appointment flag add no appointment banners; the
        // same pattern guards the belnero section below.
        if (outer.model.isFeatureEnabled("show_appointment")) {
            adsResponse.result.appointments?.let { appointments ->
                val appointmentState: MutableList<BannerState.AppointmentBanner> =
                    mutableListOf()
                appointments.forEach { appointment ->
                    val appointmentDate = appointment.appointmentDate ?: return@forEach
                    val appointmentTime = appointment.appointmentTime ?: return@forEach
                    // The date is split on hyphens and read as year, month, day; fewer than three
                    // parts or a non-numeric part throws here, escaping invoke.
                    val dayMonthYear = appointmentDate.split("-")
                    val day = dayMonthYear[2].toInt()
                    // Month is shifted down by one before toMillis, so a part "05" becomes 4.
                    val month = dayMonthYear[1].toInt() - 1
                    val year = dayMonthYear[0].toInt()
                    val millisDay = DateUtils.INSTANCE.toMillis(day, month, year)
                    // A null officeId, code, address, coordinates or city name drops the whole
                    // appointment before it is added; office, timestamp and flags fall back to
                    // fixed defaults instead.
                    appointmentState += BannerState.AppointmentBanner(
                        officeId = appointment.officeId ?: return@forEach,
                        appointmentId = DateUtils.INSTANCE.applyTime(
                            millisDay,
                            appointmentTime
                        ),
                        office = appointment.office ?: "283964",
                        appointmentCode = appointment.appointmentCode ?: return@forEach,
                        appointmentAddress = ViewExtensions.formatAddress(
                            appointment.appointmentAddress ?: return@forEach
                        ),
                        appointmentLatitude = appointment.appointmentLatitude
                            ?: return@forEach,
                        appointmentLongitude = appointment.appointmentLongitude
                            ?: return@forEach,
                        appointmentCityName = appointment.appointmentCityName ?: return@forEach,
                        appointmentTimestamp = appointment.appointmentTimestamp ?: "123456789",
                        flags = appointment.order ?: 0,
                    )
                }
                allBanners.addAll(appointmentState)
            }
        }
        if (outer.model.isFeatureEnabled("show_belnero")) {
            adsResponse.result.paqbooks?.let { paqbooks ->
                val paqbooksState: MutableList<BannerState.BelneRoBanner> = mutableListOf()
                // Every paqbook becomes a banner; none are filtered out here.
                paqbooks.forEach { belnero ->
                    paqbooksState += BannerState.BelneRoBanner(
                        code = belnero.code,
                        belneRoType = BelneRoType.convertStringToEnum(belnero.type),
                        alias = belnero.alias,
                        lastDeliveryState = LastDeliveryState(
                            id = belnero.lastDeliveryState.id,
                            state = belnero.lastDeliveryState.state,
                            date = runCatching {
                                // Parsing uses the device locale; a date that fails to parse
                                // leaves the banner with a null date instead of failing the
                                // response.
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                ).parse(
                                    belnero.lastDeliveryState.date
                                )
                            }.getOrNull(),
                            phaseCode = DeliveryStatus.convertStringToEnum(
                                belnero.lastDeliveryState.phaseCode
                            )
                        ),
                        highlighted = belnero.isFavourite,
                        label = belnero.expedition,
                        isCollectable = belnero.showInHome ?: false,
                        isInsured = belnero.follow ?: false
                    )
                }
                allBanners.addAll(paqbooksState)
            }
        }
        // Ad banners have no feature flag and always follow the others.
        adsResponse.result.banners?.let { banners ->
            val adBanner: MutableList<BannerState.AdBanner> = mutableListOf()
            banners.forEach { banner ->
                adBanner += BannerState.AdBanner(
                    banner.adIdentifier,
                    banner.adImageUrl,
                    banner.clickActionUrl,
                    banner.order
                )
            }
            allBanners.addAll(adBanner)
        }
        if (outer.isUpdate) {
            // Banners are only published again when the paqbooks differ from the stored ones
            val updatedList = outer.model.paqbooks.toMutableList()
            // itemChange ends up true only when nothing changed: equal sizes with compareWith true
            // at every index, or no incoming paqbooks while the stored list is empty. For example,
            // two stored and three incoming paqbooks differ in size, so it stays false and banners
            // are published.
            var itemChange = false
            val paqbooks = adsResponse.result.paqbooks
            if (paqbooks != null) {
                if (paqbooks.size == updatedList.size) {
                    // all stops at the first index that compares unequal.
                    itemChange = paqbooks.indices.all { index ->
                        updatedList[index].compareWith(paqbooks[index])
                    }
                }
            } else if (updatedList.isEmpty()) {
                itemChange = true
            }
            if (!itemChange) {
                // When incoming paqbooks are null but the stored list is not empty, the stored
                // paqbooks are kept while banners are still published.
                adsResponse.result.paqbooks?.let {
                    // The stored list is replaced by the new paqbooks.
                    outer.model.paqbooks.clear()
                    outer.model.paqbooks.addAll(it)
                }
                outer.model.banners.value = allBanners
            }
        } else {
            // Outside updates the stored paqbooks are replaced whenever present and the banners
            // are always published.
            adsResponse.result.paqbooks?.let {
                outer.model.paqbooks.clear()
                outer.model.paqbooks.addAll(it)
            }
            outer.model.banners.value = allBanners
        }
    }
}
