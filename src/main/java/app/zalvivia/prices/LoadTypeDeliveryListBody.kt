package app.zalvivia.prices

import app.error.SearchFilter
import app.result.Result2
import core.outcome.Outcome
import java.math.RoundingMode
import java.text.DecimalFormat

fun SimpleShptTypeDeliveryViewModel.loadTypeDeliveryListBody() {
    if (shipmentData != null) {
        //grabar los datos en viewstate
        when (val response = rateRepository.fetchRates(shipmentData!!)) {
            is Outcome.Success -> {
                rates = response.data
                val mutable = rates.map {
                    // Only type ordinals 1 and 2 get a label; any other type is shown with an
                    // empty label.
                    val name = when (it.type.ordinal) {
                        1 -> "Paq Estandar"
                        2 -> "Paq Premium"
                        else -> ""
                    }

                    SimpleShptPriceItem(
                            typeCode = it.code,
                            typeDeliveryDescLabel = name,
                            typeDeliveryPrice = runCatching {
                                // Rounds up to two decimals, so 3.141 becomes "3.15"; the decimal
                                // separator follows the default locale, and a failed conversion
                                // shows "0".
                                DecimalFormat("0.00")
                                        .apply {
                                            roundingMode = RoundingMode.UP
                                        }
                                        .format(it.price.toFloat())
                            }.getOrElse { "0" },
                            typeDeliveryAddresses = it.desc

                    )
                }

                _typeDeliveryList.value = Result2.Success(mutable)
            }
            is Outcome.Failure -> {
                _typeDeliveryList.value = Result2.Failure(response.error)
                // The rates event is tracked only when fetching fails.
                trackEvent("tarifas", "envio sencillo")
            }
        }
    } else {
        // With no shipment data nothing is fetched and the list reports an OpenFilter failure.
        _typeDeliveryList.value = Result2.Failure(SearchFilter.OpenFilter)

    }
}
