/*
 * Picks a carrier from the postcode and passes the lookup to the matching locator, returning that
 * locator's DeliveryLocation unchanged.
 */
package es.mellania.widget.locator;

import es.mellania.widget.businessobjects.Companies;
import es.mellania.widget.businessobjects.DeliveryLocation;

public class DeliveryLocator {
	
	ChronoDeliveryLocator m_Chrono;
	CorreosDeliveryLocator m_Correos;
	
	public DeliveryLocator()
	{
		m_Chrono = new ChronoDeliveryLocator();
		m_Correos = new CorreosDeliveryLocator();
	}
	
	public DeliveryLocation LocateDelivery( String pDeliveryCode , String pPostCode ) {
		
		DeliveryLocation Resp = new DeliveryLocation();
		
		Companies Deliverer;
		
		// An empty postcode selects Correos and any other value selects ChronoExpres with that
		// postcode; a null postcode throws NullPointerException here.
		if( pPostCode.equals("")) {
			Deliverer = Companies.Correos;
		}else{
			Deliverer = Companies.ChronoExpres;
		}
		
		switch( Deliverer ) {
			
			case Correos:
				Resp = m_Correos.LocateDelivery(pDeliveryCode);
				break;
			
			case ChronoExpres:
				Resp = m_Chrono.LocateDelivery(pDeliveryCode, pPostCode);
				break;
				
			default:
				break;
		}
		
		return Resp;
	}

}
