/*
 * Links by phone. It posts Loading, takes the first phone number of the logged-in profile, strips
 * its prefix and looks it up. A true result sets isLinked, syncs, refreshes and calls
 * invokeWithListener with a fixed key. A false result posts RangeFilter. A failure clears
 * isLinked, calls invokeWithListener with a different key and posts the use-case error.
 */
package es.mellania.widget.presentation.belnero

import app.result.Result as ViewState
import app.error.SearchFilter
import app.belnero.usecase2.GetBelneRoByPhone
import app.common.result.Result2
import es.mellania.widget.domain.LoginSuccess
import app.ui.helpers.invokeWithListener
import kotlin.text.indexOf
import kotlin.collections.firstOrNull

suspend fun BelneroListViewModel.linkBelnero() {
    val model = this
    model.uiState.postValue(ViewState.Loading)
    val session: LoginSuccess? = model.loginSession.getLoginSuccess()
    var userIdentificator: String? = null
    if (session != null) {
        // A null session, profile, user data or phone list leaves userIdentificator null.
        val userData: LoginSuccess.SessionData.Profile.UserData? = session.sessionData?.profile?.userData
        val firstPhoneNumberData: LoginSuccess.SessionData.Profile.UserData.PhoneNumber? = userData?.phoneNumbers?.firstOrNull()
        if (firstPhoneNumberData != null) {
            // Drop everything up to and including the first dash (country prefix)
            userIdentificator = firstPhoneNumberData.let {
                // This is the first dash in the string. For example, "34-612345678" gives index 2
                // and keeps "612345678". With no dash the index is -1, so the substring starts at
                // 0 and the whole string is kept.
                val indexOfLast = it.phone.indexOf("-")
                val numberValue = if (indexOfLast != -1) indexOfLast + 1 else 0
                it.phone.substring(numberValue)
            }
        }
    }
    // Without a phone number, no lookup runs and nothing is posted after Loading.
    if (userIdentificator != null) {
        val result = model.getBelneRoByPhone.run(GetBelneRoByPhone.PhoneParams(userIdentificator))
        if (result is Result2.Success) {
            val isValid: Boolean = result.value as Boolean
            // isLinked takes the lookup value before the branch, so a false result also clears it.
            model.isLinked = isValid
            if (!isValid) {
                model.uiState.postValue(ViewState.Failure(SearchFilter.RangeFilter))
            } else {
                model.syncLinkStatus(isValid)
                model.refreshBelneroState()
                invokeWithListener("0a3791bc0059511ef9f41c66aafe1dcb", model.analyticsListener, null, 2)
            }
        } else if (result is Result2.Failure) {
            model.isLinked = false
            invokeWithListener("b9fbf1b6af9567c08267ea8c31b3ae61", model.analyticsListener, null, 2)
            model.uiState.postValue(ViewState.Failure(result.error as SearchFilter))
        }
    }
}
