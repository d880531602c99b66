package es.mellania.widget.firebase

import android.content.Intent
import app.common.result.Result2
import app.token.TokenDataSource
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.tasks.await

/**
 * Reads shared shipment links through Firebase Dynamic Links.
 */
class ShareRepositoryImpl(private val dynamicLinks: FirebaseDynamicLinks) : TokenDataSource {

    /**
     * The shipment code is the last path segment of the shared link.
     */
    override suspend fun storeToken(intent: Intent): Result2<Exception, String> = try {
        dynamicLinks.getDynamicLink(intent).await()?.link?.lastPathSegment
            ?.let { Result2.Success(it) } ?: Result2.Failure(IllegalArgumentException("Sin enlace de envío"))
    } catch (e: Exception) {
        Result2.Failure(e)
    }
}
