/*
 * Declares the banner request, which reports failure on Result2's Exception side.
 */
package ads

import app.common.result.Result2
import es.mellania.widget.domain.AdsResponse

interface AdsRepository {
    suspend fun requestBanners(): Result2<Exception, AdsResponse>
}
