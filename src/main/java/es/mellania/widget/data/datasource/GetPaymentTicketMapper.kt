package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.model.ApiCustomsResponse

/**
 * Mapper para obtener la factura de un modelo de ticket de pago aduanero como cadena.
 *
 * Si el parámetro o la factura son nulos, retorna la cadena "null".
 *
 * @return Factura como cadena.
 */
internal object GetPaymentTicketMapper : (ApiCustomsResponse.ApiCustomsPaymentInvoice?) -> String by({ it?.invoice.toString() })
