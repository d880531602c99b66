package es.mellania.widget.domain.usecases.favourites

import app.common.result.Result2 as Result
import com.google.gson.Gson
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import java.util.Locale

/**
 * caso de uso para guardar un envío como favorito.
 * Recibe el envío, su descripción y su último estado
 * y lo guarda en la lista de favoritos persistida
 */
class SaveFavouriteShipmentUseCase(
    private val obtainData: GetFromPersistenceUseCase,
    private val saveData: PutInPersistenceUseCase
) {

    /**
     * params holds the shipment code, description and favourite id.
     */
    suspend fun execute(params: Triple<String, String?, String?>): Result<Exception, String> {

        return when (val result = obtainData.execute("favouritesDescription")) {
            is Result.Success<String> -> {
                val gson = Gson()
                // an empty stored value means nothing has been saved yet, so it starts from an
                // empty list.
                val list: MutableList<FavouriteSharedPreferences> =
                    if (result.value.isNotEmpty()) gson.fromJson(
                        result.value,
                        FavouritesListTypeToken().type
                    ) else mutableListOf()
                // se quita la entrada anterior del mismo envío antes de añadir la nueva
                list.find { it.value == params.first.uppercase(Locale.getDefault()) }?.let { favourite ->
                    list.remove(favourite)
                }
                // the entry goes to the end of the list, with the code uppercased in the default
                // locale and a null description or id stored as an empty string.
                list.add(
                    FavouriteSharedPreferences(
                        value = params.first.uppercase(Locale.getDefault()),
                        description = params.second ?: "",
                        id = params.third ?: ""
                    )
                )
                // the whole list overwrites the same key; read or write failures are returned
                // unchanged.
                when (val saved = saveData.execute(Pair("favouritesDescription", gson.toJson(list)))) {
                    is Result.Success<String> -> Result.Success(saved.value)
                    is Result.Failure<Exception> -> saved
                }
            }

            is Result.Failure<Exception> -> result
        }
    }
}
