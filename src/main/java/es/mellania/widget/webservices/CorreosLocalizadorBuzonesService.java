/*
 * Finds mailboxes by querying an ArcGIS map service over HTTP and helps place them on a map.
 * getBuzonesCercanos and getBuzonesEnCP build a JSON envelope, put it into an identify URL,
 * download the reply with DownloadTextFile and parse it with JsonParser. getAreaCodigoPostal runs
 * a text query for a postcode to get the area that getBuzonesEnCP uses.
 * ordenaBuzonesPorProximidad, the filters and calculoZoom work on each item's getDistancia value,
 * and calculoZoom takes the head of the list as the nearest items, so the list should be sorted
 * first.
 */
package es.mellania.widget.webservices;

import com.google.android.maps.GeoPoint;

import es.mellania.widget.businessobjects.AreaCodPostal;
import es.mellania.widget.businessobjects.BuzonItem;
import es.mellania.widget.utils.GeoUtils;
import es.mellania.widget.utils.Globals;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.util.ByteArrayBuffer;

public class CorreosLocalizadorBuzonesService 
{
	/**
	 * RADIO_TO_SHOW is compared directly with getDistancia values in calculoZoom, and MAX_TO_SHOW
	 * caps how many items calculoZoom and getBuzonesToShow keep.
	 */
	public static final int RADIO_TO_SHOW = 5;
	public static final int MAX_TO_SHOW = 5;
	public static final int RADIO_BUSQUEDA_MAX = 15000;//metros
	
	String urlBuscadorBuzones = Globals.urlArcGisBuzones + "bBuzonesInternet/MapServer/identify?";
	String urlBuscadorPorCP = Globals.urlArcGisBuzones + "BuscadorOficinas/MapServer/1/query?";
	
	String formato = "json";
	
	/**
	 * These are fixed query values that getUrl sends with every identify request; sr is also
	 * written as the wkid of each envelope, so the request and its geometry use the same spatial
	 * reference.
	 */
	String tolerance = "5";
	String returnGeometry = "true";
	String imageDisplay = "2400,4000,90";
	String geometryType = "esriGeometryEnvelope";
	String sr = "102100";
	String layers = "visible:0";
	String relationshipId = "0";
	String definitionExpression = "";
	String maxAllowableOffset = "";
	String outSR = "";
	String outFields = "*";
	

	public ArrayList<BuzonItem> getBuzonesEnCP(AreaCodPostal area)
	{
		String bordeSuperior = area.getXmin();
		String bordeInferior = area.getXmax();
		String bordeIzquierdo = area.getYmin();
		String bordeDerecho = area.getYmax();
		// The area's xmin, ymin, xmax and ymax land in the matching slots of the envelope, and the
		// same envelope is sent as both the geometry and the map extent.
		String geometria = getEnvelopeGeometry(bordeSuperior,bordeIzquierdo,bordeInferior,bordeDerecho);
		String url = getUrl(geometria,geometria);
		String respuesta = DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<BuzonItem> buzones = jParser.LoadBuzonesFromString(respuesta);
		return buzones;
	}
	
	public ArrayList<BuzonItem> getBuzonesCercanos(GeoPoint miLocalizacion)
	{		
		GeoUtils gu = new GeoUtils();
		// GeoPoint holds degrees times 1e6, so dividing by 1E6 gives degrees. The envelope then
		// reaches RADIO_BUSQUEDA_MAX on both sides of each projected coordinate, so a first
		// coordinate of 100000 gives a range from 85000 to 115000.
		double[] coordenadas = gu.ToWebMercator(miLocalizacion.getLongitudeE6()/1E6, miLocalizacion.getLatitudeE6()/1E6);
		String bordeSuperior = Double.toString(coordenadas[0]-RADIO_BUSQUEDA_MAX);
		String bordeInferior = Double.toString(coordenadas[0]+RADIO_BUSQUEDA_MAX);
		String bordeIzquierdo = Double.toString(coordenadas[1]-RADIO_BUSQUEDA_MAX);
		String bordeDerecho = Double.toString(coordenadas[1]+RADIO_BUSQUEDA_MAX);
		
		String geometria = getEnvelopeGeometry(bordeSuperior,bordeIzquierdo,bordeInferior,bordeDerecho);
		String url = getUrl(geometria,geometria);
		String respuesta = DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		ArrayList<BuzonItem> buzones = jParser.LoadBuzonesFromString(respuesta);
		
		return buzones;
	}
	
