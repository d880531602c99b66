package es.mellania.widget.data.network.interceptor

import app.masterdata.data.MasterDataRepository
import app.network.interceptor.HeaderInterceptor2

/**
 * Identifies the app to the Mulesoft gateway with its client id and secret.
 */
class MulesoftAuthHeaderInterceptor(
    private val mostradorRepository: MasterDataRepository?,
    private val mulesoftClientId: String,
    private val mulesoftClientSecret: String
) : HeaderInterceptor2() {

    override fun headers(): Map<String, String> =
        mapOf("client_id" to mulesoftClientId, "client_secret" to mulesoftClientSecret)
}
