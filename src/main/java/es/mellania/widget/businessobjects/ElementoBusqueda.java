/*
 * Holds a search element: a localizador, an optional postcode and a description. The three
 * constructors differ only in how many of these the caller supplies.
 */
package es.mellania.widget.businessobjects;

public class ElementoBusqueda {

	private String localizador = "";

	private String codigoPostal = "";

	private String descripcion = "";

	/**
	 * Sets the postcode to null, replacing the empty-string initializer, so getCodigoPostal can
	 * return null and callers must check for it.
	 */
	public ElementoBusqueda(String s_localizador) {
		super();
		localizador = s_localizador;
		codigoPostal = null;
		descripcion = "";
	}

	/**
	 * Description falls back to the empty string rather than null.
	 */
	public ElementoBusqueda(String s_localizador, String s_CodigoPostal) {
		super();
		localizador = s_localizador;
		codigoPostal = s_CodigoPostal;
		descripcion = "";
	}

	public ElementoBusqueda(String s_localizador, String s_CodigoPostal, String s_Descripcion) {
		super();
		localizador = s_localizador;
		codigoPostal = s_CodigoPostal;
		descripcion = s_Descripcion;

	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String s_CodigoPostal) {
		codigoPostal = s_CodigoPostal;
	}

	public String getLocalizador() {
		return localizador;
	}

	public void setLocalizador(String s_localizador) {
		localizador = s_localizador;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

}
