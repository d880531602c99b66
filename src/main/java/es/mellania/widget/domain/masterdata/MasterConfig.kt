package es.mellania.widget.domain.masterdata

import es.mellania.widget.domain.login.LoginSuccessService
import java.io.Serializable

/**
 * Master configuration for a device and, when a user is given, that user's session data. Every
 * field may be missing from the response.
 */
data class MasterConfig(val version: String?, val data: MasterData?, val sessionData: LoginSuccessService.SessionData? = null) : Serializable