	public AreaCodPostal getAreaCodigoPostal(String cp)
	{
		String url = getUrlAreaCP(cp);
		String respuesta = DownloadTextFile(url);
		JsonParser jParser = new JsonParser();
		AreaCodPostal area = jParser.getAreaCp(respuesta);
		return area;
	}
	
	public ArrayList<BuzonItem> ordenaBuzonesPorProximidad(ArrayList<BuzonItem> buzones)
	{
		// Sorts the given list in place, nearest first, and returns that same list.
		Collections.sort(buzones, buzonComparator);
		return buzones;
	}
	
	public ArrayList<BuzonItem> getBuzonesPorDistancia(ArrayList<BuzonItem> todos, double distancia)
	{
		ArrayList<BuzonItem> buzones = new ArrayList<BuzonItem>();
		for(int i=0;i<todos.size(); i++)
		{
			// The limit is inclusive and the input order is kept.
			if(todos.get(i).getDistancia() <= distancia)
			{
				buzones.add(todos.get(i));
			}
		}
		return buzones;
	}
	
	public ArrayList<BuzonItem> getBuzonesToShow(ArrayList<BuzonItem> todos)
	{
		// When the list is not longer than the limit the same list object is returned rather than
		// a copy, so later changes to it show through both references.
		if(todos.size() > MAX_TO_SHOW)
		{
			ArrayList<BuzonItem> buzonesToShow= new ArrayList<BuzonItem>();
			for(int i=0; i<MAX_TO_SHOW; i++)
			{
				buzonesToShow.add(todos.get(i));
			}
			return buzonesToShow;
		}
		else
		{
			return todos;
		}
	}
	
	public ArrayList<BuzonItem> getBuzonesToShow(ArrayList<BuzonItem> todos, int max)
	{
		if(todos.size() > max)
		{
			ArrayList<BuzonItem> buzonesToShow= new ArrayList<BuzonItem>();
			for(int i=0; i<max; i++)
			{
				buzonesToShow.add(todos.get(i));
			}
			return buzonesToShow;
		}
		else
		{
			return todos;
		}
	}
	
	/**
	 * Needs at least one item, since it reads buzones.get(maximo-1), and expects the list sorted
	 * nearest first. With distances 1, 2, 3, 4 and 6, the fifth item is not below 5 and the first
	 * is not above 5, so the four items within 5 are kept.
	 */
	public int[] calculoZoom(ArrayList<BuzonItem> buzones, GeoPoint ubicacion)
	{
		
		ArrayList<BuzonItem> buzonesToShow;
		int maximo;
		if(buzones.size() >= MAX_TO_SHOW)
		{
			maximo = MAX_TO_SHOW;
		}
		else
		{
			maximo = buzones.size();
		}
		// If all of the first maximo items are within the radius they are all shown; if even the
		// nearest one is outside it, only that one is shown.
		if(buzones.get(maximo-1).getDistancia() < RADIO_TO_SHOW)
		{
			buzonesToShow = getBuzonesToShow(buzones,maximo);						
		}
		else if(buzones.get(0).getDistancia() > RADIO_TO_SHOW)
		{
			buzonesToShow = getBuzonesToShow(buzones,1);
		}
		else
		{
			buzonesToShow = getBuzonesPorDistancia(buzones, RADIO_TO_SHOW);			
		}
		
		// The bounds start at the user's position and only widen, so the result always contains
		// it, even when only one mailbox is shown.
		int latitudMaxima = ubicacion.getLatitudeE6();
		int longitudMaxima = ubicacion.getLongitudeE6();
		int latitudMinima = ubicacion.getLatitudeE6();
		int longitudMinima = ubicacion.getLongitudeE6();
		
		for(int i=0; i<buzonesToShow.size(); i++)
		{
			int latitudBuzon = buzonesToShow.get(i).getCoordenadas().getLatitudeE6();
			int longitudBuzon = buzonesToShow.get(i).getCoordenadas().getLongitudeE6();
			
			if(latitudBuzon >= latitudMaxima)
			{
				latitudMaxima = latitudBuzon;   
			}
			else if(latitudBuzon <= latitudMinima)
			{
				latitudMinima = latitudBuzon;
			} 
			if(longitudBuzon >= longitudMaxima)
			{
				longitudMaxima = longitudBuzon;
			}
			else if(longitudBuzon <= longitudMinima)
			{
				longitudMinima = longitudBuzon;
			}			
		}
		
		double fitFactorHorizontal = 1.1;
		double fitFactorVertical = 1.1;	
		
		// Spans grow by 10% and the centre is the midpoint of the bounds. For latitudes
		// 40400000..40410000 the span is 11000 and the centre is 40405000.
		int spanLongitud = (int) (Math.abs(longitudMaxima-longitudMinima)*fitFactorVertical);
		int spanLatitud = (int) (Math.abs(latitudMaxima-latitudMinima)*fitFactorHorizontal);
		
		int latitudCentral = latitudMinima+(latitudMaxima-latitudMinima)/2;
		int longitudCentral = longitudMinima+(longitudMaxima-longitudMinima)/2;
		
		// Returns the centre latitude, the centre longitude, the latitude span and the longitude
		// span, all in degrees times 1e6 as GeoPoint uses them.
		int[] maxSpan = new int[4];
		maxSpan[0] = latitudCentral;
		maxSpan[1] = longitudCentral;
		maxSpan[2] = spanLatitud;
		maxSpan[3] = spanLongitud;		
				
		return maxSpan;
	}
	
