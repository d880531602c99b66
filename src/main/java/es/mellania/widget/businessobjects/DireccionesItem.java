/*
 * Plain holder for a postcode, a street and its par and impar strings. No defaults are set, so
 * each getter returns null until its setter runs.
 */
package es.mellania.widget.businessobjects;

public class DireccionesItem {

	private String codigoPostal;

	private String calle;

	private String impar;

	private String par;

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String s_CodigoPostal) {
		codigoPostal = s_CodigoPostal;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getCalle() {
		return calle;
	}

	public void setPar(String par) {
		this.par = par;
	}

	public String getPar() {
		return par;
	}

	public void setImpar(String impar) {
		this.impar = impar;
	}

	public String getImpar() {
		return impar;
	}

}
