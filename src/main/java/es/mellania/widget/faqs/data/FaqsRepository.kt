package es.mellania.widget.faqs.data

import app.faqs.datasource.FaqsRemoteSource
import app.faqs.model.FaqsGroup
import arrow.core.Either
import coredata.network.ErrorResponse

/**
 * The FAQs, read from the FAQ backend through its remote source.
 */
class FaqsRepository(private val remoteSource: FaqsRemoteSource) {

    fun getFaqs(): Either<ErrorResponse, List<FaqsGroup>> {
        val datasource = remoteSource.dataNetworkDatasource
        return datasource.execute(datasource.apiService.getFaqs(), FaqsMapper1)
    }
}
