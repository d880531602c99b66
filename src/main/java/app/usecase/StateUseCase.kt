/*
 * Flow-returning use case in which execute calls buildFlow, which calls run. Run throws unless
 * overridden, so a subclass overrides at least one.
 */
package app.usecase

import app.error.SearchFilter
import arrow.core.Either
import kotlinx.coroutines.flow.Flow

abstract class StateUseCase<T, P> {
    open fun run(parameter: P?): Flow<Either<SearchFilter, T>> = throw UnsupportedOperationException()

    open fun buildFlow(params: P?): Flow<*> = run(params)

    open fun execute(obj: P? = null): Flow<*> = buildFlow(obj)
}
