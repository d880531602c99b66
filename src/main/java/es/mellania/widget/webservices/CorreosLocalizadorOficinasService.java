/*
 * Builds query URLs for an ArcGIS MapServer of post offices, downloads the JSON replies and hands
 * them to JsonParser to get office, postcode-area, temporary-closure and service objects. A search
 * uses either a postcode area's envelope or a box around the user's position converted with
 * GeoUtils.ToWebMercator. It can be narrowed by a SQL-style layer filter that keeps offices
 * offering every requested service code. Helper methods then sort offices by distance and cut the
 * list by distance or count. calculoZoom derives a map centre and span from the chosen offices and
 * also stores them in Globals.
 */
package es.mellania.widget.webservices;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.businessobjects.AreaCodPostal;
import es.mellania.widget.businessobjects.CierreTemporalItem;
import es.mellania.widget.businessobjects.OficinaItem;
import es.mellania.widget.businessobjects.ServiciosItem;
import es.mellania.widget.businessobjects.ServiciosOficinasItem;
import es.mellania.widget.utils.GeoUtils;
import es.mellania.widget.utils.Globals;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.util.ByteArrayBuffer;

public class CorreosLocalizadorOficinasService {
	/**
	 * Endpoint bases that each URL builder extends. urlBuscadorCierres already ends in where=, so
	 * the encoded filter is appended last.
	 */
	String urlBuscadorOficinas = Globals.urlArcGisOficinas + "BuscadorOficinas/MapServer/identify?";
	String urlServiciosOficina = Globals.urlArcGisOficinas + "BuscadorOficinas/MapServer/0/queryRelatedRecords?";
	String urlBuscadorOficinasTexto = Globals.urlArcGisOficinas + "BuscadorOficinas/MapServer/find?";
	String urlBuscadorPorCP = Globals.urlArcGisOficinas + "BuscadorOficinas/MapServer/1/query?";
	String urlBuscadorCierres = Globals.urlArcGisOficinas + "BuscadorOficinas/MapServer/4/query?text=&geometry=&geometryType=esriGeometryPoint&inSR=&spatialRel=esriSpatialRelIntersects&relationParam=&objectIds=&time=&returnCountOnly=false&returnIdsOnly=false&returnGeometry=true&maxAllowableOffset=&outSR=&outFields=*&f=json&where=";
	
	/**
	 * Fixed request parameters shared by all builders. sr is used both as the sr query parameter
	 * and as the envelope's spatialReference wkid, so changing it changes both.
	 */
	String formato="json";
	String tolerance="5";
	String returnGeometry="true";
	String imageDisplay="2400,4000,90";
	String geometryType="esriGeometryEnvelope";
	String sr="102100";
	String layers="visible:0";
	String relationshipId="0";
	String definitionExpression="";
	String maxAllowableOffset="";
	String outSR="";
	String outFields="*";

	
	/**
	 * Service codes; each Query field has the same value as its Response counterpart.
	 */
	public String codChronoQuery = "CHRON";
	public String codCajeroQuery = "CJERO";
	public String codCreamailingQuery = "CREAM";
	public String codAptdoQuery = "APTDO";
	public String codTelecorQuery = "TLCOR";
	public String codEnvioDineroQuery = "ENVDI";
	public String codRecepcionDineroQuery = "RECDI";
	public String codAccesoRestringidoQuery = "ACCRS";
	public String codBancoQuery = "BANCO";
	public String codPuntoEntregaQuery = "PELEG";
	
	public String codChronoResponse = "CHRON";
	public String codCajeroResponse = "CJERO";
	public String codCreamailingResponse = "CREAM";
	public String codAptdoResponse = "APTDO";
	public String codTelecorResponse = "TLCOR";
	public String codEnvioDineroResponse = "ENVDI";
	public String codRecepcionDineroResponse = "RECDI";
	public String codAccesoRestringidoResponse = "ACCRS";
	public String codBancoResponse = "BANCO";
	public String codPuntoEntregaResponse = "PELEG";

	Comparator<? super OficinaItem> oficinaComparator = new Comparator<OficinaItem>()
	{
		// Orders ascending by getDistancia, and equal distances compare as 0. Because
		// Collections.sort is stable, offices at the same distance keep their relative order.
		public int compare(OficinaItem oficina1, OficinaItem oficina2)
		{
			return oficina1.getDistancia()<oficina2.getDistancia()?-1:oficina1.getDistancia()==oficina2.getDistancia()?0:1;
		}
	};

