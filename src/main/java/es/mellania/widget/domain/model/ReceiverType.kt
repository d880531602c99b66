package es.mellania.widget.domain.model

/** The ordinals are what the summary and the analytics read: CityPaq, office, then home. */
enum class ReceiverType { CITYPAQ, OFFICE, ADDRESS }
