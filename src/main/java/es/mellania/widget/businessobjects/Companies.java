package es.mellania.widget.businessobjects;

/**
 * Enumeración con los diferentes tipos de compañías a las que se puede
 * consultar.
 */
public enum Companies {
	/**
	 * DeliveryLocation and DeliveryLocationItem both default to Correos.
	 */
	Correos, ChronoExpres
}