	/**
	 * MAX_TO_SHOW caps getOficinasToShow. calculoZoom uses RADIO_TO_SHOW both as a count of
	 * offices and as a distance threshold.
	 */
	public static final int MAX_TO_SHOW=5;
	public static final int RADIO_BUSQUEDA_MAX=15000;
	public static final int RADIO_TO_SHOW=5;
	
	public ArrayList<OficinaItem> getOficinasEnCP(AreaCodPostal area)
	{
		// The area's Xmin, Ymin, Xmax and Ymax reach getEnvelopeGeometry as xmin, ymin, xmax and
		// ymax through its parameter order. The same envelope is sent as both geometry and
		// mapExtent.
		String bordeSuperior=area.getXmin();
		String bordeInferior=area.getXmax();
		String bordeIzquierdo=area.getYmin();
		String bordeDerecho=area.getYmax();
		String geometria=getEnvelopeGeometry(bordeSuperior, bordeIzquierdo, bordeInferior, bordeDerecho);

		String url=getUrl(geometria,geometria);
  
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<OficinaItem> oficinas = jParser.LoadOficinasFromString(respuesta);
		
		return oficinas;
	}

	/**
	 * Works like the one-argument version but adds a layerDefs filter, so only offices having all
	 * the given service codes come back.
	 */
	public ArrayList<OficinaItem> getOficinasEnCP(AreaCodPostal area, ArrayList<String> servicios)
	{
		String bordeSuperior=area.getXmin();
		String bordeInferior=area.getXmax();
		String bordeIzquierdo=area.getYmin();
		String bordeDerecho=area.getYmax();
		String geometria=getEnvelopeGeometry(bordeSuperior, bordeIzquierdo, bordeInferior, bordeDerecho);
		String filtro=getFiltroServicios(servicios);
		String url=getUrlConsultaOficinas(geometria,geometria, filtro);
  
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<OficinaItem> oficinas = jParser.LoadOficinasFromString(respuesta);
		
		return oficinas;
	}

	public ArrayList<OficinaItem> getOficinasCercanas(GeoPoint miLocalizacion)
	{
		GeoUtils gu = new GeoUtils();
		// GeoPoint holds microdegrees, so dividing by 1E6 gives degrees, for example 40416775
		// becomes 40.416775. Longitude is passed before latitude.
		double[] coordenadas = gu.ToWebMercator(miLocalizacion.getLongitudeE6()/1E6, miLocalizacion.getLatitudeE6()/1E6);
		
		// Index 0 of the converted point feeds xmin/xmax and index 1 feeds ymin/ymax, giving a box
		// that reaches 15000 units either side of the point, 30000 across.
		String bordeSuperior=Double.toString(coordenadas[0]-15000);
		String bordeInferior=Double.toString(coordenadas[0]+15000);
		String bordeIzquierdo=Double.toString(coordenadas[1]-15000);
		String bordeDerecho=Double.toString(coordenadas[1]+15000);
		String geometria=getEnvelopeGeometry(bordeSuperior, bordeIzquierdo, bordeInferior, bordeDerecho);

		String url=getUrl(geometria,geometria);
  
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<OficinaItem> oficinas = jParser.LoadOficinasFromString(respuesta);
		
		return oficinas;
	}
	
	public ArrayList<OficinaItem> getOficinasCercanas(GeoPoint miLocalizacion, ArrayList<String> servicios)
	{
		GeoUtils gu = new GeoUtils();
		double[] coordenadas = gu.ToWebMercator(miLocalizacion.getLongitudeE6()/1E6, miLocalizacion.getLatitudeE6()/1E6);
		
		String bordeSuperior=Double.toString(coordenadas[0]-15000);
		String bordeInferior=Double.toString(coordenadas[0]+15000);
		String bordeIzquierdo=Double.toString(coordenadas[1]-15000);
		String bordeDerecho=Double.toString(coordenadas[1]+15000);
		String geometria=getEnvelopeGeometry(bordeSuperior, bordeIzquierdo, bordeInferior, bordeDerecho);
		String filtro=getFiltroServicios(servicios);
		String url=getUrlConsultaOficinas(geometria,geometria, filtro);
  
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<OficinaItem> oficinas = jParser.LoadOficinasFromString(respuesta);
		
		return oficinas;
	}
	
	
	/**
	 * Runs a layer 1 text query on the postcode and parses the matching area.
	 */
	public AreaCodPostal getAreaCodigoPostal(String cp)
	{
		String url=getUrlAreaCP(cp);
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		AreaCodPostal area = jParser.getAreaCp(respuesta);
		
		return area;
	}
	
