package es.mellania.widget.stubserver;

import es.mellania.widget.utils.Globals;

/** Points the classic screens' backend URLs (Globals) at one base, keeping each URL's own path. */
public final class AppSettings {
	private AppSettings() {
	}

	public static void pointAt(String base) {
		Globals.urlCorreosWS = base + "dinamic/servicios-web/WSLocalizador/WSLocalizadorenvios.asmx";
		Globals.urlChonoexpresWS = base + "SeguimientoEnvioPublico?wsdl";
		Globals.urlCpCorreosWS = base + "dinamic/Servicios-web/WebServiceCodigoPostal/CodigoPostal.asmx";
		Globals.urlArcGisOficinas = base + "ArcGIS/rest/services/";
		Globals.urlArcGisBuzones = base + "ArcGIS/rest/services/";
	}
}
