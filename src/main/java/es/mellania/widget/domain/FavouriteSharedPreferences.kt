package es.mellania.widget.domain

import java.io.Serializable

/**
 * Envío favorito tal como se guarda en preferencias: código, descripción e id del favorito en la
 * nube.
 */
data class FavouriteSharedPreferences(val value: String, val description: String?, val id: String?) : Serializable