	public CierreTemporalItem getMotivoCierre(String codired, String fechaActual)
	{
		// Fetches the closure record of one office that is active on fechaActual.
		String url=getUrlCierreTemporal(codired, fechaActual);
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		CierreTemporalItem cierre = jParser.getMotivoCierre(respuesta);
		
		return cierre;
	}
	
	public ArrayList<ServiciosItem> getServiciosOficina(String idOficina)
	{
		String url=getConsultaServiciosOficina(idOficina);
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<ServiciosItem> servicios = jParser.getServiciosFromString(respuesta);
		
		return servicios;
	}
	
	/**
	 * The whole string is passed unchanged as objectIds through the same URL builder as
	 * getServiciosOficina; only the parser differs.
	 */
	public ArrayList<ServiciosOficinasItem> getServiciosOficinas(String idsOficinas)
	{
		String url=getConsultaServiciosOficina(idsOficinas);
		String respuesta=DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<ServiciosOficinasItem> servicios = jParser.getServiciosOficinas(respuesta);
		
		return servicios;
	}
	
	public ArrayList<OficinaItem> ordenaOficinasPorProximidad(ArrayList<OficinaItem> oficinas)
	{
		// Sorts in place and returns the same list, so the caller's list is reordered too.
		Collections.sort(oficinas, oficinaComparator);
		
		return oficinas;
	}

	/**
	 * Keeps offices whose distance is at most distancia, boundary included, in their original
	 * order, and builds a new list.
	 */
	public ArrayList<OficinaItem> getOficinasPorDistancia(ArrayList<OficinaItem> todas, double distancia)
	{
		ArrayList<OficinaItem> oficinas = new ArrayList<OficinaItem>();
		
		for(int i = 0; i < todas.size(); i++)
		{
			if(todas.get(i).getDistancia()<=distancia)
			{
				oficinas.add(todas.get(i));
			}
		}
		
		return oficinas;
	}
	
	/**
	 * When the list is longer than MAX_TO_SHOW, returns a new list with the first MAX_TO_SHOW
	 * entries; otherwise returns the same list object. With 8 offices, entries 0 to 4 are
	 * returned.
	 */
	public ArrayList<OficinaItem> getOficinasToShow(ArrayList<OficinaItem> todas)
	{
		
		if(todas.size()>MAX_TO_SHOW)
		{
			ArrayList<OficinaItem> oficinasToShow = new ArrayList<OficinaItem>();
			for(int i=0; i<MAX_TO_SHOW; i++)
			{
				oficinasToShow.add(todas.get(i));
			}
			return oficinasToShow;
		}
		
		return todas;
	}
	
	public ArrayList<OficinaItem> getOficinasToShow(ArrayList<OficinaItem> todas, int max)
	{
		
		if(todas.size()>max)
		{
			ArrayList<OficinaItem> oficinasToShow = new ArrayList<OficinaItem>();
			for(int i=0; i<max; i++)
			{
				oficinasToShow.add(todas.get(i));
			}
			return oficinasToShow;
		}
		
		return todas;
	}
	
	/**
	 * Returns the index of the first office with isChronoExpress, or -1 when none has it.
	 */
	public int getFirstChronoIndex(ArrayList<OficinaItem> oficinas)
	{
		for(int i=0; i<oficinas.size(); i++)
		{
			if(oficinas.get(i).isChronoExpress()) return i;
		}
		  
		return -1;
	}

