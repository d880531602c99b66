package es.mellania.widget.data.network.interceptor

import app.masterdata.data.MasterDataRepository
import app.network.interceptor.HeaderInterceptor2
import es.mellania.widget.BuildConfig

/**
 * Adds the app's own headers: JSON answers, the platform and the app version.
 */
class HeaderInterceptor(private val mostradorRepository: MasterDataRepository?) : HeaderInterceptor2() {

    override fun headers(): Map<String, String> = mapOf(
        "Accept" to "application/json",
        "platform" to "android",
        "appVersion" to BuildConfig.VERSION_NAME
    )
}
