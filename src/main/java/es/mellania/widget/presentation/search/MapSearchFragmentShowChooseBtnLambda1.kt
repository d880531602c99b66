/*
 * Handles a tap on the choose button for a selected map feature. It either hands the feature back
 * through MapSearchFragment.returnSelectedFeature or opens a simple-shipment screen through an
 * internal deep link. Flags on the fragment's mapModel argument choose the path. Receiver flows
 * return the feature when editing, in CITYPAQ search mode or for a CityPaq shipment, and otherwise
 * build an extras link from the feature's address and place names. Other flows return it when
 * editing, and otherwise build a receiver link from the feature's type, address and id.
 */
package es.mellania.widget.presentation.search

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import es.mellania.widget.R
import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.Office
import kotlin.jvm.internal.Lambda

class MapSearchFragmentShowChooseBtnLambda1(
    val outer: MapSearchFragment,
    val feature: Feature
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        val fragment = outer
        val feature = feature
        if (fragment.args.mapModel.isReceiverSimpleShpt) {
            if (fragment.args.mapModel.isEditSimpleShpt || fragment.args.mapModel.searchMode === SearchMode.CITYPAQ || fragment.args.mapModel.isCitypaqSimpleShpt) {
                // The two booleans tell the callee whether the feature is an Office or a CityPaq;
                // the last argument is true on this receiver path and false on the edit path
                // below.
                MapSearchFragment.returnSelectedFeature(
                    fragment,
                    feature is Office,
                    feature is CityPaq,
                    feature,
                    true
                )
            } else {
                // The link template comes from a string resource, and each placeholder is replaced
                // case-sensitively; a template missing a placeholder is left unchanged by that
                // step.
                var deepLink = fragment.context?.getString(R.string.internal_deeplink_simple_shipment_extras)
                deepLink = deepLink?.replace("{edit}", false.toString(), false)
                // Free-text values are URI-encoded so spaces and reserved characters cannot break
                // the link, for example a space becomes %20; the postal code is inserted as is.
                deepLink = deepLink?.replace("{officeAddress}", Uri.encode(feature.address), false)
                deepLink = deepLink?.replace("{postalCode}", feature.postalCode, false)
                // Only Office, CityPaq and MailBox carry a city name, so any other feature type
                // fills the placeholder with an empty string.
                deepLink = deepLink?.replace("{cityName}", Uri.encode(if (feature is Office) {
                    feature.cityName
                } else if (feature is CityPaq) {
                    feature.cityName
                } else if (feature is MailBox) {
                    feature.cityName
                } else {
                    ""
                }), false)
                // The province uses the same type dispatch as the city, again falling back to an
                // empty string.
                deepLink = deepLink?.replace("{provinceName}", Uri.encode(if (feature is Office) {
                    feature.provinceName
                } else if (feature is CityPaq) {
                    feature.provinceName
                } else if (feature is MailBox) {
                    feature.provinceName
                } else {
                    ""
                }), false)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    Uri.parse(deepLink), null
                )
            }
        } else if (fragment.args.mapModel.isEditSimpleShpt) {
            MapSearchFragment.returnSelectedFeature(
                fragment,
                feature is Office,
                feature is CityPaq,
                feature,
                false
            )
        } else {
            var deepLink = fragment.context?.getString(R.string.internal_deeplink_simple_shipment_receiver)
            // The mode flags are written as the text "true" or "false" from the feature's type, so
            // an Office gives officeMode=true and citypaqMode=false.
            deepLink = deepLink?.replace("{officeMode}", (feature is Office)
                .toString(), false)
            deepLink = deepLink?.replace("{citypaqMode}", (feature is CityPaq)
                .toString(), false)
            deepLink = deepLink?.replace("{editMode}", fragment.args.mapModel.isEditSimpleShpt
                .toString(), false)
            deepLink = deepLink?.replace("{address}", Uri.encode(feature.address), false)
            // The id is inserted without encoding, unlike the address above.
            deepLink = deepLink?.replace("{id}", feature.id, false)
            val navOptions =
                if (fragment.args.mapModel.isEditSimpleShpt)
                    navOptions(ZalviViaNavOptions)
                else
                    null
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                Uri.parse(deepLink), navOptions
            )
        }
    }
}
