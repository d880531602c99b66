/*
 * Calls the postcode SOAP service through InvokeCP, parses each XML reply with XmlParser into
 * ResultadosCPItem objects and publishes them through Globals.setDirecciones.
 * consultaDireccionesPA looks up the addresses for a postcode. consultaCodigosPA builds an escaped
 * query from country, province, town and street, first with search type E and, if the first result
 * is not OK, again with type A. Both return the first item's trimmed result and leave null in
 * Globals when the lookup fails.
 */
package es.mellania.widget.webservices;

import android.util.Log;

import es.mellania.widget.businessobjects.ResultadosCPItem;
import es.mellania.widget.utils.Globals;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapPrimitive;

public class CorreosCodigoPostalService extends Webservice
{

	public CorreosCodigoPostalService() 
	{
		super("WebServiceCodigoPostal/", true);		
		setUrl(Globals.urlCpCorreosWS);
	}
	
	public String consultaDireccionesPA(String pCodPostal) throws Exception 
	{
		ArrayList<WebserviceParam> InputParams = new ArrayList<WebserviceParam>();
		String METHOD_NAME = "ConsultarDireccionesPA";
		String texto = "<Consulta><CodigoPostal>"+pCodPostal+"</CodigoPostal></Consulta>";
		InputParams.add(new WebserviceParam("xmlIN", texto));
		SoapPrimitive response = super.InvokeCP(METHOD_NAME, InputParams);
		XmlParser parser = new XmlParser();
		String respuesta = response.toString();
		ArrayList<ResultadosCPItem> direcciones = parser.LoadFromString(respuesta, "E");
		// The parser must yield at least one item, since get(0) is read; the check compares the
		// untrimmed result, while the returned value is trimmed.
		if(direcciones.get(0).getResultado().equals("OK"))
		{
			Globals.setDirecciones(direcciones);
		}
		else
		{
			Globals.setDirecciones(null);
		}
		Log.e("SoapResponse: ", response.toString());
		return direcciones.get(0).getResultado().trim();
	}
	
	
	private String getStringConsultaCodigosPA(String pPais, String pProvincia, String pLocalidad, String pDireccion, String tipoBusqueda)
	{
		// A one-digit province is padded, so "8" becomes "08"; a trailing number is then split off
		// the street, so "Calle Mayor 12" gives street "Calle Mayor" and number "12".
		if ( pProvincia.length() == 1)
	    {
	    	pProvincia = "0" + pProvincia;
	    }
	    String pNumero= "";
	    if((pDireccion.trim().length() > 0) && (tieneNumero(pDireccion)))
	    {
	    	pDireccion = pDireccion.trim();
	    	int indice = separaNumero(pDireccion);
	    	pNumero = pDireccion.substring(indice).trim();
	    	pDireccion = pDireccion.substring(0,indice).trim();    	
	    }
	    // The query asks for up to 50 results through Disp and puts the search type in the t
	    // attribute of Localidad.
	    String texto = "<Consulta><Disp>50</Disp><Pais>"+escapaXml(pPais)+"</Pais><Provincia>"+escapaXml(pProvincia)+"</Provincia><Localidad t='"+tipoBusqueda+"'>"+escapaXml(pLocalidad)+"</Localidad><Calle>"+escapaXml(pDireccion)+"</Calle><Numero>"+escapaXml(pNumero)+"</Numero></Consulta>";
	    return texto;
	}

	private static String escapaXml(String s)
	{
		if (s == null)
		{
			return s;
		}
		// The ampersand is replaced first so that the entities added by the later replacements are
		// not escaped a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	public String consultaCodigosPA(String pPais, String pProvincia, String pLocalidad, String pDireccion)throws Exception
	{		
		String texto = getStringConsultaCodigosPA(pPais, pProvincia, pLocalidad, pDireccion, "E");
	    
	    ArrayList<ResultadosCPItem> direcciones = doQuery(texto, "E");		
		if(direcciones.get(0).getResultado().equals("OK"))
		{
			Globals.setDirecciones(direcciones);
		}
		else
		{
			//Buscamos otra vez con la misma query, pero esta vez con opcion A de busqueda.
			texto = getStringConsultaCodigosPA(pPais, pProvincia, pLocalidad, pDireccion, "A");
			direcciones = doQuery(texto, "A");
			if(direcciones.get(0).getResultado().equals("OK"))
			{
				Globals.setDirecciones(direcciones);
			}
			else
			{
				Globals.setDirecciones(null);
			}
		}
		return direcciones.get(0).getResultado().trim();
	}

	private ArrayList<ResultadosCPItem> doQuery(String texto, String tipoBusqueda) throws Exception 
	{
		ArrayList<WebserviceParam> InputParams = new ArrayList<WebserviceParam>();
		String METHOD_NAME = "ConsultarCodigosMultiPA";
		InputParams.add(new WebserviceParam("xmlIN", texto));
		SoapPrimitive response = super.InvokeCP(METHOD_NAME, InputParams);
		XmlParser parser = new XmlParser();
		String respuesta = response.toString();
		Log.e("SoapResponse: ", response.toString());
		ArrayList<ResultadosCPItem> direcciones = parser.LoadFromString(respuesta, tipoBusqueda);
		return direcciones;
	}
	
	private boolean tieneNumero(String texto)
	{
		texto = texto.trim();
		// Callers must pass text that is non-empty after trimming, or charAt(-1) throws;
		// getStringConsultaCodigosPA checks the length before calling.
		int lastIndex = texto.length() - 1;
		return Character.isDigit(texto.charAt(lastIndex));      
	}
	
	private int separaNumero(String texto)
	{
		int index = texto.length();
		char c;
	    // Walks back from the last character while digits continue and returns the index of the
	    // first digit of the trailing run; for "Calle 12" it stops at the space at index 5 and
	    // returns 6.
	    do
	    {
	    	index--;
	    	c= texto.charAt(index);	    			    	
	    }while(Character.isDigit(c));
	    return index+1;	
	}
}
