/*
 * Looks up a shipment in the Correos tracking service, always passing "ES" as the second argument,
 * and maps the reply into a DeliveryLocation. An error code of "0" means success, and each event
 * becomes an item with date, web description, company, link and link description; any other code
 * becomes the result detail with OK false.
 */
package es.mellania.widget.locator;

import android.content.Context;

import es.mellania.widget.businessobjects.Companies;
import es.mellania.widget.businessobjects.DeliveryLocation;
import es.mellania.widget.businessobjects.DeliveryLocationItem;
import es.mellania.widget.webservices.CorreosLocalizadorEnviosService;
import es.mellania.widget.webservices.correos.Evento;
import es.mellania.widget.webservices.correos.SeguimientoLocalizadorEnviosResponse;

import java.util.Vector;

class CorreosDeliveryLocator {
	
	CorreosLocalizadorEnviosService m_Svc;
	Context m_Context;
	
	public CorreosDeliveryLocator()
	{

		m_Svc = new CorreosLocalizadorEnviosService();
	}
	
	public DeliveryLocation LocateDelivery( String pDeliveryCode ) {
		DeliveryLocation Location = new DeliveryLocation();
		Location.setCompany( Companies.Correos );
		Location.setDeliveryCode( pDeliveryCode );
		
		try{
			
			SeguimientoLocalizadorEnviosResponse Resp = m_Svc.SeguimientoLocalizadorEnvios( pDeliveryCode , "ES" );

			if( Resp.getCodError().equals( "0" )){
		
				Location.setOK(true);
				Location.setResultDetail( "OK" );
				
				Vector<Evento> Eventos = Resp.getEventos();
				
				int size = Eventos.size();
				
				// Events are added in the reverse of their order in the reply; an empty list still
				// counts as success but adds no items.
				for( int i = size-1; i > -1; i-- ) {
					DeliveryLocationItem NewItem = new DeliveryLocationItem();
					NewItem.setDate(Eventos.get( i ).getFecha() );
					NewItem.setStatus(Eventos.get( i).getDescripcionWeb());
					NewItem.setType( Companies.Correos );
					NewItem.setLink(Eventos.get( i).getLink());
					NewItem.setLinkDescription(Eventos.get( i).getDescripcionLink());
					Location.addItem(NewItem);
				}
				
				return Location;
				
			}else{
				Location.setOK(false);
				Location.setResultDetail(Resp.getCodError() );
			}
		}catch(Exception e){
			Location.setOK(false);
			Location.setResultDetail("timeout");
			e.printStackTrace();
		}
		
		return Location;
	}

}
