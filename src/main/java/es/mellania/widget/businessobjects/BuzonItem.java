/*
 * Stores one mailbox's fields as strings, written through setters, with getters for the address
 * parts, number and postal code. getCoordenadas parses x and y and converts them through GeoUtils
 * into a GeoPoint. setDistancia measures from a given GeoPoint to that point with
 * Location.distanceTo and caches the result, so the distance reflects x and y as they were at that
 * call.
 */
package es.mellania.widget.businessobjects;

import android.location.Location;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.utils.GeoUtils;

/**
 * Buzón devuelto por el localizador de buzones. x e y vienen en Web Mercator; getDistancia da 0
 * hasta que se llama a setDistancia.
 */
public class BuzonItem {

	/**
	 * Text fields start as empty strings, so getters return "" for fields never set; a setter
	 * given null stores null.
	 */
	private String layerId = "";
	private String layerName = "";
	private String value = "";
	private String displayFieldName = "";
	private String codigo_buz = "";
	private String tipo = "";
	private String uso = "";
	private String fecha_alta = "";
	private String fecha_baja = "";
	private String direccion = "";
	private String municipio = "";
	private String provincia = "";
	private String shape = "";
	private String fech_actualizacion = "";
	private String desc_tipoBuzon = "";
	private String desc_usoBuzon = "";
	private String activo = "";
	private String numero = "";
	private String letra = "";
	private String orden = "";
	private String obsdireccion = "";
	private String codpostal = "";
	private String etiqueta = "";
	private String ceco = "";
	private String bombin = "";
	private String sacas = "";
	private String localidad = "";
	private String geometryType = "";
	/**
	 * x and y start as "0.0" so they can be parsed before setX or setY is called. A non-numeric
	 * value makes parseDouble throw NumberFormatException, and null makes it throw
	 * NullPointerException.
	 */
	private String x = "0.0";
	private String y = "0.0";

	/**
	 * The cached result of setDistancia; it is not refreshed when x or y change later.
	 */
	private double distancia;

	public void setLayerId(String pLayerId) {
		layerId = pLayerId;
	}

	public void setLayerName(String pLayerName) {
		layerName = pLayerName;
	}

	public void setValue(String pValue) {
		value = pValue;
	}

	public void setDisplayFieldName(String pDisplayFieldName) {
		displayFieldName = pDisplayFieldName;
	}

	public void setCodigo_buz(String pCodigo_buz) {
		codigo_buz = pCodigo_buz;
	}

	public void setTipo(String pTipo) {
		tipo = pTipo;
	}

	public void setUso(String pUso) {
		uso = pUso;
	}

	public void setFecha_alta(String pFecha_alta) {
		fecha_alta = pFecha_alta;
	}

	public void setFecha_baja(String pFecha_baja) {
		fecha_baja = pFecha_baja;
	}

	public void setDireccion(String pDireccion) {
		direccion = pDireccion;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setMunicipio(String pMunicipio) {
		municipio = pMunicipio;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setProvincia(String pProvincia) {
		provincia = pProvincia;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setShape(String pShape) {
		shape = pShape;
	}

	public void setFech_actualizacion(String pFech_actualizacion) {
		fech_actualizacion = pFech_actualizacion;
	}

	public void setDesc_tipoBuzon(String pDesc_tipoBuzon) {
		desc_tipoBuzon = pDesc_tipoBuzon;
	}

	public void setDesc_usoBuzon(String pDesc_usoBuzon) {
		desc_usoBuzon = pDesc_usoBuzon;
	}

	public void setActivo(String pActivo) {
		activo = pActivo;
	}

	public void setNumero(String pNumero) {
		numero = pNumero;
	}

	public String getNumero() {
		return numero;
	}

	public void setLetra(String pLetra) {
		letra = pLetra;
	}

	public void setOrden(String pOrden) {
		orden = pOrden;
	}

	public void setObsdireccion(String pObsdireccion) {
		obsdireccion = pObsdireccion;
	}

	public void setCodpostal(String pCodpostal) {
		codpostal = pCodpostal;
	}

	public String getCodpostal() {
		return codpostal;
	}

	public void setEtiqueta(String pEtiqueta) {
		etiqueta = pEtiqueta;
	}

	public void setCeco(String pCeco) {
		ceco = pCeco;
	}

	public void setBombin(String pBombin) {
		bombin = pBombin;
	}

	public void setSacas(String pSacas) {
		sacas = pSacas;
	}

	public void setLocalidad(String pLocalidad) {
		localidad = pLocalidad;
	}

	public void setGeometryType(String pGeometryType) {
		geometryType = pGeometryType;
	}

	public void setX(String pX) {
		x = pX;
	}

	public void setY(String pY) {
		y = pY;
	}

	/**
	 * Convierte x e y a grados en cada llamada; GeoPoint lleva primero la latitud, en
	 * microgrados.
	 */
	public GeoPoint getCoordenadas() {
		// ToGeographic's result is read as longitude at index 0 and latitude at index 1, matching
		// the GeoPoint argument order below.
		double[] coordenadas = new GeoUtils().ToGeographic(Double.parseDouble(x), Double.parseDouble(y));
		// Degrees become microdegrees by multiplying by 1e6 and truncating toward zero, e.g. 40.5
		// becomes 40500000 and -3.25 becomes -3250000.
		return new GeoPoint((int) (coordenadas[1] * 1e6), (int) (coordenadas[0] * 1e6));
	}

	/**
	 * Distancia en km desde miPosicion hasta el buzón.
	 */
	public void setDistancia(GeoPoint miPosicion) {
		Location location = new Location("Punto de partida");
		// Dividing by the double 1E6 undoes the microdegree scaling without integer division.
		location.setLatitude(miPosicion.getLatitudeE6() / 1E6);
		location.setLongitude(miPosicion.getLongitudeE6() / 1E6);

		GeoPoint punto = getCoordenadas();
		// The address is only the destination Location's provider name and has no effect on the
		// distance.
		Location destination = new Location(direccion);
		destination.setLatitude(punto.getLatitudeE6() / 1E6);
		destination.setLongitude(punto.getLongitudeE6() / 1E6);

		// distanceTo gives metres as a float, and dividing by 1000 gives kilometres, e.g. 2500 m
		// becomes 2.5.
		distancia = location.distanceTo(destination) / 1000;
	}

	public double getDistancia() {
		return distancia;
	}
}
