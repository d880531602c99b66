/*
 * Holds a postcode area as a bounding box of four coordinate strings. getOrigen parses them, takes
 * the box centre, converts it with GeoUtils into geographic degrees and returns it as a maps
 * GeoPoint in microdegrees.
 */
package es.mellania.widget.businessobjects;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.utils.GeoUtils;

public class AreaCodPostal {

	private String codigoPostal;

	/**
	 * Bounds stay as text and default to "0", so an area with no bounds set yields a centre at the
	 * projected point 0,0.
	 */
	private String xMax = "0";
	private String yMax = "0";

	private String xMin = "0";
	private String yMin = "0";

	private GeoPoint origen;

	public AreaCodPostal() {
		super();
	}

	public AreaCodPostal(String codigoPostal) {
		super();
		this.codigoPostal = codigoPostal;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String s_CodigoPostal) {
		codigoPostal = s_CodigoPostal;
	}

	public void setXmax(String xMax) {
		this.xMax = xMax;
	}

	public String getXmax() {
		return xMax;
	}

	public void setYmax(String yMax) {
		this.yMax = yMax;
	}

	public String getYmax() {
		return yMax;
	}

	public String getXmin() {
		return xMin;
	}

	public void setXmin(String xMin) {
		this.xMin = xMin;
	}

	public void setYmin(String yMin) {
		this.yMin = yMin;
	}

	public String getYmin() {
		return yMin;
	}

	/**
	 * Example: xMin "100" and xMax "300" give x = 100 + 200/2 = 200. Any bound that is not numeric
	 * makes parseDouble throw, as does a bound set to null.
	 */
	public GeoPoint getOrigen() {

		// calculamos el centro del área
		double x = Double.parseDouble(xMin) + (Double.parseDouble(xMax) - Double.parseDouble(xMin)) / 2;
		double y = Double.parseDouble(yMin) + (Double.parseDouble(yMax) - Double.parseDouble(yMin)) / 2;

		// {longitud, Latitud}
		GeoUtils gu = new GeoUtils();
		double[] geograficas = gu.ToGeographic(x, y);

		// GeoPoint takes latitude first, so index 1 precedes index 0. Each is scaled by 1E6 and
		// truncated, so 40.4167 degrees becomes 40416700.
		GeoPoint origen = new GeoPoint((int) (geograficas[1] * 1E6), (int) (geograficas[0] * 1E6));

		return origen;

	}

}
