package app.token

import android.content.Intent
import app.common.result.Result2

/**
 * Source of the shipment token that a shared link carries.
 */
interface TokenDataSource {
    suspend fun storeToken(intent: Intent): Result2<Exception, String>
}
