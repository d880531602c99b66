/*
 * Queries a SOAP tracking service with a shipment code and a postcode and turns the reply into a
 * SeguimientoEnvioPublicoResponse. The constructor sets the namespace and the endpoint on the
 * Webservice base. SeguimientoLocalizadorEnvios then passes both parameters to Invoke and scans
 * the top-level properties of the reply. For each property named historicoEstados it adds one
 * Estado, and it also stores the return code.
 */
package es.mellania.widget.webservices;

import android.util.Log;

import es.mellania.widget.utils.Globals;
import es.mellania.widget.webservices.correos.Estado;
import es.mellania.widget.webservices.correos.SeguimientoEnvioPublicoResponse;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ChronoExpresLocalizadorEnviosService extends Webservice
{

	public ChronoExpresLocalizadorEnviosService() 
	{
		super("messages.seguimientoEnvioPublico.ws.chx.es", true);		
		setUrl(Globals.urlChonoexpresWS);
	}
	
	public SeguimientoEnvioPublicoResponse SeguimientoLocalizadorEnvios(String pCodEnvio, String pPostCode) throws Exception
	{
		SeguimientoEnvioPublicoResponse Resp = new SeguimientoEnvioPublicoResponse();
		ArrayList<WebserviceParam> InputParams = new ArrayList<WebserviceParam>();
		String METHOD_NAME = "seguimientoEnvioPublico";
		InputParams.add(new WebserviceParam("envio", pCodEnvio));
		InputParams.add(new WebserviceParam("cpostal", pPostCode));
	    SoapObject Response = super.Invoke(METHOD_NAME, InputParams);
		Log.e("SoapResponse: ", Response.toString());
		int Count = Response.getPropertyCount();		
		for (int i = 0; i < Count; i++)
		{
			PropertyInfo pi = new PropertyInfo();
			Response.getPropertyInfo(i, pi);
			Log.i("Webservice",pi.getName());
			
			// codigoRetorno is read from the whole reply on each pass rather than from the current
			// property, and it is never set when the reply has no properties.
			String CodigoRetorno = getEndingNodeText(Response, "codigoRetorno"); 
			Resp.setCodigoRetorno(CodigoRetorno);
			
			if(pi.getName().equals("historicoEstados")){
				
				SoapObject EstadosNodo = getSubnodeAt(Response,i);
				
				String codEstado = getEndingNodeText(EstadosNodo,"codEstado");
				String descEstado = getEndingNodeText(EstadosNodo,"descEstado");
				String fechaEstado = getEndingNodeText(EstadosNodo,"fechaEstado");
				// The date text must have at least eight characters, turning ddMMyyyy into
				// dd/MM/yyyy; the time below needs six, turning hhmmss into hh:mm:ss, or substring
				// throws.
				fechaEstado = fechaEstado.substring(0,2) + "/" + fechaEstado.substring(2,4) + "/" + fechaEstado.substring(4,8);				
				String horaEstado = getEndingNodeText(EstadosNodo,"horaEstado");
				horaEstado = horaEstado.substring(0,2) + ":" + horaEstado.substring(2,4)+":" +horaEstado.substring(4,6);
								
				Estado est = new es.mellania.widget.webservices.correos.Estado();
				est.setCodEstado(codEstado);
				est.setDescEstado(descEstado);
				est.setFechaEstado(fechaEstado);
				est.setHoraEstado(horaEstado);
				Resp.getEstados().add(est);
			}			
		}
		return Resp;
	}
}
