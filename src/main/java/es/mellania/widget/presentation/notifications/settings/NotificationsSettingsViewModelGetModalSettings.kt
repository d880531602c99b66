/*
 * Uses the stored "notification" entry to decide whether the notification modal has already been
 * seen.
 */
package es.mellania.widget.presentation.notifications.settings

import androidx.lifecycle.viewModelScope
import app.common.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Returns false only when nothing is stored yet, and then stores the flag.
internal suspend fun NotificationsSettingsViewModel.getModalSettings(): Boolean {
    // A failed read is treated as "already stored", so it returns true and writes nothing.
    return when (val result = getFromPersistence.execute("notification")) {
        is Result2.Failure -> true
        is Result2.Success -> {
            when (result.value.isEmpty()) {
                true -> {
                    // The write is launched in viewModelScope on IO and is not awaited, so false
                    // returns at once.
                    viewModelScope.launch(Dispatchers.IO) { putInPersistence.execute("notification" to "true") }
                    false
                }
                false -> true
            }
        }
    }
}
