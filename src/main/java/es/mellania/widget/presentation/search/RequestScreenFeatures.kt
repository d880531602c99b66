/*
 * Both extension functions load search data for a view model and store the result in that view
 * model's state. The map version picks a POI use case by search mode and runs it in
 * viewModelScope. On failure it empties markers and otherMarkers. On success it either hands the
 * list to handleOfficeListSuccess or rebuilds featureList keyed by feature id, adds the selected
 * address or office, and launches a handler on Dispatchers.Default. The shipment version awaits
 * getShipmentEventListUseCase and folds the result into the error handler and one of two success
 * handlers.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.Address
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.MapScreenMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import location.PoiRequest

/**
 * Returns as soon as the coroutine is launched, so callers see no results yet when it returns;
 * everything happens later inside viewModelScope.
 */
internal fun MapSearchViewModel.requestScreenFeatures(
    searchMode: SearchMode?,
    location: com.google.android.gms.maps.model.LatLng,
    address: Address?,
    office: Feature?,
    provinceCode: String?
) {

    // The coordinates are copied out of the LatLng once and shared by every branch's PoiRequest.
    val latitude = location.latitude
    val longitude = location.longitude

    // Work in viewModelScope stops when the view model is cleared, so a late response is not
    // applied after that.
    viewModelScope.launch {
        when (searchMode) {
            // The office, citypaq and appointment branches all pass 15 as the third PoiRequest
            // argument; the default branch passes 25.
            SearchMode.OFFICE -> {
                getPoiOfficeListsUseCase.execute(PoiRequest(latitude, longitude, 15))
                    .fold(
                        onFailure3@{
                            // A null map gets a new LinkedHashMap and an existing one is cleared
                            // in place, so after a failure both maps are non-null and empty.
                            if (markers == null) {
                                markers = LinkedHashMap()
                            } else {
                                markers!!.clear()
                            }
                            if (otherMarkers == null) {
                                otherMarkers = LinkedHashMap()
                            } else {
                                otherMarkers!!.clear()
                            }
                            return@onFailure3
                        }
                    ) { list ->
                        handleOfficeListSuccess(
                            list,
                            address,
                            office,
                            provinceCode
                        )
                        return@fold
                    }
            }
            // Unlike the office branches, this branch builds featureList here instead of
            // delegating to handleOfficeListSuccess.
            SearchMode.CITYPAQ -> {
                getPoiCitypaqsListsUseCase.execute(PoiRequest(latitude, longitude, 15))
                    .fold(
                        onFailure5@{
                            if (markers == null) {
                                markers = LinkedHashMap()
                            } else {
                                markers!!.clear()
                            }
                            if (otherMarkers == null) {
                                otherMarkers = LinkedHashMap()
                            } else {
                                otherMarkers!!.clear()
                            }
                            return@onFailure5
                        }
                    ) { citypaqsList ->
                        val hasSeLectedAddress = address != null
                        val hasSelectedOffice = office != null
                        // The selected address takes precedence over the office: when both are
                        // set, only the address is added. A HashMap keyed by id keeps the last
                        // write, so a selection whose id matches a POI replaces that POI.
                        if (hasSeLectedAddress) {
                            // The capacity leaves room for the extra entry; for example, 3
                            // citypaqs plus an address gives capacity 4 and 4 entries unless ids
                            // collide.
                            featureList = HashMap(citypaqsList.size + 1)
                            for (poiCitypaq in citypaqsList) {
                                featureList[poiCitypaq.id] = poiCitypaq
                            }
                            featureList[address!!.id] = address
                        } else {
                            if (hasSelectedOffice) {
                                featureList = HashMap(citypaqsList.size + 1)
                                for (poiCitypaq in citypaqsList) {
                                    featureList[poiCitypaq.id] = poiCitypaq
                                }
                                featureList[office!!.id] = office
                            } else {
                                // With nothing selected, featureList holds exactly the fetched
                                // citypaqs, minus any duplicate ids.
                                featureList = HashMap(citypaqsList.size)
                                for (poiCitypaq in citypaqsList) {
                                    featureList[poiCitypaq.id] = poiCitypaq
                                }
                            }
                        }
                        // featureList is assigned before this launch, so it is already set when
                        // the handler starts; the handler runs as a separate coroutine, and the
                        // fold returns without waiting for it.
                        viewModelScope.launch(Dispatchers.Default) {
                            handleCitypaqsListsSuccess(
                                this@requestScreenFeatures
                            )
                            return@launch
                        }
                        return@fold
                    }
            }
            // Same flow as the office branch, with the appointment use case as the data source.
            SearchMode.OFFICE_WITH_APPOINTMENT -> {
                getPoiAppointmentOfficeListsUseCase.execute(PoiRequest(latitude, longitude, 15))
                    .fold(
                        onFailure1@{
                            if (markers == null) {
                                markers = LinkedHashMap()
                            } else {
                                markers!!.clear()
                            }
                            if (otherMarkers == null) {
                                otherMarkers = LinkedHashMap()
                            } else {
                                otherMarkers!!.clear()
                            }
                            return@onFailure1
                        }
                    ) { list ->
                        handleOfficeListSuccess(
                            list,
                            address,
                            office,
                            provinceCode
                        )
                        return@fold
                    }
            }
            else -> {
                // The else branch covers a null searchMode as well as any mode not listed above.
                getPoiListsUseCase.execute(PoiRequest(latitude, longitude, 25))
                    .fold(
                        onFailure7@{
                            if (markers == null) {
                                markers = LinkedHashMap()
                            } else {
                                markers!!.clear()
                            }
                            if (otherMarkers == null) {
                                otherMarkers = LinkedHashMap()
                            } else {
                                otherMarkers!!.clear()
                            }
                            return@onFailure7
                        }
                    ) { poiLists ->
                        animals = poiLists.animals
                        // On success this branch also empties both marker maps, using the same
                        // create-or-clear steps as the failure path, before rebuilding.
                        if (markers == null) {
                            markers = LinkedHashMap()
                        } else {
                            markers!!.clear()
                        }
                        if (otherMarkers == null) {
                            otherMarkers = LinkedHashMap()
                        } else {
                            otherMarkers!!.clear()
                        }
                        // Offices, citypaqs and mailboxes are merged into one list in the order
                        // MapScreenMapper gives; the HashMap built below does not keep that order.
                        val list = MapScreenMapper.INSTANCE.orderFeatures(
                            poiLists.offices,
                            poiLists.citypaqs,
                            poiLists.mailboxes
                        )
                        val hasSeLectedAddress = address != null
                        val hasSelectedOffice = office != null
                        // The same selection rule as the citypaq branch applies here: address
                        // first, then office, else only the fetched features.
                        if (hasSeLectedAddress) {
                            featureList = HashMap(list.size + 1)
                            for (feature in list) {
                                featureList[feature.id] = feature
                            }
                            featureList[address!!.id] = address
                        } else {
                            if (hasSelectedOffice) {
                                featureList = HashMap(list.size + 1)
                                for (feature2 in list) {
                                    featureList[feature2.id] = feature2
                                }
                                featureList[office!!.id] = office
                            } else {
                                featureList = HashMap(list.size)
                                for (feature3 in list) {
                                    featureList[feature3.id] = feature3
                                }
                            }
                        }
                        // The handler gets the raw poiLists as well as the view model, so it can
                        // use the three lists separately from featureList.
                        viewModelScope.launch(Dispatchers.Default) {
                            handleListsSuccess(
                                this@requestScreenFeatures,
                                poiLists
                            )
                        }
                        return@fold
                    }
            }
        }
    }
}

/**
 * Suspends until the shipment request finishes and its result has been folded into one of the
 * handlers.
 */
internal suspend fun SearchViewModel.requestScreenFeatures(
    shippingCode: String,
    isCustomsSearch: Boolean
) {
    // The request runs as an async job in viewModelScope and is awaited right away. Cancelling the
    // caller ends the wait, but the job itself belongs to viewModelScope.
    viewModelScope.async {
        getShipmentEventListUseCase.execute(shippingCode)
    }.let { response ->
        when (isCustomsSearch) {
            // Both branches use the same error handler; only the success handler changes. The
            // non-customs case uses HandleShippingEventSuccess.
            false -> response.await().fold(
                HandleShippingEventError(receiver = this),
                HandleShippingEventSuccess(receiver = this)
            )

            // A customs search sends a successful result to HandleShippingCustomsEventSuccess
            // instead.
            true -> response.await().fold(
                HandleShippingEventError(receiver = this),
                HandleShippingCustomsEventSuccess(receiver = this)
            )
        }
    }
}
