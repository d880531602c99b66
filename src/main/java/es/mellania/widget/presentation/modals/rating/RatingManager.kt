/*
 * Decides, one second after rateTheApp is called, whether to show a rating modal, based on values
 * read through the injected persistence controller, and supplies the modal's three callbacks.
 * Accepting with success stores a value and opens the store from the active fragment. Accepting
 * with failure and closing both store a "no" value and a date, and the failure path also opens an
 * email composer. Every persistence call runs in a new CoroutineScope on the dispatcher named
 * "IO", which no lifecycle cancels.
 */
package es.mellania.widget.presentation.modals.rating

import android.content.Intent
import android.net.Uri
import es.mellania.widget.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.result.fold
import app.nav.openStore
import m.a.a.b.dialog.persistence.PersistenceUseCases as RatingController
import m.a.a.b.dialog.persistence.ProfileNavigator as RatingNavigator
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import java.util.Calendar

/**
 * The properties use Koin's lazy inject, so they resolve on first access, and Koin must be started
 * before rateTheApp runs.
 */
object RatingManager : KoinComponent {

    private val ratingNavigator: RatingNavigator by inject()
    /**
     * Despite its name, this holds the coroutine dispatcher registered under the qualifier "IO".
     */
    private val ratingRepository: CoroutineDispatcher by inject(
        named("IO")
    )
    private val ratingController: RatingController by inject()

    private fun showRatingModal() {
        ratingNavigator.showModal(
            onAcceptSuccessAction,
            onAcceptFailureAction,
            null,
            onCloseAction
        )
    }

    fun rateTheApp() {
        CoroutineScope(ratingRepository).launch {

            // Each call starts its own coroutine, so two quick calls can show the modal twice.
            delay(1000)
            // A failed read or a blank value shows the modal; a stored true value shows it
            // again once the saved date has been reached.
            val neverAsked = getRatingValue(ratingController.getFromPersistence).fold(
                { true },
                { value ->
                    if (value.isBlank()) {
                        true
                    } else {
                        // toBoolean is true only for "true" in any letter case, so any other
                        // non-blank text, such as "no", keeps the modal hidden for good.
                        val vValue = value.toBoolean()
                        if (vValue) {
                            val calendar: Calendar = Calendar.getInstance()
                            val currentTimeMillis: Long = calendar.timeInMillis
                            // A failed read or unparsable text gives 0, so the check below passes
                            // and the modal shows; for example, "abc" becomes 0 and the current
                            // time is always at least 0.
                            val lastTimeMillis = getRatingDateValue(ratingController.getFromPersistence).fold(
                                { 0L },
                                { laterValue -> laterValue.toLongOrNull() ?: 0L }
                            )
                            if (currentTimeMillis >= lastTimeMillis) {
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }
                }
            )
            if (neverAsked) {
                // Dialogs are built on the main thread.
                withContext(Dispatchers.Main) { showRatingModal() }
            }
        }
    }

    private val onAcceptSuccessAction: () -> Unit = {
        CoroutineScope(ratingRepository).launch {
            // The write is not awaited, so the store opens before the value is saved.
            putRatingValue(ratingController.putInPersistence)
        }
        val fragment = ratingNavigator.activeFragment
        fragment?.let {
            // With no active fragment, nothing opens, but the value is still written.
            it.openStore()
        }
    }

    private val onAcceptFailureAction: () -> Unit = {
        saveRatingNoAndDate()
        ratingNavigator.activeFragment?.let { origin ->
            origin.context?.let { originContext ->
                val emailAddress =
                    arrayOf(
                        originContext.getString(R.string.rating_email)
                    )
                val emailSubject = originContext.getString(R.string.my_experience_in_correos_app)
                val emailText = originContext.getString(R.string.my_experience_using_the_correos_app_has_been)
                origin.context?.let { originContext ->
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:") // only email apps should handle this
                        putExtra(Intent.EXTRA_EMAIL, emailAddress)
                        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                        putExtra(Intent.EXTRA_TEXT, emailText)
                    }.let { intent ->
                        if (intent.resolveActivity(originContext.packageManager) != null) {
                            // This only starts when some activity resolves the intent; otherwise
                            // the tap ends quietly.
                            origin.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    private val onCloseAction: () -> Unit = {
        saveRatingNoAndDate()
    }

    private fun saveRatingNoAndDate() {
        // Both writes run in separate coroutines, so they have no fixed order between them.
        CoroutineScope(ratingRepository).launch {
            putRatingNoValue(ratingController.putInPersistence)
        }
        CoroutineScope(ratingRepository).launch {
            putRatingDateValue(ratingController.putInPersistence)
        }
    }
}
