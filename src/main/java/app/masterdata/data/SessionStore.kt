/*
 * Declares the session's storage: it saves and reads back the login result and the app's public
 * key, reads the master configuration, saves the profile and settings, and has separate calls to
 * clear the cache and the session.
 */
package app.masterdata.data

import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.masterdata.MasterConfig

interface SessionStore {
    fun clearCache()

    fun clearSession()

    /**
     * loadSession and updateSession are typed Any, so callers get no compile-time type check.
     */
    fun loadSession(continuation: Any): Any

    fun saveProfile(profile: LoginSuccess.SessionData.Profile)

    fun updateSession(session: Any?)

    fun saveSettings(firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean, firstValue: String, secondValue: String)

    fun saveLoginSuccess(loginSuccess: LoginSuccess)

    fun savePublicKeyApp(publicKeyApp: PublicKeyApp)

    /**
     * The only write here that suspends, so callers need a coroutine.
     */
    suspend fun updateUserData(firstValue: String?, secondValue: String?, thirdValue: String?)

    fun getMasterConfig(): MasterConfig?

    fun getPublicKeyApp(): PublicKeyApp?

    fun getLoginSuccess(): LoginSuccess?
}
