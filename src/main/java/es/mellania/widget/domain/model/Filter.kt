package es.mellania.widget.domain.model

/**
 * One filter of the managed shipments and whether the user chose it.
 */
data class Filter(val type: FilterType, var isSelected: Boolean = false)
