package es.mellania.widget.presentation.search

import com.quadevio.android.core.data.map.model.LatLng
import es.mellania.widget.domain.model.appointment.AppointmentData
import java.io.Serializable

/**
 * What the search opens with: the user's position, a text to search at once, and the options it
 * hands on to the map search.
 */
data class SearchModel(
    val location: LatLng,
    val defaultAddress: String? = null,
    val isModal: Boolean = false,
    val appointment: AppointmentData? = null,
    val isEditSimpleShpt: Boolean = false,
    val isReceiverSimpleShpt: Boolean = false,
    val isCitypaqSimpleShpt: Boolean = false,
    val searchMode: SearchMode? = null,
    val provinceCode: String? = null,
) : Serializable
