/*
 * Queries the ChronoExpres tracking service with a delivery code and postcode and turns the reply
 * into a DeliveryLocation. A return code of "0" means success, and each status becomes an item
 * with date, time, description and company; any other code becomes the result detail with OK
 * false.
 */
package es.mellania.widget.locator;

import es.mellania.widget.businessobjects.Companies;
import es.mellania.widget.businessobjects.DeliveryLocation;
import es.mellania.widget.businessobjects.DeliveryLocationItem;
import es.mellania.widget.webservices.ChronoExpresLocalizadorEnviosService;
import es.mellania.widget.webservices.correos.Estado;
import es.mellania.widget.webservices.correos.SeguimientoEnvioPublicoResponse;

import java.util.Vector;

class ChronoDeliveryLocator {
	
	ChronoExpresLocalizadorEnviosService m_Svc;
	 
	public ChronoDeliveryLocator()
	{
		
		m_Svc = new ChronoExpresLocalizadorEnviosService();
	}
	
	public DeliveryLocation LocateDelivery( String pDeliveryCode , String pPostCode ) {
		DeliveryLocation Location = new DeliveryLocation();
		Location.setCompany( Companies.ChronoExpres );
		Location.setDeliveryCode( pDeliveryCode );
		
		try{
			
			// Any exception from this call or from reading the reply, including a null response or
			// status list, lands in the catch below and is reported as "timeout".
			SeguimientoEnvioPublicoResponse Resp = m_Svc.SeguimientoLocalizadorEnvios( pDeliveryCode , pPostCode );

			if( Resp.getCodigoRetorno().equals( "0" )){
		
				Location.setOK(true);
				Location.setResultDetail( "OK" );
				
				Vector<Estado> Estados = Resp.getEstados();
				
				int size = Estados.size();
				
				// Statuses are added from last to first: with three statuses, the items come in
				// the order 2, 1, 0.
				for( int i = size-1; i >= 0; i-- ) {
					DeliveryLocationItem NewItem = new DeliveryLocationItem();
					NewItem.setDate(Estados.get(i ).getFechaEstado() + " - " + Estados.get(i).getHoraEstado());
					NewItem.setStatus(Estados.get(i).getDescEstado());
					NewItem.setType( Companies.ChronoExpres );
					Location.addItem(NewItem);
				}
				
				return Location;
				
			}else{
				Location.setOK(false);
				Location.setResultDetail(Resp.getCodigoRetorno());
			}		
		}catch(Exception e){
			Location.setOK(false);
			Location.setResultDetail("timeout");
			e.printStackTrace();
		}
		
		return Location;
	}

}
