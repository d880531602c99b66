/*
 * Holds one office record as strings and derives map position, distance and status from them. The
 * constructor sets every text field to empty, except x and y, which start at "0.0", and the
 * opening date, which gets a fixed default. getCoordenadas turns the stored x/y strings into a
 * GeoPoint through GeoUtils.ToGeographic. setDistancia builds on getCoordenadas to measure
 * kilometres from a given point, so x and y must hold numeric text before either is called. The
 * type, closure and restricted-access checks read cod_tipo, cod_estado and the attached list of
 * ServiciosItem.
 */
package es.mellania.widget.businessobjects;

import android.location.Location;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.utils.GeoUtils;
import es.mellania.widget.webservices.CorreosLocalizadorOficinasService;

import java.util.ArrayList;

public class OficinaItem {

	// Atributos Usuario:

	private String layerId;
	private String layerName;
	private String value;
	private String displayFieldName;
	private String codired;
	private String descripcion_tipo;
	private String cod_tipo;
	private String cod_estado; // 1 o 4 = cierre definitivo, 3 = cierre temporal
	private String telefono;
	private String fax;
	private String ixlelio;
	private String lunesAviernes;
	private String sabados;
	private String festivos;
	private String horario;
	private String codigo_postal;
	private String domicilio;
	private String cod_municipio;
	private String cod_provincia;
	private String nombre_provincia;
	private String nombre_municipio;
	private String objectId;
	private String shape;
	private String geometryType;
	private String geometry;
	private String entrega_envio;
	private String x;
	private String y;
	/**
	 * Overwritten on every getCoordenadas call; index 0 is read as longitude and index 1 as
	 * latitude.
	 */
	private double[] coordenadas;
	private ArrayList <ServiciosItem> servicios;
	
	/**
	 * Kilometres from the last position passed to setDistancia; stays 0 until that method runs.
	 */
	private double distancia;
	private String fechaApertura;

	public OficinaItem() {

		layerId = "";
		layerName = "";
		value = "";
		displayFieldName = "";
		codired = "";
		descripcion_tipo = "";
		cod_tipo = "";
		cod_estado = "";
		telefono = "";
		fax = "";
		ixlelio = "";
		lunesAviernes = "";
		sabados = "";
		festivos = "";
		horario = "";
		codigo_postal = "";
		domicilio = "";
		cod_municipio = "";
		cod_provincia = "";
		nombre_provincia = "";
		nombre_municipio = "";
		objectId = "";
		shape = "";
		geometryType = "";
		geometry = "";
		entrega_envio = "";
		// Numeric defaults let Double.parseDouble in getCoordenadas succeed on an item whose
		// coordinates were never set; an empty string there would throw NumberFormatException
		// instead.
		x = "0.0";
		y = "0.0";
		distancia = 0;
		fechaApertura = "01/09/2012";
		
	}

	public void setLayerId(String pLayerId) {

		layerId = pLayerId;

	}

	public String getLayerId() {

		return layerId;

	}

	public void setLayerName(String pLayerName) {

		layerName = pLayerName;

	}

	public String getLayerName() {

		return layerName;

	}

	public void setValue(String pValue) {

		value = pValue;

	}

	public String getValue() {

		return value;

	}

	public void setDisplayFieldName(String pDisplayFieldName) {

		displayFieldName = pDisplayFieldName;

	}

	public String getDisplayFieldName() {

		return displayFieldName;

	}

	public void setCodired(String pCodired) {

		codired = pCodired;

	}

	public String getCodired() {

		return codired;

	}

	public void setDescripcion_tipo(String pDescripcion_tipo) {

		descripcion_tipo = pDescripcion_tipo;

	}

	public String getDescripcion_tipo() {

		return descripcion_tipo;

	}

	public void setCod_tipo(String pCod_tipo) {

		cod_tipo = pCod_tipo;

	}

	public String getCod_tipo() {

		return cod_tipo;

	}

	public void setCod_estado(String pCod_estado) {

		cod_estado = pCod_estado;

	}

	public String getCod_estado() {

		return cod_estado;

	}

	public void setTelefono(String pTelefono) {

		telefono = pTelefono;

	}

	public String getTelefono() {

		return telefono;

	}

	public void setFax(String pFax) {

		fax = pFax;

	}

	public String getFax() {

		return fax;

	}

	/**
	 * Only the exact literal "Null" becomes empty, so "null" or "NULL" are kept as given; a Java
	 * null argument throws NullPointerException because equals is called on it.
	 */
	public void setLunesAviernes(String pLunesAviernes) {

		if (pLunesAviernes.equals("Null")) {

			lunesAviernes = "";

		} else {

			lunesAviernes = pLunesAviernes;

		}

	}

	public String getLunesAviernes() {

		return lunesAviernes;

	}

	public void setIxlelio(String pIxlelio) {

		ixlelio = pIxlelio;

	}

	public String getIxlelio() {

		return ixlelio;

	}

	/**
	 * Same "Null" to empty rule and null precondition as setLunesAviernes.
	 */
	public void setSabados(String pSabados) {

		if (pSabados.equals("Null")) {

			sabados = "";

		} else {

			sabados = pSabados;

		}

	}

	public String getSabados() {

		return sabados;

	}

	public void setHorario(String pHorario) {

		horario = pHorario;

	}

	public String getHorario() {

		return horario;

	}

	public void setCodigo_postal(String pCodigo_postal) {

		codigo_postal = pCodigo_postal;

	}

	public String getCodigo_postal() {

		return codigo_postal;

	}

	public void setDomicilio(String pDomicilio) {

		domicilio = pDomicilio;

	}

	public String getDomicilio() {

		return domicilio;

	}

