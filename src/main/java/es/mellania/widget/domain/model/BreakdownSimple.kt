package es.mellania.widget.domain.model

data class BreakdownSimple(val id: String?, val name: String?, val totalPrice: Double?)