	private String getUrl(String geometry, String mapExtent)
	{
		return urlBuscadorBuzones+"f="+formato+"&geometry="+geometry+"&tolerance="+tolerance+"&returnGeometry="+returnGeometry+
				"&mapExtent="+mapExtent+"&imageDisplay="+imageDisplay+"&geometryType="+geometryType+
				"&sr="+sr+"&layers="+layers;
	}
	private String getEnvelopeGeometry(String bordeSuperior, String bordeIzquierdo, String bordeInferior, String bordeDerecho)
	{
		return "{'xmin':"+bordeSuperior+",'ymin':"+bordeIzquierdo+",'xmax':"+bordeInferior+",'ymax':"+bordeDerecho+",'spatialReference':{'wkid':"+sr+"}}";
	}
	
	private String getUrlAreaCP(String codPostal)
	{
		return urlBuscadorPorCP+"text="+codPostal+"&f="+formato;
	}
	
	public String DownloadTextFile(String pUrl) 
    {
        InputStream is = null;
        try 
        {        	
            URL url = new URL(pUrl);
            URLConnection ucon = url.openConnection();
            /*
             * Define InputStreams to read from the URLConnection.
             */
            is = ucon.getInputStream();                
            BufferedInputStream bis = new BufferedInputStream(is);
    
            /*
             * Read bytes to the Buffer until there is nothing more to read(-1).
             */
            ByteArrayBuffer baf = new ByteArrayBuffer(50);
            // Reads one byte at a time through the buffered stream into a buffer that starts at 50
            // bytes and grows, then decodes the bytes with the platform default charset.
            int current = 0;
            while ((current = bis.read()) != -1) 
            {
                    baf.append((byte) current);
            }
    
            /* Convert the Bytes read to a String. */
            byte[] data = baf.toByteArray();
            String mResult = new String(data);
            return mResult;
        	
        } 
        catch (Exception e) 
        {
        	e.printStackTrace();
       	 	// On any failure the exception text is returned in place of the body, so callers pass
       	 	// that text on to JsonParser as if it were a reply.
       	 	return e.toString();
        }
        finally
        {
            if (is != null)
            {
                // Errors on close are ignored so they cannot replace the value already being
                // returned.
                try { is.close(); } catch (Exception e) { }
            }
        }
    }
	
	Comparator<? super BuzonItem> buzonComparator = new Comparator<BuzonItem>() 
	{              
		
        @Override
        public int compare(BuzonItem buzon1, BuzonItem buzon2) 
        {
            // Orders items by ascending distance and gives 0 for equal distances.
            return (buzon1.getDistancia() < buzon2.getDistancia() ? -1 : (buzon1.getDistancia() == buzon2.getDistancia() ? 0 : 1));
        }
     };
}
