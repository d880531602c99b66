/*
 * Collects the terms-and-conditions use case on an injected IO dispatcher and, when a non-empty
 * success arrives, stores it on the view model and opens the terms screen by deep link on the main
 * thread. One object holds the injected navigator, dispatcher and view model, plus the running
 * job, so only the latest call to getTermsAndConditions keeps collecting. Navigation first goes
 * through the navigator's active child fragment and falls back to the activity's nav host only
 * when there is no such fragment or it has no context.
 */
package es.mellania.widget.presentation.termsandconditions

import android.net.Uri
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import arrow.core.Either as Result
import es.mellania.widget.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.termsandconditions.TermsAndConditionsNavigator
import app.termsandconditions.TermsAndConditionsViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

object TermsAndConditionsManager : KoinComponent {
    /**
     * Koin resolves these injected properties lazily on first access, so Koin must be started
     * before the object is first used.
     */
    val navigator: TermsAndConditionsNavigator by inject()
    /**
     * This holds the dispatcher bound to the "IO" qualifier, not a scope; each call wraps it in a
     * fresh scope.
     */
    val coroutineScope: CoroutineDispatcher by inject<CoroutineDispatcher>(named("IO"))
    val termsState: TermsAndConditionsViewModel by inject<TermsAndConditionsViewModel>()

    /**
     * Stays null until the first call; every call replaces it with the newly launched job.
     */
    private var collection: Job? = null

    fun getTermsAndConditions() {
        // Each call opens its own scope on the injected dispatcher; a new start cancels the
        // collection of the one before, so one collection runs at a time.
        collection?.cancel()
        collection = CoroutineScope(coroutineScope).launch {

            // Every emitted result is handled; a non-empty success opens the terms screen unless
            // it is already shown.
            termsState.termsUseCase.run(null).collect { result ->

                when (result) {
                    is Result.Right -> {
                        result.b.apply {
                            // The result is stored before the emptiness check, so an empty result
                            // still overwrites the previous value.
                            termsState.reloadTermsAndConditions = this
                            if (this.isNotEmpty()) {
                                //Switch to the main thread to navigate with the global navigator
                                withContext(Dispatchers.Main) {
                                    val fragment =
                                        navigator.activeChildFragment
                                    // A fragment with a context either stays put or navigates, and
                                    // in both cases returns, so the activity fallback is skipped.
                                    if (fragment != null) {
                                        fragment.context?.let {
                                            // Returning here keeps a second copy of the terms
                                            // screen from being pushed while it is already shown.
                                            if (fragment.findNavController().currentDestination?.id == R.id.termsAndConditionsFragment) return@withContext
                                            val deepLink =
                                                Uri.parse(
                                                    it.getString(R.string.internal_deeplink_terms_and_conditions_webview)
                                                )
                                            fragment.findNavController().navigate(deepLink)
                                            return@withContext
                                        }
                                    }

                                    // This is reached when there is no active child fragment or it
                                    // has no context; a null activity means nothing happens.
                                    navigator.activity?.let {
                                        try {
                                            val deepLink = Uri.parse(
                                                it.getString(R.string.internal_deeplink_terms_and_conditions_webview)
                                            )
                                            // Unlike the fragment path, this path does not check
                                            // the current destination before navigating.
                                            it.findNavController(R.id.nav_host_fragment).navigate(deepLink)
                                        } catch (e: IllegalArgumentException) {
                                            //No need to take action
                                            //We cannot navigate to this deep link
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // Failures are ignored
                    is Result.Left -> result.a
                }
            }
        }
    }
}
