/*
 * An animal with images, coordinates, names, web link and titled information sections. It and its
 * nested Information are Serializable, so the whole object can go through Java serialization.
 */
package es.mellania.widget.domain

import java.io.Serializable

data class Animal(
    val image: String,
    val information: List<Information>,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val poi: String,
    val poiSelected: String,
    val realImage: String,
    val scientificName: String,
    val urlWeb: String,
) : Serializable {

    data class Information(val description: String, val title: String) : Serializable
}
