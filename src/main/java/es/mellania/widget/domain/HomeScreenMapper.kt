/*
 * Builds the list of features shown on the home screen from an optional triple, ordered office,
 * city-paq and then mailbox.
 */
package es.mellania.widget.domain

import kotlin.Triple

object HomeScreenMapper {

    fun orderFeatures(features: Triple<Office?, CityPaq?, MailBox?>?): List<Feature> =
        features?.let {
            mutableListOf<Feature>().apply {
                it.first?.let { offices -> add(offices) }
                it.second?.let { cityPaq -> add(cityPaq) }
                it.third?.let { mailBox -> add(mailBox) }
            }
        } ?: emptyList()

}
