package app.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A use case whose request runs on the IO dispatcher, for callers on the main thread.
 */
class IoUseCase<T, P>(private val useCase: FlowUseCase<T, P>) {
    suspend fun run(params: P?) = withContext(Dispatchers.IO) { useCase.run(params) }
}
