/*
 * Fetches the points of interest near a coordinate from PoiRepository and builds one
 * MapInformation holding offices, mailboxes, citypaqs and animals. Offices and citypaqs go through
 * PoiMapper's list converters. Mailboxes are built inline with the mapper's address and distance
 * helpers. Animals are copied field by field with defaults. A repository failure is returned
 * unchanged, so callers get either the assembled map data or the original error.
 */
package es.mellania.widget.domain.location

import app.common.result.Result2
import es.mellania.widget.domain.Animal
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.MapInformation
import location.PoiMapper
import location.PoiRepository
import location.PoiRequest

class GetPoiListsUseCase(private val repository: PoiRepository) {

    suspend fun execute(params: PoiRequest): Result2<Exception, MapInformation> {
        // The request's radius is passed as the repository's radio argument, while latitude and
        // longitude pass through as they are.
        return when (val result = repository.fetchPoisNearby(
            latitude = params.latitude,
            longitude = params.longitude,
            radio = params.radius
        )) {
            is Result2.Success -> {
                val response = result.value
                // A new PoiMapper is created on each call and shared by every list built below.
                val mapper = PoiMapper()
                // A null category becomes an empty list rather than a failure, so a response
                // lacking any category still yields a success.
                val offices = response.offices?.let { mapper.toOffices(it) } ?: emptyList()
                // Mailboxes are mapped here rather than in PoiMapper. typePoi is fixed at 3.
                // distance keeps the raw distance as text, while distanceNormalize holds the
                // formatted value.
                val mailboxes = response.mailboxes?.map { mailbox ->
                    MailBox(
                        id = mailbox.mailboxId,
                        typePoi = 3,
                        address = mapper.toTitleCase(
                            mapper.joinAddress(
                                mailbox.address,
                                mailbox.cityName,
                                mailbox.provinceName
                            )
                        ),
                        latitude = mailbox.latitude,
                        longitude = mailbox.longitude,
                        distance = mailbox.distancia.toString(),
                        distanceNormalize = mapper.formatDistance(mailbox.distancia),
                        postalCode = mailbox.postalCode, // cp
                        cityName = mailbox.cityName,    // municipio
                        provinceName = mailbox.provinceName
                    )
                } ?: emptyList()
                val citypaqs = response.citypaqs?.let { mapper.toCityPaqs(it) } ?: emptyList()
                val animales =
                    response.animals?.map {
                        // Each nullable animal field read here gets a default: strings become
                        // empty, coordinates 0.0 and information an empty list, so Animal receives
                        // no nulls from these fields.
                        Animal(
                            image = it.image ?: "",
                            information = it.information?.map { animalInfo ->
                                Animal.Information(
                                    description = animalInfo.description ?: "",
                                    title = animalInfo.title ?: ""
                                )
                            } ?: emptyList(),
                            latitude = it.latitude ?: 0.0,
                            longitude = it.longitude ?: 0.0,
                            name = it.name ?: "",
                            poi = it.poi ?: "",
                            poiSelected = it.poiSelected ?: "",
                            realImage = it.realImage ?: "",
                            scientificName = it.scientificName ?: "",
                            urlWeb = it.urlWeb ?: ""
                        )
                    }
                        ?: emptyList()
                // The lists are passed by position, so their order must match the MapInformation
                // constructor's parameters.
                Result2.Success(MapInformation(offices, mailboxes, citypaqs, animales))
            }

            is Result2.Failure -> result
        }
    }
}
