package es.mellania.widget.domain.usecases.favourites

import com.google.gson.reflect.TypeToken
import es.mellania.widget.domain.FavouriteSharedPreferences

/**
 * clase que se utiliza para poder convertir un json en un objeto con el formato de la lista de shipments
 */
class FavouritesListTypeToken : TypeToken<MutableList<FavouriteSharedPreferences>>()
