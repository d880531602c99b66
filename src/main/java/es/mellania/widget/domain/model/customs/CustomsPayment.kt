package es.mellania.widget.domain.model.customs

import es.mellania.widget.domain.model.BreakdownSimple

data class CustomsPayment(
    val totalAmount: Double?,
    val breakdown: List<BreakdownSimple>?,
)
