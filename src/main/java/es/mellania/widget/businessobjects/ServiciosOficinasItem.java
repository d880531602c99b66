/*
 * Pairs an object id with a list of ServiciosItem. Both start null, and the setter keeps the
 * reference it is given.
 */
package es.mellania.widget.businessobjects;

import java.util.ArrayList;

public class ServiciosOficinasItem {
	
	private String objectId;
	private ArrayList<ServiciosItem> servicios;
	
	public void setObjectId(String pObjectId) {

		objectId = pObjectId;

	}

	public String getObjectId() {

		return objectId;

	}
	
	public void setServicios(ArrayList<ServiciosItem> pServicios) {

		servicios = pServicios;

	}
	
	public ArrayList<ServiciosItem> getServicios() {

		return servicios;

	}
	
}
