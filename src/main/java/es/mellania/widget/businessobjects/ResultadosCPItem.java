/*
 * Holds one postal-code lookup result as strings, along with a flag for whether address-level data
 * is present and a search-type marker that defaults to "E". The fields start empty. The setters
 * for the even and odd street number ranges rewrite certain numeric markers as the word "Final".
 */
package es.mellania.widget.businessobjects;

public class ResultadosCPItem {

	private String m_resultado;
	private String m_PaisNombre;
	private String m_ProvinciaNombre;
	private String m_ProvinciaCodigo;
	private String m_LocalidadNombre;
	private String m_LocalidadCP;
	private String m_LocalidadTipoVia;
	private String m_DireccionCalle;
	private String m_DireccionPares;
	private String m_DireccionImpares;
	private String m_DireccionCP;
	/**
	 * Set only through setTieneDireccion; filling the street fields does not change it.
	 */
	private boolean tieneDireccion;
	private String tipoBusqueda;

	public ResultadosCPItem() {

		m_resultado = "";
		m_PaisNombre = "";
		m_ProvinciaNombre = "";
		m_ProvinciaCodigo = "";
		m_LocalidadNombre = "";
		m_LocalidadCP = "";
		m_LocalidadTipoVia = "";
		m_DireccionCalle = "";
		m_DireccionPares = "";
		m_DireccionImpares = "";
		m_DireccionCP = "";
		tieneDireccion = false;
		tipoBusqueda = "E";

	}

	public void setNombrePais(String pNombrePais) {

		m_PaisNombre = pNombrePais;

	}

	public String getNombrePais() {

		return m_PaisNombre;

	}

	public void setNombreProvincia(String pNombreProvincia) {

		m_ProvinciaNombre = pNombreProvincia;

	}

	public String getNombreProvincia() {

		return m_ProvinciaNombre;

	}

	public void setCodigoProvincia(String pCodigoProvincia) {

		m_ProvinciaCodigo = pCodigoProvincia;

	}

	public String getCodigoProvincia() {

		return m_ProvinciaCodigo;

	}

	public void setNombreLocalidad(String pNombreLocalidad) {

		m_LocalidadNombre = pNombreLocalidad;

	}

	public String getNombreLocalidad() {

		return m_LocalidadNombre;

	}

	public void setCPLocalidad(String pCPLocalidad) {

		m_LocalidadCP = pCPLocalidad;

	}

	public String getCPLocalidad() {

		return m_LocalidadCP;

	}

	public void setTipoViaLocalidad(String pTipoViaLocalidad) {

		m_LocalidadTipoVia = pTipoViaLocalidad;

	}

	public String getTipoViaLocalidad() {

		return m_LocalidadTipoVia;

	}

	public void setDireccionCalle(String pDireccionCalle) {

		m_DireccionCalle = pDireccionCalle;

	}

	public String getDireccionCalle() {

		return m_DireccionCalle;

	}

	/**
	 * Replaces every occurrence of "9998", even inside a longer number, so "2-9998" becomes
	 * "2-Final" and "19998" becomes "1Final"; a null argument throws NullPointerException.
	 */
	public void setDireccionPares(String pDireccionPares) {

		m_DireccionPares = pDireccionPares.replace("9998", "Final");

	}

	public String getDireccionPares() {

		return m_DireccionPares;

	}

	/**
	 * Same substring replacement as setDireccionPares but for "9999", so "1-9999" becomes
	 * "1-Final".
	 */
	public void setDireccionImpares(String pDireccionImpares) {

		m_DireccionImpares = pDireccionImpares.replace("9999", "Final");

	}

	public String getDireccionImpares() {

		return m_DireccionImpares;

	}

	public void setDireccionCP(String pDireccionCP) {

		m_DireccionCP = pDireccionCP;

	}

	public String getDireccionCP() {

		return m_DireccionCP;

	}

	public void setTieneDireccion(boolean pTieneDireccion) {

		tieneDireccion = pTieneDireccion;

	}

	public boolean tieneDireccion() {

		return tieneDireccion;

	}

	/**
	 * Stores the given text as the result, whether it reports an error or not.
	 */
	public void setResultado(String pError) {

		m_resultado = pError;

	}

	public String getResultado() {

		return m_resultado;

	}

	public void setTipoBusqueda(String pTipoBusqueda) {

		tipoBusqueda = pTipoBusqueda;

	}

	public String getTipoBusqueda() {

		return tipoBusqueda;

	}

}