	/**
	 * The indexing needs at least one office, and "first entries" means nearest only if the list
	 * is sorted by distance. maximo is the size capped at 5. Example: distances 1, 2, 3, 8, 9 give
	 * maximo 5. Entry 4 (9) is not below 5 and entry 0 (1) is not above 5, so the offices within 5
	 * are framed: 1, 2 and 3.
	 */
	public int[] calculoZoom(ArrayList<OficinaItem> oficinas, GeoPoint ubicacion)
	{
		int maximo = (oficinas.size()>=RADIO_TO_SHOW)?RADIO_TO_SHOW:oficinas.size();
		
		ArrayList<OficinaItem> oficinasToShow;
		
		if(oficinas.get(maximo-1).getDistancia()<RADIO_TO_SHOW)
		{
			oficinasToShow = getOficinasToShow(oficinas, maximo);
		}
		else if(oficinas.get(0).getDistancia()>RADIO_TO_SHOW)
		{
			oficinasToShow = getOficinasToShow(oficinas, 1);
		}
		else
		{
			oficinasToShow = getOficinasPorDistancia(oficinas, RADIO_TO_SHOW);
		}
		
		// The bounds start at the user's position, so the framed box always contains it.
		int latitudMaxima = ubicacion.getLatitudeE6();
		int longitudMaxima = ubicacion.getLongitudeE6();
		int latitudMinima = ubicacion.getLatitudeE6();
		int longitudMinima = ubicacion.getLongitudeE6();

		for(int i=0; i<oficinasToShow.size(); i++)
		{
			int latitudOficina = oficinasToShow.get(i).getCoordenadas().getLatitudeE6();
			int longitudOficina = oficinasToShow.get(i).getCoordenadas().getLongitudeE6();
			
			// A value at or above the maximum cannot be below the minimum, because min never
			// exceeds max, so skipping the minimum check in that branch loses nothing.
			if(latitudOficina>=latitudMaxima)
			{
				latitudMaxima=latitudOficina;
			}
			else if(latitudOficina<=latitudMinima)
			{
				latitudMinima=latitudOficina;
			}
			if(longitudOficina>=longitudMaxima)
			{
				longitudMaxima=longitudOficina;
			}
			else if(longitudOficina<=longitudMinima)
			{
				longitudMinima=longitudOficina;
			}
		}
		
		// Sacamos el factor de ajuste del mapa para que todas las oficinas seleccionadas quepan en la pantalla
		double fitFactorHorizontal=1.1;
		double fitFactorVertical=1.1;
		
		// Example: a latitude spread of 20000 microdegrees gives a span of 22000.
		int spanLongitud = (int) (Math.abs(longitudMaxima-longitudMinima)*fitFactorVertical);
		int spanLatitud = (int) (Math.abs(latitudMaxima-latitudMinima)*fitFactorHorizontal);
		
		// Calculo de los valores centrales
		int latitudCentral = latitudMinima + (latitudMaxima-latitudMinima)/2;
		// The centre is the midpoint of each range: min 40400000 and max 40420000 give 40410000.
		int longitudCentral = longitudMinima + (longitudMaxima-longitudMinima)/2;
		
		// The order is latitude centre, longitude centre, latitude span, longitude span, all in
		// microdegrees. The same array is stored in Globals and returned.
		int[] maxSpan = {latitudCentral, longitudCentral, spanLatitud, spanLongitud};
		
		Globals.setOficinasSpan(maxSpan);
		
		return maxSpan;
	}

	private String getUrl(String geometry, String mapExtent){
			// Builds an identify request against the visible layer 0 using the shared format,
			// tolerance, display and spatial-reference parameters.
			return urlBuscadorOficinas
					+ "f="+formato
					+ "&geometry="+geometry
					+ "&tolerance="+tolerance
					+ "&returnGeometry="+returnGeometry
					+ "&mapExtent="+mapExtent
					+ "&imageDisplay="+imageDisplay
					+ "&geometryType="+geometryType
					+ "&sr="+sr
					+ "&layers="+layers;
	}	
	
