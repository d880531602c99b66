/*
 * One event of a tracking lookup, as listed in ShippingService.eventos; every field is a nullable
 * string, so a missing value reaches callers as null.
 */
package es.mellania.widget.domain.shipping

data class ShippingEvent(
    val fecEvento: String?,
    val horEvento: String?,
    val codEvento: String?,
    val fase: String?,
    val color: String?,
    val desTextoResumen: String?,
    val desTextoAmpliado: String?,
    val accionWeb: String?,
    val paramAccionWeb: String?,
    val codired: String?,
    val unidad: String?,
    val localidad: String?,
    val coordenadaX: String?,
    val coordenadaY: String?,
)
