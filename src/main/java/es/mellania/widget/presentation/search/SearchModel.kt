package es.mellania.widget.presentation.search

import android.os.Parcelable
import com.quadevio.android.core.data.map.model.LatLng
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the search screen is opened for: where to start, what to look for and, for the simple
 * shipment, whether it picks the receiver's point or edits it. The search screen is issue 10's;
 * only the members the simple shipment's searches name are here.
 */
@Parcelize
data class SearchModel(
    val location: @RawValue LatLng,
    val defaultAddress: String? = null,
    val isCountrySearch: Boolean = false,
    val edit: Boolean = false,
    val isReceiverSimpleShpt: Boolean = false,
    val mode: SearchMode? = null,
    val zipCode: String? = null,
    val isModal: Boolean = false
) : Parcelable
