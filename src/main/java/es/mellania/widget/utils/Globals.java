/*
 * Holds process-wide static state shared across screens. This covers a deduplicated search
 * history, the result lists and last search inputs kept in parallel Oficinas and Buzones groups,
 * and configuration values such as service endpoints and the banner interval. Every accessor reads
 * or replaces a static field directly, with no copying and no synchronization beyond what Vector
 * itself gives. The values last set by one screen are therefore what the next one sees until they
 * are replaced.
 */
package es.mellania.widget.utils;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.businessobjects.BuzonItem;
import es.mellania.widget.businessobjects.DeliveryLocationItem;
import es.mellania.widget.businessobjects.ElementoBusqueda;
import es.mellania.widget.businessobjects.LocalidadItem;
import es.mellania.widget.businessobjects.OficinaItem;
import es.mellania.widget.businessobjects.ResultadosCPItem;

import java.util.ArrayList;
import java.util.Vector;

public class Globals {

	/**
	 * Starts empty; the getter returns this live Vector, so edits made by callers change the
	 * shared history.
	 */
	private static Vector<ElementoBusqueda> m_HistorialBusqueda = new Vector<ElementoBusqueda>();
	/**
	 * Null until setDeliveryLocationItems runs, so its getter can return null.
	 */
	private static Vector<DeliveryLocationItem> m_DeliveryLocationItems = null;	
	/**
	 * These lists, like the selected locality, the GeoPoints and the span arrays, stay null until
	 * their setters run.
	 */
	private static ArrayList<OficinaItem> m_OficinasCercanas;
	private static ArrayList<BuzonItem> m_BuzonesCercanos;
	private static ArrayList<ResultadosCPItem> direcciones;
	
	private static LocalidadItem localidadSeleccionada;
	/**
	 * Starts as an empty list, but the setter can replace it with null.
	 */
	private static ArrayList<String> serviciosSeleccionados = new ArrayList<String>();

	private static GeoPoint origenBusquedaOficinas;
	private static GeoPoint origenBusquedaBuzones;
	
	/**
	 * The last-search strings start empty rather than null, so their getters return "" before any
	 * search is recorded.
	 */
	private static String tipoUltimaBusquedaOficinas = "";
	private static String tipoUltimaBusquedaBuzones = "";

	private static String ultimaLocalidadOficinas = "";
	private static String ultimaLocalidadBuzones = "";

	private static String ultimaDireccionOficinas = "";
	private static String ultimaDireccionBuzones = "";

	private static String ultimoCPOficinas = "";
	private static String ultimoCPBuzones = "";
		
	/**
	 * No length is enforced on the span arrays, and the stored array is the caller's own, so later
	 * writes to it show through.
	 */
	private static int[] oficinasSpan;
	private static int[] buzonesSpan;
		
	/**
	 * Public and mutable, like every configuration field below, so any class can reassign them at
	 * run time.
	 */
	public static String numeroAtencionCliente = "900000001";
	public static String numeroAtencionClienteCx = "900000002";
	
	public static String dbPath = "/data/data/es.mellania.widget/database/Municipalities.sqlite";
	
	/**
	 * Plain public flag defaulting to false; Globals itself never reads or resets it.
	 */
	public static boolean goToHome = false;
	
	/**
	 * Milliseconds BannerChangeThread sleeps between banners: 5*1000 = 5000, so each banner shows
	 * for about 5 seconds.
	 */
	public static long bannerInterval = 5*1000;
	
	public static String correosUrl = "http://www.postal-service.example";
	public static String chronoexpressUrl = "https://www.express-courier.example/web/express/";
	public static String twitterUrl = "http://twitter.com/";
	
	/**
	 * Three image roots that differ only in the density folder at the end.
	 */
	public static String urlImagesHDPI = "http://www.postal-service.example/comun/img/Marketing/Publimovil/Android/HDPI/";
	public static String urlImagesMDPI = "http://www.postal-service.example/comun/img/Marketing/Publimovil/Android/MDPI/";
	public static String urlImagesLDPI = "http://www.postal-service.example/comun/img/Marketing/Publimovil/Android/LDPI/";

	public static String urlCorreosWS = "http://www.postal-service.example/dinamic/servicios-web/WSLocalizador/WSLocalizadorenvios.asmx";
	public static String urlChonoexpresWS = "http://tracking.express-tracking.example/SeguimientoEnvioPublico?wsdl";
	public static String urlCpCorreosWS = "http://www.postal-service.example/dinamic/Servicios-web/WebServiceCodigoPostal/CodigoPostal.asmx";

	/**
	 * ArcGIS REST service roots, one per host.
	 */
	public static String urlArcGisOficinas = "http://gis.example/ArcGIS/rest/services/";
	public static String urlArcGisBuzones = "http://agsext.mellania.es/ArcGIS/rest/services/";
	
	/**
	 * Deduplicates by getLocalizador: adding A(X1), B(X2) and then C(X1) leaves [A, B]. The first
	 * entry with a given localizador keeps its place, and later ones are dropped.
	 */
	public static void addElementoBusqueda(ElementoBusqueda item){
		if (!existeElemento(item.getLocalizador())){
			m_HistorialBusqueda.add(item);
		}
	}
		
	/**
	 * A linear scan with case-sensitive equals, costing one comparison per stored item; a stored
	 * item whose localizador is null makes the check throw NullPointerException.
	 */
	private static boolean existeElemento(String localizador){
	// Comprobamos si el elemento a insertar ya existe en el vector.
		for (int i=0;i<m_HistorialBusqueda.size(); i++){
			if (m_HistorialBusqueda.get(i).getLocalizador().equals(localizador))
					return true; 
			}
	return false;
	}