	public void setCod_municipio(String pCod_municipio) {

		cod_municipio = pCod_municipio;

	}

	public String getCod_municipio() {

		return cod_municipio;

	}

	public void setCod_provincia(String pCod_provincia) {

		cod_provincia = pCod_provincia;

	}

	public String getCod_provincia() {

		return cod_provincia;

	}

	public void setNombre_provincia(String pNombre_provincia) {

		nombre_provincia = pNombre_provincia;

	}

	public String getNombre_provincia() {

		return nombre_provincia;

	}

	public void setNombre_municipio(String pNombre_municipio) {

		nombre_municipio = pNombre_municipio;

	}

	public String getNombre_municipio() {

		return nombre_municipio;

	}

	public void setObjectId(String pObjectId) {

		objectId = pObjectId;

	}

	public String getObjectId() {

		return objectId;

	}

	public void setShape(String pShape) {

		shape = pShape;

	}

	public String getShape() {

		return shape;

	}

	public void setGeometryType(String pGeometryType) {

		geometryType = pGeometryType;

	}

	public String getGeometryType() {

		return geometryType;

	}

	public void setGeometry(String pGeometry) {

		geometry = pGeometry;

	}

	public String getGeometry() {

		return geometry;

	}

	/**
	 * Same "Null" to empty rule and null precondition as setLunesAviernes.
	 */
	public void setFestivos(String pFestivos) {

		if (pFestivos.equals("Null")) {

			festivos = "";

		} else {

			festivos = pFestivos;

		}

	}

	public String getFestivos() {

		return festivos;

	}

	public void setEntregaEnvio(String pEntregaEnvio) {

		entrega_envio = pEntregaEnvio;

	}

	public String getEntregaEnvio() {

		return entrega_envio;

	}

	public void setX(String pX) {

		x = pX;

	}

	public String getX() {

		return x;

	}

	public void setY(String pY) {

		y = pY;

	}

	public String getY() {

		return y;

	}

	/**
	 * Parses x and y again on each call and scales the converted degrees to integer microdegrees,
	 * truncating toward zero; for example, 40.4168 becomes 40416800 and -3.7038 becomes -3703800.
	 * Throws NumberFormatException if x or y is not numeric.
	 */
	public GeoPoint getCoordenadas() {

		GeoUtils geoUtil = new GeoUtils();
	
		coordenadas = geoUtil.ToGeographic(Double.parseDouble(x), Double.parseDouble(y));
		int longitud = (int) (coordenadas[0] * 1e6);
		int latitud = (int) (coordenadas[1] * 1e6);
		// GeoPoint takes latitude first, while the converted array holds longitude first, hence
		// the swapped order.
		GeoPoint point = new GeoPoint(latitud, longitud);
		return point;

	}
	
	public void setServicios(ArrayList<ServiciosItem> pServicios) {

		servicios = pServicios;

	}
	
	public ArrayList<ServiciosItem> getServicios() {

		return servicios;

	}
	

	/**
	 * Both points go through microdegrees and back to degrees, so precision stops at six decimals;
	 * distanceTo yields metres, and dividing by 1000 gives km, e.g. 2500 m becomes 2.5. The
	 * Location provider strings are only labels. getCoordenadas runs twice here, and each run
	 * parses x and y again.
	 */
	public void setDistancia(GeoPoint miPosicion) {

		Location location = new Location("Punto de partida");

		location.setLatitude(miPosicion.getLatitudeE6() / 1E6);
		location.setLongitude(miPosicion.getLongitudeE6() / 1E6);

		Location destination = new Location(getDomicilio());

		destination.setLatitude(getCoordenadas().getLatitudeE6() / 1E6);
		destination.setLongitude(getCoordenadas().getLongitudeE6() / 1E6);

		distancia = (location.distanceTo(destination)) / 1000; //en km

	}

	public double getDistancia() {

		return distancia;

	}
	
	public boolean isChronoExpress(){
		
		// Case-sensitive exact match, so the empty default gives false.
		return cod_tipo.equals("CX");
		
	}
	
	/**
	 * True as soon as any attached service code equals the restricted-access code field of a new
	 * CorreosLocalizadorOficinasService; a null list gives false. A service whose code is null
	 * throws NullPointerException here.
	 */
	public boolean isRestringido(){
		
		CorreosLocalizadorOficinasService clf = new CorreosLocalizadorOficinasService();
		
		if ( servicios != null){
			
			for (int i = 0; i < servicios.size(); i++){
				
				if (servicios.get(i).getCodServicioEspecial().equals(clf.codAccesoRestringidoResponse)){
						
					return true;
					
				}
				
			}
			
		}
		
		return false;
		
	}
	
	public boolean isCierreTemporal(){
		
		// Exact string match; the empty default makes both closure checks false, and the two never
		// agree because they test different codes.
		return cod_estado.equals("3");
		
	}
	
	public boolean isCierreDefinitivo(){
		
		return cod_estado.equals("1") || cod_estado.equals("4");
		
	}
	
	/**
	 * Returns a new list, never null, that holds the service codes in list order; it is empty when
	 * servicios is null or empty.
	 */
	public ArrayList<String> getServiciosString(){
		
		ArrayList<String> serviciosString = new ArrayList<String>();
		
		if (servicios != null && servicios.size() > 0){
		
			for (int i = 0; i < servicios.size(); i++){
				
				serviciosString.add(servicios.get(i).getCodServicioEspecial());
				
			}
		
		}
		
		return serviciosString;
		
	}

	public void setFechaApertura(String pFechaApertura){
		fechaApertura=pFechaApertura;
	}

	public String getFechaApertura(){
		return fechaApertura;
	}
}
