/*
 * Builds backend request bodies from domain objects. These are the payment request with a base64
 * payload and coordinates, the payment confirmation, the office form, and searches. Sender and
 * receiver go through one private user mapper, and a missing one stays null.
 */
package es.mellania.widget.data.network.mapper

import es.mellania.widget.data.network.model.ApiRequest
import es.mellania.widget.data.network.model.ApiResponse
import es.mellania.widget.data.network.model.ApiSearchesRequest
import es.mellania.widget.domain.model.PaymentConfirm
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.domain.model.ShipmentOfficeFormData
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.domain.model.searches.SearchRequest

fun ShipmentData.toIxlelioApiRequest(base64: String, coord: String): ApiRequest.ApiIxlelio =
    ApiRequest.ApiIxlelio(senderData?.toApiUser(), receiverData?.toApiUser(), base64, coord)

/**
 * The breakdown lines are rebuilt as the response type ApiBreakdown, which the confirmation body
 * reuses; a null breakdown stays null.
 */
fun PaymentConfirm.toApiPaymentConfirm(): ApiRequest.ApiPaymentConfirm =
    ApiRequest.ApiPaymentConfirm(
        code.code,
        ticketId,
        transactionId,
        data.senderData?.toApiUser(),
        data.receiverData?.toApiUser(),
        payment.totalAmount,
        payment.breakdown?.map { ApiResponse.ApiBreakdown(it.id, it.name, it.totalPrice) }
    )

fun ShipmentOfficeFormData.toOfficeFormApiRequest(): ApiRequest.ApiOfficeForm =
    ApiRequest.ApiOfficeForm(senderData?.toApiUser(), receiverData?.toApiUser())

/**
 * The four data parts are passed through as they are, so the request carries the domain's own
 * objects.
 */
private fun ShipmentUserData.toApiUser() = ApiRequest.ApiUser(personalData, companyData, directionData, privacyData)

fun SearchRequest.toApiSearch(): ApiSearchesRequest.ApiSearch = ApiSearchesRequest.ApiSearch(userId, text, magicKey, type)

/**
 * Keeps input order and size, one ApiSearch per element.
 */
fun List<SearchRequest>.toApiSearch(): List<ApiSearchesRequest.ApiSearch> = map { it.toApiSearch() }