	public static Vector<ElementoBusqueda> getHistorialBusqueda() {
		return m_HistorialBusqueda;
	}

    /**
     * Stores the caller's Vector itself, so later changes the caller makes are visible through the
     * getter.
     */
    public static void setDeliveryLocationItems(	Vector<DeliveryLocationItem> pItems) {
        
        m_DeliveryLocationItems = pItems;
        
    }

    public static Vector<DeliveryLocationItem> getDeliveryLocationItems() {
        
        return m_DeliveryLocationItems;
        
    }

	/**
	 * Replaces the whole list; passing null clears it, and getOficinasCercanas then returns null.
	 */
	public static void setOficinasCercanas(ArrayList<OficinaItem> m_OficinasCercanas) {
		Globals.m_OficinasCercanas = m_OficinasCercanas;
	}	

	public static ArrayList<OficinaItem> getOficinasCercanas() {
		return m_OficinasCercanas;
	}
	
	public static ArrayList<BuzonItem> getBuzonesCercanos() {
		return m_BuzonesCercanos;
	}
	
	public static void setBuzonesCercanos(ArrayList<BuzonItem> m_BuzonesCercanos) {
		Globals.m_BuzonesCercanos = m_BuzonesCercanos;
	}	
	
	public static void setDirecciones(ArrayList<ResultadosCPItem> direcciones) {
		Globals.direcciones = direcciones;
	}
	
	public static ArrayList<ResultadosCPItem> getDirecciones() {
		return direcciones;
	}

	/**
	 * The selected locality is a single shared slot, and each call overwrites the previous choice.
	 */
	public static void setLocalidadSeleccionada(LocalidadItem localidadSeleccionada) {
		Globals.localidadSeleccionada = localidadSeleccionada;
	}
	
	public static LocalidadItem getLocalidadSeleccionada() {
		return localidadSeleccionada;
	}

	public static void setServiciosSeleccionados(ArrayList<String> serviciosSeleccionados) {
		Globals.serviciosSeleccionados = serviciosSeleccionados;
	}

	public static ArrayList<String> getServiciosSeleccionados() {
		return serviciosSeleccionados;
	}

	/**
	 * The origins for the two search groups are independent, so setting one never touches the
	 * other.
	 */
	public static void setOrigenBusquedaOficinas(GeoPoint origenBusquedaOficinas) {
		Globals.origenBusquedaOficinas = origenBusquedaOficinas;
	}

	public static GeoPoint getOrigenBusquedaOficinas() {
		return origenBusquedaOficinas;
	}

	public static void setOrigenBusquedaBuzones(GeoPoint origenBusquedaBuzones) {
		Globals.origenBusquedaBuzones = origenBusquedaBuzones;
	}

	public static GeoPoint getOrigenBusquedaBuzones() {
		return origenBusquedaBuzones;
	}

	/**
	 * Accepts null, which replaces the empty-string default.
	 */
	public static void setTipoUltimaBusquedaOficinas(String tipoUltimaBusquedaOficinas) {
		Globals.tipoUltimaBusquedaOficinas = tipoUltimaBusquedaOficinas;
	}

	public static String getTipoUltimaBusquedaOficinas() {
		return tipoUltimaBusquedaOficinas;
	}

	public static void setTipoUltimaBusquedaBuzones(String tipoUltimaBusquedaBuzones) {
		Globals.tipoUltimaBusquedaBuzones = tipoUltimaBusquedaBuzones;
	}

	public static String getTipoUltimaBusquedaBuzones() {
		return tipoUltimaBusquedaBuzones;
	}

	public static void setUltimaDireccionOficinas(String ultimaDireccionOficinas) {
		Globals.ultimaDireccionOficinas = ultimaDireccionOficinas;
	}

	public static String getUltimaDireccionOficinas() {
		return ultimaDireccionOficinas;
	}

	public static void setUltimaDireccionBuzones(String ultimaDireccionBuzones) {
		Globals.ultimaDireccionBuzones = ultimaDireccionBuzones;
	}

	public static String getUltimaDireccionBuzones() {
		return ultimaDireccionBuzones;
	}

	public static void setUltimaLocalidadOficinas(String ultimaLocalidadOficinas) {
		Globals.ultimaLocalidadOficinas = ultimaLocalidadOficinas;
	}

	public static String getUltimaLocalidadOficinas() {
		return ultimaLocalidadOficinas;
	}

	public static void setUltimaLocalidadBuzones(String ultimaLocalidadBuzones) {
		Globals.ultimaLocalidadBuzones = ultimaLocalidadBuzones;
	}

	public static String getUltimaLocalidadBuzones() {
		return ultimaLocalidadBuzones;
	}

	/**
	 * As with the other last-search setters, the value is stored as given, with no trimming or
	 * validation.
	 */
	public static void setUltimoCPOficinas(String ultimoCPOficinas) {
		Globals.ultimoCPOficinas = ultimoCPOficinas;
	}

	public static String getUltimoCPOficinas() {
		return ultimoCPOficinas;
	}

	public static void setUltimoCPBuzones(String ultimoCPBuzones) {
		Globals.ultimoCPBuzones = ultimoCPBuzones;
	}

	public static String getUltimoCPBuzones() {
		return ultimoCPBuzones;
	}

	public static void setOficinasSpan(int[] oficinasSpan) {
		Globals.oficinasSpan = oficinasSpan;
	}
	
	public static int[] getOficinasSpan() {
		return oficinasSpan;
	}

	public static void setBuzonesSpan(int[] buzonesSpan) {
		Globals.buzonesSpan = buzonesSpan;
	}
	
	public static int[] getBuzonesSpan() {
		return buzonesSpan;
	}


}
