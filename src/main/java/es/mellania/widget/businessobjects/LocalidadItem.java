/*
 * Holds a locality name, a province name and a province id. Each starts as the empty string, so
 * the getters return "" rather than null until a setter stores something else.
 */
package es.mellania.widget.businessobjects;

public class LocalidadItem {

	private String nombreLocalidad = "";

	private String nombreProvincia = "";

	private String idProvincia = "";

	public void setNombreLocalidad(String nombreLocalidad) {
		this.nombreLocalidad = nombreLocalidad;
	}

	public String getNombreLocalidad() {
		return nombreLocalidad;
	}

	public void setNombreProvincia(String nombreProvincia) {
		this.nombreProvincia = nombreProvincia;
	}

	public String getNombreProvincia() {
		return nombreProvincia;
	}

	public void setIdProvincia(String idProvincia) {
		this.idProvincia = idProvincia;
	}

	public String getIdProvincia() {
		return idProvincia;
	}

}
