/*
 * Calls the SOAP operation SeguimientoLocalizadorEnvios for one shipment code and language, then
 * maps the reply into a SeguimientoLocalizadorEnviosResponse. The constructor fixes the service
 * name and endpoint through the Webservice base class. The method passes two named parameters to
 * the inherited Invoke and walks down the Envio and Codigo nodes for the shipment fields. It then
 * turns each child of ListaEventos named Evento into an Evento added to the response's event list.
 * Node lookup and text extraction go through the inherited getSubnode, getEndingNodeText,
 * getSubnodeCount and getSubnodeAt helpers.
 */
package es.mellania.widget.webservices;

import android.util.Log;

import es.mellania.widget.utils.Globals;
import es.mellania.widget.webservices.correos.Evento;
import es.mellania.widget.webservices.correos.SeguimientoLocalizadorEnviosResponse;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CorreosLocalizadorEnviosService extends Webservice
{
	public CorreosLocalizadorEnviosService()
	{
		super("WSlocalizadorEnvios",true);
		// The endpoint comes from Globals.urlCorreosWS, so every instance targets that one
		// configured address.
		setUrl(Globals.urlCorreosWS);
	}

	/**
	 * No exception is caught here, so anything Invoke throws reaches the caller. CodError and
	 * DesError are copied as plain text and never inspected, which leaves any check of the
	 * service's own error fields to the caller.
	 */
	public SeguimientoLocalizadorEnviosResponse SeguimientoLocalizadorEnvios(String pCodEnvio, String pLang) throws Exception
	{
        SeguimientoLocalizadorEnviosResponse Resp = new SeguimientoLocalizadorEnviosResponse();
        ArrayList<WebserviceParam> InputParams = new ArrayList<WebserviceParam>();
        
        String METHOD_NAME = "SeguimientoLocalizadorEnvios";
        
        // These names are the element names the remote operation reads, so they must match its
        // contract exactly.
        InputParams.add(new WebserviceParam("CodigoEnvio", pCodEnvio));
        InputParams.add(new WebserviceParam("IdiomaWeb", pLang));

        SoapObject Response = super.Invoke(METHOD_NAME, InputParams);
   		// Dumps the whole reply at error level on every call.
   		Log.e("SoapResponse: ", Response.toString());
        SoapObject Envio = getSubnode(Response, "Envio");
        SoapObject Codigo = getSubnode(Envio, "Codigo");
        
        // The two code fields sit one level deeper, under Envio/Codigo; every other shipment field
        // is read directly from Envio.
        String CodigoEnvio = getEndingNodeText(Codigo, "CodigoEnvio");
        String CodigoInternoApp = getEndingNodeText(Codigo, "CodigoInternoApp");
        String Duplicado = getEndingNodeText(Envio, "Duplicado");
        String Producto = getEndingNodeText(Envio, "Producto");
        String CP = getEndingNodeText(Envio, "CP");
        String Provincia = getEndingNodeText(Envio, "Provincia");
        String Pais = getEndingNodeText(Envio, "Pais");
        String NumGiro = getEndingNodeText(Envio, "NumGiro");
        String CodError= getEndingNodeText(Envio, "CodError");
        String DesError = getEndingNodeText(Envio, "DesError");
        			   
		Resp.setCodError(CodError);
		Resp.setCodigoEnvio(CodigoEnvio);
		Resp.setCodigoInternoApp(CodigoInternoApp);
		Resp.setCP(CP);
		Resp.setDesError(DesError);
		Resp.setDuplicado(Duplicado);
		Resp.setNumGiro(NumGiro);
		Resp.setPais(Pais);
		Resp.setProducto(Producto);
		Resp.setProvincia(Provincia);

        SoapObject ListaEventos = getSubnode(Envio, "ListaEventos");
        // Without a ListaEventos node, both branches return the same object with only the shipment
        // fields set and nothing added to its event list.
        if(ListaEventos != null)
        {
	        // Children are visited by index from 0 to Count-1.
	        int Count = getSubnodeCount(ListaEventos);
	        
	        Log.i("Webservice", "Hay " + Count + " eventos.");

	        for (int i = 0; i < Count; i++)
	        {
	            SoapObject EventoNodo = getSubnodeAt(ListaEventos, i);
	            PropertyInfo pi = new PropertyInfo();
	            
	            // getPropertyInfo fills pi with the name of the i-th child, which is the only
	            // thing used to decide whether that child is an event.
	            ListaEventos.getPropertyInfo(i, pi);
	            
	            Log.i("Webservice", pi.getName());
	            
	            if (EventoNodo != null)
	            {   
	            	Log.i("Webservice", "EventoNodo.getName(): " + EventoNodo.getName());
	            	Log.i("Webservice", "EventoNodo.toString(): " + EventoNodo.toString());
	            	Log.i("Webservice", "EventoNodo.getNamespace(): " + EventoNodo.getNamespace()); 
	            	               
	            	// Only children named Evento become events, and any other child is logged and
	            	// skipped. For example, a list with children Evento, Evento, Otro yields two
	            	// Evento objects.
	            	if(pi.getName().equals("Evento"))
	            	{
	            		 String Fecha = getEndingNodeText(EventoNodo, "Fecha");
	            		 String Hora = getEndingNodeText(EventoNodo, "Hora");
	            		 String CodigoEventoApp = getEndingNodeText(EventoNodo, "CodigoEventoApp");
	            		 String CodigoMotivoApp = getEndingNodeText(EventoNodo, "CodigoMotivoApp");
	            		 String CodigoEvento = getEndingNodeText(EventoNodo, "CodigoEvento");
	            		 String Eventox = getEndingNodeText(EventoNodo, "Evento");
	            		 String CodigoMotivo = getEndingNodeText(EventoNodo, "CodigoMotivo");
	            		 String Motivo = getEndingNodeText(EventoNodo, "Motivo");
	            		 String CodigoDespacho = getEndingNodeText(EventoNodo, "CodigoDespacho");
	            		 String Unidad = getEndingNodeText(EventoNodo, "Unidad");
	            		 String Codired = getEndingNodeText(EventoNodo, "Codired");
	            		 // Provincia and Pais are reused here. The shipment's values were already
	            		 // handed to Resp above, so overwriting these locals only changes what
	            		 // this event receives.
	            		 Provincia = getEndingNodeText(EventoNodo, "Provincia");
	            		 Pais = getEndingNodeText(EventoNodo, "Pais");
	            		 String Link = getEndingNodeText(EventoNodo, "Link");
	            		 String DescripcionLink = getEndingNodeText(EventoNodo, "DescripcionLink");
	            		 String DescripcionWeb = getEndingNodeText(EventoNodo, "DescripcionWeb");
	            		 String CodigoWeb = getEndingNodeText(EventoNodo, "CodigoWeb");
	            		 
	            		 Evento Evt = new Evento(); 
	            		 Evt.setFecha(Fecha);
	            		 Evt.setHora(Hora);
	            		 Evt.setCodigoDespacho(CodigoDespacho);
	            		 Evt.setCodigoEvento(CodigoEvento);
	            		 Evt.setCodigoEventoApp(CodigoEventoApp);
	            		 Evt.setCodigoMotivoApp(CodigoMotivoApp);
	            		 Evt.setCodigoEvento(CodigoEvento);
	            		 Evt.setEvento(Eventox);
	            		 Evt.setCodigoMotivo(CodigoMotivo);
	            		 Evt.setMotivo(Motivo);
	            		 Evt.setCodigoDespacho(CodigoDespacho);
	            		 Evt.setUnidad(Unidad);
	            		 Evt.setCodired(Codired);
	            		 Evt.setProvincia(Provincia);
	            		 Evt.setPais(Pais);
	            		 Evt.setLink(Link);
	            		 Evt.setDescripcionLink(DescripcionLink);
	            		 Evt.setDescripcionWeb(DescripcionWeb);
	            		 Evt.setCodigoWeb(CodigoWeb);
	            		 
	            		 // Events are appended in the order the reply lists them.
	            		 Resp.getEventos().add(Evt);
	            	}
	            }
	        }
	        
	        return Resp;
        }
        else
        	return Resp;
        
	}
}
