package es.mellania.widget.data.network.mapper.historical

import es.mellania.widget.data.network.mapper.mycodes.Api2DomainMapperKt as MyCodesMapper
import es.mellania.widget.data.network.mapper.toBreakdownSimple
import es.mellania.widget.data.network.model.ApiHistoricalResponse
import es.mellania.widget.domain.model.HistoricalResponse
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse
import es.mellania.widget.domain.model.PaymentSimple
import es.mellania.widget.domain.model.SourceLocationType

/**
 * A missing list stays null; each item maps as a my-codes element.
 */
fun ApiHistoricalResponse.ApiHistorical.toHistoricalResponse(): HistoricalResponse =
    HistoricalResponse(historical?.map { MyCodesMapper.toMyCodeElement(it) })

/**
 * Missing texts become empty and a missing lapsed flag false; a missing sender, receiver or
 * payment stays null.
 */
fun ApiHistoricalResponse.ApiItemDetail.toItemDetailHistoricalResponse(): ItemDetailHistoricalResponse =
    ItemDetailHistoricalResponse(
        shipmentCode.orEmpty(),
        alias.orEmpty(),
        documentName.orEmpty(),
        sender?.let { MyCodesMapper.toShipmentUserData(it) },
        receiver?.let { MyCodesMapper.toShipmentUserData(it) },
        payment?.let { PaymentSimple(it.paymentDate, it.shipmentPrice, it.breakdown?.map { line -> line.toBreakdownSimple() }) },
        shipmentLapsed ?: false,
        expirationDate.orEmpty(),
        SourceLocationType.convertStringToEnum(sourceLocationType)
    )
