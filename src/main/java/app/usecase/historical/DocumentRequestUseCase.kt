/*
 * Fetches a document through DocumentDataSource when given DocumentRequestParams, passing its id
 * and type straight to getDocument and returning that Either as is.
 */
package app.usecase.historical

import app.usecase.FlowUseCase
import app.data.remote2.DocumentDataSource
import app.error.SearchFilter
import arrow.core.Either
import es.mellania.widget.domain.model.DocumentType

class DocumentRequestUseCase(
    private val documentRepository: DocumentDataSource,
) : FlowUseCase<Any?, Any?>() {


    class DocumentRequestParams(
        val documentId: String,
        val documentType: DocumentType
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * Params arrive untyped, so the type check picks the branch, and null or any other object
         * gets a Left without touching the data source.
         */
        return when (params) {
            is DocumentRequestParams -> {
                documentRepository.getDocument(params.documentId,params.documentType)
            }

            else -> Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
