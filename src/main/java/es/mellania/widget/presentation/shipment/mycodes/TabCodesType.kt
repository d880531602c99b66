package es.mellania.widget.presentation.shipment.mycodes

/** The tabs of the codes' screen: the codes still to hand in, and those past their date. */
enum class TabCodesType { IN_PROGRESS, EXPIRED }
