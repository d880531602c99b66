package app.nav

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers a view model runs its work on: the main one and the one for blocking work.
 */
data class DispatcherPair(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher,
)
