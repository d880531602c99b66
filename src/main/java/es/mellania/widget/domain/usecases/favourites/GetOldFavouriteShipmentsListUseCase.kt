/*
 * Reads the stored "favourites" text through the persistence use case and parses it as a JSON
 * array of strings with Gson. An empty stored value gives an empty list without parsing, and a
 * persistence failure is returned unchanged.
 */
package es.mellania.widget.domain.usecases.favourites

import app.common.result.Result2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase

class GetOldFavouriteShipmentsListUseCase(private val persistenceUseCase: GetFromPersistenceUseCase) {

    /**
     * This subclass keeps the generic List<String> type available at runtime, which Gson needs to
     * build a typed list from the JSON.
     */
    class ShipmentListTypeToken : TypeToken<List<String>>()

    suspend fun execute(): Result2<Exception, List<String>> =
        when (val result = persistenceUseCase.execute("favourites")) {
            is Result2.Success -> {
                if (result.value.isNotEmpty()) {
                    Result2.Success(
                        Gson().fromJson(
                            result.value,
                            ShipmentListTypeToken().type
                        )
                    )
                } else {
                    Result2.Success(emptyList())
                }
            }
            is Result2.Failure -> {
                result
            }
        }

}
