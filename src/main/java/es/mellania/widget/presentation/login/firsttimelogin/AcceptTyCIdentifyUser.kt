/*
 * Identifies a user to the analytics dispatcher by id, attaching the first phone number and the
 * first email taken from the optional session data.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.analytics.EventDispatcher

import es.mellania.widget.domain.LoginSuccess

class AcceptTyCIdentifyUser(
    private val viewModel: FirstTimeLoginViewModel,
    private val sessionData: LoginSuccess.SessionData?
) : (String) -> Unit {

    override fun invoke(userId: String) {

        // A null link in either chain, or an empty list, falls back to an empty string.
        EventDispatcher.identifyUser(
            viewModel.eventDispatcher,
            userId,
            sessionData?.profile?.userData?.phoneNumbers?.firstOrNull()?.phone ?: "",
            sessionData?.profile?.userData?.emails?.firstOrNull()?.email ?: "",
            null, 0
        )
    }


}