	private String getUrlConsultaOficinas(String geometry, String mapExtent, String filtro){
		
		try {
			// Encoding lets the filter's quotes, spaces and parentheses survive in the query
			// string. UTF-8 is always available in Java, so the catch is never reached.
			filtro = URLEncoder.encode(filtro,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		  
		// The filter applies to layer 0 through layerDefs.
		return getUrl(geometry, mapExtent) + "&layerDefs=0:" + filtro;
	}	
	
	private String getConsultaServiciosOficina(String idOficina){
		// idOficina is appended without encoding. The empty definitionExpression,
		// maxAllowableOffset and outSR leave those parameters blank.
		return urlServiciosOficina
				+ "f="+formato
				+ "&objectIds="+idOficina
				+ "&relationshipId="+relationshipId
				+ "&definitionExpression="+definitionExpression
				+ "&returnGeometry="+returnGeometry
				+ "&maxAllowableOffset="+maxAllowableOffset
				+ "&outSR="+outSR
				+ "&outFields="+outFields;
	}
	
	private String getUrlCierreTemporal(String codired, String fechaActual){
		// Single quotes are doubled so each value stays inside its SQL literal, for example O'X
		// becomes 'O''X'. The filter matches closures whose start is on or before the date and
		// whose end is on or after it.
		String fecha = fechaActual.replace("'", "''");
		String filtro = "COD_UNID_OPERATIVA='" + codired.replace("'", "''") +  "' AND FEC_FIN>='" + fecha + "' AND FEC_INICIO<='" + fecha + "'";
		
		
		try {
			filtro = URLEncoder.encode(filtro,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		  
		return urlBuscadorCierres + filtro;
	}
	
	private String getEnvelopeGeometry(String bordeSuperior, String bordeIzquierdo, String bordeInferior, String bordeDerecho){
		// Example: bounds 1, 2, 3, 4 give
		// {'xmin':1,'ymin':2,'xmax':3,'ymax':4,'spatialReference':{'wkid':102100}}.
		return "{'xmin':"+bordeSuperior
				+ ",'ymin':"+bordeIzquierdo
				+ ",'xmax':"+bordeInferior
				+ ",'ymax':"+bordeDerecho
				+ ",'spatialReference':{'wkid':"+sr+"}}";
	}
	
	
	// Consulta de oficinas
	private String getFiltroLocalidad(String localidad){
		// Las comillas simples se duplican para no romper el literal SQL
		return "CODIRED IN("
		+"SELECT CODIRED FROM GISC_OWN.VI_GISC_OFICINAS WHERE " 
		+"UPPER(NOMBRE_MUNICIPIO) LIKE '%"+ localidad.toUpperCase().replace("'", "''") +"%')";
	}

	private String getFiltroCalle(String calle){
		// Upper-casing both sides and wrapping the value in % makes this a case-insensitive
		// substring match on DOMICILIO.
		return "CODIRED IN ("
		+"SELECT CODIRED FROM GISC_OWN.VI_GISC_OFICINAS WHERE " 
		+"UPPER(DOMICILIO) LIKE '%"+calle.toUpperCase().replace("'", "''")+"%')";
	}
	
	private String getFiltroCp(String cp){
		// Unlike the street filter, the postcode must match exactly.
		return "CODIRED IN ("
		+"SELECT CODIRED FROM GISC_OWN.VI_GISC_OFICINAS WHERE " 
		+"CODIGO_POSTAL='"+cp.replace("'", "''")+"')";
	}
	
	private String getFiltroServicios(ArrayList<String> servicios){
		// Example: ["CHRON","CJERO"] gives CODIRED IN (SELECT CODIRED FROM ... WHERE COD_SERV_ESP
		// IN ('CHRON','CJERO') GROUP BY CODIRED HAVING COUNT(*)=2). HAVING COUNT equal to the list
		// size keeps only offices with a row for every listed code.
		String serviciosString = "CODIRED IN ("
			+"SELECT CODIRED FROM GISC_OWN.TB_GISC_MAUO_SERVICIOS_ESP WHERE " 
			+"COD_SERV_ESP IN (";
		
		for(int i=0;i<servicios.size();i++){
			// Only the first code has no leading comma, so the IN list stays well formed.
			if(i==0){
				serviciosString = serviciosString + "'" + servicios.get(i).replace("'", "''") + "'";
			}
			else{
				serviciosString = serviciosString + "," + "'" + servicios.get(i).replace("'", "''") + "'";
			}
		}
		serviciosString = serviciosString + ") GROUP BY CODIRED HAVING COUNT(*)=" + servicios.size() + ")";
		
		return serviciosString;
	}
	
	private String getTablaServicio(String servicio){
		// Wraps one quoted service code in a subquery over the same services table.
		return "(SELECT CODIRED FROM GISC_OWN.TB_GISC_MAUO_SERVICIOS_ESP WHERE " 
				+"COD_SERV_ESP IN '"+servicio.replace("'", "''")+"')";
	}
	
	
	private String getUrlAreaCP(String codPostal) {
		
		// Queries layer 1 by text, with the postcode appended without encoding.
		return urlBuscadorPorCP
				+ "text="+codPostal
				+"&f="+formato;
	}	
	
	public String DownloadTextFile(String pUrl)
	{
		InputStream is = null;
		try
		{
		    URL url = new URL(pUrl);
		    URLConnection ucon = url.openConnection();

		    is = ucon.getInputStream();
		    BufferedInputStream bis = new BufferedInputStream(is);

		    // The buffer grows as bytes arrive; 50 is only its starting capacity.
		    ByteArrayBuffer baf = new ByteArrayBuffer(50);
		    
		    int current = 0;
		    
		    // Reads one byte at a time through the buffered stream until -1 marks the end of the
		    // stream.
		    while ((current = bis.read()) != -1) 
		    {
		        baf.append((byte) current);
		    }

		    byte[] data = baf.toByteArray();
		    
		    // Decodes with the platform default charset.
		    return new String(data);
		}
		catch (Exception ex)
		{
		 	// On any failure the exception's text is returned instead of a body. Callers then pass
		 	// that text to JsonParser like any reply, since the return type cannot tell the two
		 	// apart.
		 	ex.printStackTrace();
		 	return ex.toString();
		}
		finally
		{
			// Runs after both outcomes. Close errors are swallowed so they cannot replace the
			// value already being returned.
			if (is != null)
			{
				try { is.close(); } catch (Exception e) { }
			}
		}
	}
	
	
}
