/*
 * Turns backend payment answers into domain objects: the payment request with its price breakdown,
 * the payment confirmation, and the office form's office codes.
 */
package es.mellania.widget.data.network.mapper

import es.mellania.widget.data.network.model.ApiResponse
import es.mellania.widget.domain.model.BreakdownSimple
import es.mellania.widget.domain.model.IxlelioResponse
import es.mellania.widget.domain.model.OfficeFormResponse
import es.mellania.widget.domain.model.Payment
import es.mellania.widget.domain.model.PaymentConfirmResponse
import es.mellania.widget.domain.model.ShipmentOffice

/**
 * A missing payment stays null, and a missing breakdown inside it stays null rather than becoming
 * an empty list.
 */
fun ApiResponse.ApiIxlelioResponse.toIxlelioResponse(): IxlelioResponse =
    IxlelioResponse(code, paymentXml, payment?.let { Payment(it.pages, it.totalAmount, it.breakdown?.map { line -> line.toBreakdownSimple() }) })

fun ApiResponse.ApiBreakdown.toBreakdownSimple(): BreakdownSimple = BreakdownSimple(id, name, totalPrice)

/**
 * A missing status counts as a payment not accepted.
 */
fun ApiResponse.ApiPaymentConfirmResponse.toPaymentResponse(): PaymentConfirmResponse =
    PaymentConfirmResponse(PaymentConfirmResponse.PaymentStatus(status ?: false))

/**
 * Missing codes give an empty list; each code becomes one ShipmentOffice, in the same order.
 */
fun ApiResponse.ApiOfficeFormResponse.toOfficeFormResponse(): OfficeFormResponse =
    OfficeFormResponse(codes.orEmpty().map { ShipmentOffice(it) })
