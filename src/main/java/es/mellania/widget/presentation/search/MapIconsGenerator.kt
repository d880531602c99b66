/*
 * Builds the marker icon for every IconType and stores the icons in the model's generatedIcons
 * map. Selected and unselected icons use the two drawables from iconList, and each category gets
 * its own style. The 24h types use fixed drawables instead.
 */
package es.mellania.widget.presentation.search

import android.content.Context
import es.mellania.widget.R
import es.mellania.widget.presentation.search.MapSearchViewModel.IconType
import ui.icons.asCompactIcon

class MapIconsGenerator(
    private val model: MapSearchViewModel,
    private val context: Context,
    private val iconList: Pair<Int, Int>
) {
    operator fun invoke() {
        // Replaces the whole map on each call, so icons from an earlier run never remain. The 12
        // matches the 12 branches of the exhaustive when below.
        model.generatedIcons = HashMap(12)
        for (iconType in IconType.values()) {
            val markerIcon = when (iconType) {
                // The second entry of iconList is the selected drawable and the first is the
                // unselected one. This holds for all four styled categories.
                IconType.OFFICE_SELECTED -> context.asCompactIcon(
                    iconList.second,
                    R.style.OfficePoi
                )
                IconType.OFFICE_UNSELECTED ->
                    context.asCompactIcon(iconList.first, R.style.OfficePoi)

                IconType.CITYPAQ_SELECTED ->
                    context.asCompactIcon(iconList.second, R.style.CitypaqPoi)
                IconType.CITYPAQ_UNSELECTED ->
                    context.asCompactIcon(iconList.first, R.style.CitypaqPoi)
                IconType.SMART_MAILBOX_SELECTED ->
                    context.asCompactIcon(iconList.second, R.style.MailboxPoi)
                IconType.SMART_MAILBOX_UNSELECTED ->
                    context.asCompactIcon(iconList.first, R.style.MailboxPoi)
                IconType.COMMON_ADDRESS_SELECTED ->
                    context.asCompactIcon(iconList.second, R.style.AddressPoi)
                IconType.COMMON_ADDRESS_UNSELECTED ->
                    context.asCompactIcon(iconList.first, R.style.AddressPoi)
                // The 24h icons ignore iconList and share one style, so changing iconList does not
                // affect them.
                IconType.CITYPAQ_24H_1 ->
                    context.asCompactIcon(R.drawable.ic_poi_24h_selected, R.style.CitypaqPoi24h)

                IconType.CITYPAQ_24H_2 ->
                    context.asCompactIcon(R.drawable.ic_poi_24h, R.style.CitypaqPoi24h)
                IconType.CITYPAQ_24H_1_NIGHT ->
                    context.asCompactIcon(R.drawable.ic_poi_24h_night_selected, R.style.CitypaqPoi24h)
                IconType.CITYPAQ_24H_2_NIGHT ->
                    context.asCompactIcon(R.drawable.ic_poi_24h_night, R.style.CitypaqPoi24h)

            }
            // When asCompactIcon returns null, that IconType gets no entry, so readers of
            // generatedIcons must handle missing keys.
            if (markerIcon != null) {
                model.generatedIcons[iconType] = markerIcon
            }
        }
    }
}
