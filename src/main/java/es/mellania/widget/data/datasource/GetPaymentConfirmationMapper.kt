package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.model.ApiCustomsResponse

/**
 * Mapper para obtener la fecha de pago de un modelo de confirmación de pago aduanero.
 *
 * Si el parámetro es nulo, retorna nulo.
 *
 * @return Fecha de pago o nulo.
 */
internal object GetPaymentConfirmationMapper : (ApiCustomsResponse.ApiPaymentConfirmation?) -> String? by({ it?.payment?.paymentDate })
