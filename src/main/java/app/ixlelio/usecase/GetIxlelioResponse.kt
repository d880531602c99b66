/*
 * Requests an ixlelio response for a shipment, code and reference, then remaps some failures. A
 * success passes through. A NamedFilter failure whose label is in a fixed set of codes becomes a
 * RouteFilter with the same value. Every other failure is returned unchanged, including a
 * NamedFilter with any other label. Null params fail with "shipment data" and send no request.
 */
package app.ixlelio.usecase

import app.data.remote2.IxlelioDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.IxlelioResponse
import es.mellania.widget.domain.model.ShipmentData

class GetIxlelioResponse(private val ixlelioRepository: IxlelioDataSource): FlowUseCase<IxlelioResponse?, GetIxlelioResponse.IxlelioParams?>() {

    class IxlelioParams(val shipment: ShipmentData, val code: String, val reference: String)

    override fun run(params: IxlelioParams?): Either<SearchFilter, IxlelioResponse?> {
        return if (params is IxlelioParams) {
            ixlelioRepository.requestIxlelio(params.shipment, params.code, params.reference).let {
                // return@let only leaves the let block; the outer return then makes its value the
                // result of run.
                return@let when (it) {
                    is Either.Right -> {
                        // Rewraps the success value, so the result equals the data source's Right.
                        Either.Right(it.b)
                    }
                    is Either.Left -> {
                        val filter = it.a
                        // For example, a NamedFilter labelled "20" comes back as RouteFilter(value
                        // = its value), while one labelled "21" is returned unchanged.
                        when (filter) {
                            is SearchFilter.NamedFilter -> {
                                // These codes are passed on as a route failure with the same message
                                when (filter.label) {
                                    "01",
                                    "20",
                                    "22",
                                    "31",
                                    "11",
                                    "12",
                                    "14",
                                    "15",
                                    "16" -> {
                                        Either.Left(SearchFilter.RouteFilter(value = filter.value))
                                    }
                                    else -> Either.Left(filter)
                                }
                            }
                            else -> Either.Left(filter)
                        }
                    }
                }
            }
        } else {
            Either.Left(SearchFilter.NameFilter("shipment data"))
        }
    }
}
