package es.mellania.widget.domain.model

/**
 * The simple-shipment form the rates and the pre-register code are asked for.
 */
class ZalviViaData
