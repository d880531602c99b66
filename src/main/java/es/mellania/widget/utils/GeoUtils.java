package es.mellania.widget.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.maps.GeoPoint;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class GeoUtils {

	 	
	/**
	 *	Converts "Mercator Projection"-projected coordinates to Geographic (lat/lon)
	 *
	 *	The "Mercator_Projection"-units refer metres, projected from the original Lat/Long (unit: degrees.decimal)
	 *
	 *	This routine does it for the WGS84 DATUM with
	 *	reversion to geographic - units degress (lon/lat) decimals. 
	 *	
	 * @param mercatorX_lon
	 *            Projected Coords (metres)
	 * @param mercatorY_lat
	 * @return The geographic-lon and -lat, or null if the input is already geographic or out of range
	 */
	public double[] ToGeographic(double mercatorX_lon, double mercatorY_lat){
		
		double[] RC = null;
		   // Values that fit degree ranges are taken as already geographic and return null.
		   if (Math.abs(mercatorX_lon) < 180 && Math.abs(mercatorY_lat) < 90){
		      return RC;
		   }
		   
		   // 20037508.3427892 is pi times 6378137, half the projected world width; anything beyond
		   // it returns null.
		   if ((Math.abs(mercatorX_lon) > 20037508.3427892) || (Math.abs(mercatorY_lat) > 20037508.3427892)){
		      return RC;
		   }
		   double x = mercatorX_lon;
		   double y = mercatorY_lat;
		   // Divides by the WGS84 equatorial radius to get radians; 57.2957... then converts
		   // radians to degrees.
		   double num3 = x / 6378137.0;
		   double num4 = num3 * 57.295779513082323;
		   // Wraps longitude into [-180, 180): 190 gives num5 = 1 and 190 - 360 = -170.
		   double num5 = Math.floor((double) ((num4 + 180.0) / 360.0));
		   double num6 = num4 - (num5 * 360.0);
		   // Inverse Mercator latitude, pi/2 - 2 atan(e^(-y/R)); y = 0 gives 0 degrees.
		   double num7 = 1.5707963267948966 - (2.0 * Math.atan(Math.exp((-1.0 * y) / 6378137.0)));
		   mercatorX_lon = num6;
		   mercatorY_lat = num7 * 57.295779513082323;
		   RC = new double[] { mercatorX_lon, mercatorY_lat };
		   
		   return RC;
	}


	/**
	 * Converts a Geographic (Lat/Long) to a Projected (from Mercator)
	 * 
	 * @param mercatorX_lon
	 * @param mercatorY_lat
	 * @return The Projected Coords (metres), or null if the input is out of range
	 */
	public double[] ToWebMercator(double mercatorX_lon, double mercatorY_lat)
	{
	   double[] RetValue = null;

	   // Inputs are degrees; 0.017453... is pi/180.
	   if (Math.abs(mercatorX_lon) > 180 || Math.abs(mercatorY_lat) > 90)
	      return RetValue;

	   double num = mercatorX_lon * 0.017453292519943295;
	   double x = 6378137.0 * num;
	   double a = mercatorY_lat * 0.017453292519943295;

	   mercatorX_lon =  x;
	   // 3189068.5 is 6378137 / 2, so y = R/2 ln((1 + sin)/(1 - sin)); latitude 0 gives 0, and ±90
	   // gives an infinite value.
	   mercatorY_lat =  3189068.5 * Math.log((1.0 + Math.sin(a)) / (1.0 - Math.sin(a)));
	   RetValue = new double[] {mercatorX_lon, mercatorY_lat };
	   return RetValue;
	}

	public String geoPointToAddress(Context context, GeoPoint localizacion){
		String direccion="";
		Locale spanish = new Locale ("es","ES");
		// Spanish locale, so the geocoder is asked for results in Spanish.
		Geocoder geoCoder = new Geocoder (context, spanish );
		try {

			// GeoPoint holds microdegrees, so 40416775 becomes 40.416775.
			double latitude = localizacion.getLatitudeE6()/1E6;
			double longitude = localizacion.getLongitudeE6()/1E6;
			
			List<Address> addresses = 
					geoCoder.getFromLocation(latitude, longitude, 1); 

			// Only the first match is used, each address line followed by a newline; no match or
			// an IOException gives an empty string.
			if (addresses.size() > 0) 
			{ 
				for (int i=0; i <= addresses.get(0).getMaxAddressLineIndex(); i++)
					direccion = direccion + addresses.get(0).getAddressLine(i) + "\n"; 
			}
		} 
		catch (IOException e) {e.printStackTrace(); }
		
		return direccion;
	}
	
	public GeoPoint addressToGeoPoint(Context context, String localidad, String direccion, String cp){ 
		Locale spanish = new Locale ("es","ES");
		Geocoder geoCoder = new Geocoder (context, spanish );
		GeoPoint punto = null; 

		// Si la dirección de entrada no tiene número se lo añadimos.
		if (direccion.trim().length()>0 && !tieneNumero(direccion))
			direccion = direccion.concat(" 1");
		
		// Locality, street and postcode form one query, asking for up to 10 matches.
		String address = localidad + " " + direccion + " " + cp;
		try { 
			List<Address> addresses = geoCoder.getFromLocationName(address, 10); 
			if (addresses.size() > 0) 
			{ 					
				for (Iterator<Address> iterator = addresses.iterator(); iterator.hasNext(); ) { 
					Address _direccion = iterator.next(); 
					// Takes the first match that has a street name, or simply the first match when
					// no street was given; otherwise null is returned.
					if (_direccion.getThoroughfare() != null || direccion.length()==0) { 
						punto = new GeoPoint( (int) (_direccion.getLatitude() * 1E6), (int) (_direccion.getLongitude() * 1E6)); 
						break; 
					} 
				} 
			} 
		} 
		catch (IOException e) { e.printStackTrace(); } 
		return punto;
	}

	/**
	 * Looks only at the last non-space character; the text must contain at least one non-space
	 * character or charAt throws.
	 */
	private boolean tieneNumero(String texto){
		String _texto = texto.trim();
		int lastIndex = _texto.length()-1;
		
		return Character.isDigit(_texto.charAt(lastIndex));
	}

}
