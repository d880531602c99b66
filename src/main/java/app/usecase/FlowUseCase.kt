package app.usecase

import app.error.SearchFilter
import arrow.core.Either

/**
 * T = value type, P = params. Subclasses override either run (typed) or execute.
 */
abstract class FlowUseCase<T, P> {
    open fun run(params: P?): Either<SearchFilter, T> = throw UnsupportedOperationException()

    open fun execute(params: P? = null): Any? = run(params)
}
