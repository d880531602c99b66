/*
 * Decides whether the installed app version is below a required minimum and, if so, shows an
 * update dialog. Both check methods read the current and minimum version strings from the injected
 * controller and split them into integer segments. They then compare the segments with
 * compareVersions and emit one Boolean from a flow on the IO dispatcher. UpdateFlowCollector
 * handles a true result.
 */
package es.mellania.widget.presentation.update

import app.version.AppVersionState as UpdateController
import es.mellania.widget.presentation.navigation.UpdateNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Dependencies are looked up from Koin on first access.
 */
internal object UpdateManager : KoinComponent {

    internal val navigator: UpdateNavigator by inject()
    private val ioScope: CoroutineDispatcher by inject(named("IO"))
    private val updateController: UpdateController by inject()

    /**
     * Runs the whole check on the IO dispatcher; the caller gets no result and only sees the
     * dialog.
     */
    suspend fun checkForUpdates() = withContext(ioScope) {
        flow<Boolean> {
            // Versions that cannot be parsed count as 0
            val appCurrentVersion = updateController.getAppCurrentVersion.run(null).map { version ->
                try {
                    // Each dot-separated segment is parsed and compared in order.
                    version.split(".").map { it.toInt() }
                } catch (e: NumberFormatException) {
                    // Any non-numeric segment, such as a letter suffix, turns the whole version
                    // into [0], which sorts below any minimum with a nonzero segment and so shows
                    // the dialog.
                    listOf(0)
                }
            }

            val appMinVersion = updateController.getAppMinVersion.run(null).map { minCode ->
                try {
                    minCode.split(".").map { it.toInt() }
                } catch (e: NumberFormatException) {
                    listOf(0)
                }
            }

            // An update is only required when both versions are known
            appCurrentVersion.fold(
                { emit(false) },
                { appCurrVersion ->
                    appMinVersion.fold(
                        { emit(false) },
                        { appMinVersionCode -> emit(compareVersions(appCurrVersion, appMinVersionCode) < 0) }
                    )
                }
            )
        }.collect {
            UpdateFlowCollector().emit(it)
        }

    }

    suspend fun checkForUpdatesAndContinue(withBlock: () -> Unit) = withContext(ioScope) {
        flow<Boolean> {
            // Versions that cannot be parsed count as 0
            val appCurrentVersion = updateController.getAppCurrentVersion.run(null).map { version ->
                try {
                    version.split(".").map { it.toInt() }
                } catch (e: NumberFormatException) {
                    listOf(0)
                }
            }

            val appMinVersion = updateController.getAppMinVersion.run(null).map { minCode ->
                try {
                    minCode.split(".").map { it.toInt() }
                } catch (e: NumberFormatException) {
                    listOf(0)
                }
            }

            // An update is only required when both versions are known
            appCurrentVersion.fold(
                { emit(false) },
                { appCurrVersion ->
                    appMinVersion.fold(
                        { emit(false) },
                        { appMinVersionCode -> emit(compareVersions(appCurrVersion, appMinVersionCode) < 0) }
                    )
                }
            )
        }.collect {
            // On false the block runs inside withContext(ioScope), so it executes on the IO
            // dispatcher, not the main thread; on true it is never called.
            if (it)
                UpdateFlowCollector().emit(true)
            else
                withBlock()
        }
    }

    /**
     * Compares segment by segment, padding the shorter list with zeros: [1,2] vs [1,2,1] differs
     * at index 2 (0 vs 1) and returns negative, while [1,2] vs [1,2,0] returns 0.
     */
    private fun compareVersions(a: List<Int>, b: List<Int>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

}
