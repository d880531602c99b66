package es.mellania.widget.maps;

import com.google.android.maps.GeoPoint;

/**
 * Enlaces a la web de mapas.
 */
public class GMapsHelper {

	/** URL de la ruta entre dos puntos; sin origen, el navegador pide el punto de partida. */
	public static String getRoutingUrl(GeoPoint origen, GeoPoint destino) {
		String url = "http://maps.google.com/maps?daddr=" + grados(destino);
		if (origen != null) url += "&saddr=" + grados(origen);
		return url;
	}

	private static String grados(GeoPoint p) {
		return (p.getLatitudeE6() / 1E6) + "," + (p.getLongitudeE6() / 1E6);
	}
}
