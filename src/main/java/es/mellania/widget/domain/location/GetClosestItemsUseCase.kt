/*
 * Picks the nearest office, CityPaq and mailbox out of the lists that GetPoiListsUseCase returns
 * for one request. The three picks are made separately, so a result can hold some nulls and some
 * entries.
 */
package es.mellania.widget.domain.location

import location.PoiRequest
import app.common.result.Result2
import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.Office

class GetClosestItemsUseCase(
    private val useCase: GetPoiListsUseCase
) {

    suspend fun execute(params: PoiRequest) : Result2<Exception, Triple<Office?, CityPaq?, MailBox?>> {

        // A Failure is passed on as is. When two entries tie on distance, minByOrNull keeps the
        // earlier one; with distances 3.2 and 1.5, the 1.5 entry wins.
        return when(val result = useCase.execute(params)){
            // Nearest entry of each list, or null when that list is empty
            is Result2.Success -> Result2.Success(
                Triple(
                    first = result.value.offices.minByOrNull { it.distance.toDouble() },
                    second = result.value.citypaqs.minByOrNull { it.distance.toDouble() },
                    third = result.value.mailboxes.minByOrNull { it.distance.toDouble() }
                )
            )
            is Result2.Failure -> result
        }
    }

}
