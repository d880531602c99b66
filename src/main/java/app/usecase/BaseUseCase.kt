/*
 * Base for suspend use cases; run throws unless a subclass overrides it.
 */
package app.usecase

import app.error.SearchFilter
import arrow.core.Either

abstract class BaseUseCase<T, P> {
    open suspend fun run(params: P?): Either<SearchFilter, T> = throw UnsupportedOperationException()
}
