/*
 * Turns JSON text from map-query services into business objects: offices, mailboxes, services
 * grouped by office, a postal-code bounding box and a temporary-closure record. Each public method
 * parses the whole string with org.json and walks a top-level array ("results",
 * "relatedRecordGroups" or "features"). Offices, mailboxes and services go element by element to a
 * private Get...FromNode helper, which reads fields, passes each through TextHelper.CleanHttpText
 * and fills the object's setters. A failing element is dropped and parsing continues. A failing
 * document gives an empty list, an unfilled area or a null closure. No state is kept between
 * calls, so one instance can be reused in any order.
 */
package es.mellania.widget.webservices;

import es.mellania.widget.businessobjects.AreaCodPostal;
import es.mellania.widget.businessobjects.BuzonItem;
import es.mellania.widget.businessobjects.CierreTemporalItem;
import es.mellania.widget.businessobjects.OficinaItem;
import es.mellania.widget.businessobjects.ServiciosItem;
import es.mellania.widget.businessobjects.ServiciosOficinasItem;
import es.mellania.widget.utils.TextHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;




/**
 * Has no fields; every method works only on its argument and the objects it creates, so calls are
 * independent of each other.
 */
public class JsonParser {
	
	public JsonParser() {
		
	}
	
	/**
	 * Expects an object with a "results" array and returns the offices whose status passes the
	 * filter below, in array order. The input is trimmed before parsing, so surrounding whitespace
	 * is tolerated. A null or unparsable string is caught by the outer handler and gives an empty
	 * list, not null.
	 */
	public ArrayList<OficinaItem> LoadOficinasFromString(String pJsonString) {
        ArrayList<OficinaItem> Oficinas = new ArrayList<OficinaItem>();
        Oficinas.clear();
        
        try {
	        JSONObject Root = new JSONObject(pJsonString.trim());
	         
	        JSONArray jOficinas = Root.getJSONArray("results");
	         
	        for (int i = 0; i < jOficinas.length(); i++) {
	        	try {
		        	// The cast fails for an element that is not a JSON object; the inner catch
		        	// then skips just that element and the loop goes on with the next index.
		        	JSONObject Node = (JSONObject)jOficinas.get(i);
		        	OficinaItem NuevaOficina = GetOficinaFromNode(Node);
		        	// The null check must come first because GetOficinaFromNode returns null when
		        	// a required key is missing. Offices whose COD_ESTADO is "1" or "4" are
		        	// excluded; for example, an element with "2" is kept and one with "4" is
		        	// dropped.
		        	if (NuevaOficina!=null && !NuevaOficina.getCod_estado().equals("1") && !NuevaOficina.getCod_estado().equals("4")) {
		        		Oficinas.add(NuevaOficina);
		        	}
	        	} catch (Exception ex) {
	        		ex.getStackTrace();
	        	}
	        }
	        
        } catch (Exception e) {
        	e.printStackTrace();
        }
         
        return Oficinas;
    }
	
	/**
	 * Same flow as LoadOficinasFromString over the "results" array, but every mailbox that parses
	 * is kept, with no status filter.
	 */
	public ArrayList<BuzonItem> LoadBuzonesFromString(String pJsonString) {
        ArrayList<BuzonItem> buzones = new ArrayList<BuzonItem>();
        buzones.clear();
        
        try {
	        JSONObject Root = new JSONObject(pJsonString.trim());
	         
	        JSONArray jBuzones = Root.getJSONArray("results");
	         
	        for (int i = 0; i < jBuzones.length(); i++) {
	        	try {
		        	JSONObject Node = (JSONObject)jBuzones.get(i);
		        	BuzonItem nuevoBuzon = GetBuzonFromNode(Node);
		        	if (nuevoBuzon!=null) {
		        		buzones.add(nuevoBuzon);
		        	}
	        	} catch (Exception ex) {
	        		ex.getStackTrace();
	        	}
	        }
	        
        } catch (Exception e) {
        	e.printStackTrace();
        }
         
        return buzones;
	}
	
	/**
	 * Collects the services of every group into one flat list, so the result no longer records
	 * which group each service came from; getServiciosOficinas keeps that grouping.
	 */
	public ArrayList<ServiciosItem> getServiciosFromString(String pJsonString) {
		ArrayList<ServiciosItem> Servicios = new ArrayList<ServiciosItem>();
		Servicios.clear();

		try {
			JSONObject Root = new JSONObject(pJsonString);

			JSONArray jRelatedRecordGroups = Root.getJSONArray("relatedRecordGroups");

			for (int i = 0; i < jRelatedRecordGroups.length(); i++) {
				try {
					JSONObject NodeGroup = (JSONObject) jRelatedRecordGroups.get(i);
					// Groups without an objectId are skipped
					NodeGroup.getString("objectId");
					
					// The inner loop has no catch of its own. A record that is not a JSON object
					// ends the rest of this group, but services already added from the group stay
					// in the list. A record missing a required attribute only yields null from
					// GetServicioFromNode and is skipped.
					JSONArray jServicios = NodeGroup.getJSONArray("relatedRecords");
					for (int k = 0; k < jServicios.length(); k++) {
						JSONObject Node = (JSONObject) jServicios.get(k);
						ServiciosItem NuevoServicio = GetServicioFromNode(Node);
						if (NuevoServicio != null) {
							Servicios.add(NuevoServicio);
						}
					}
					
				} catch (Exception ex) {
					ex.getStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return Servicios;
	}
	
	/**
	 * Builds one ServiciosOficinasItem per group of "relatedRecordGroups", pairing the group's
	 * objectId with the services parsed from its "relatedRecords".
	 */
	public ArrayList<ServiciosOficinasItem> getServiciosOficinas(String pJsonString) {
		ArrayList<ServiciosOficinasItem> serviciosOficinas = new ArrayList<ServiciosOficinasItem>();
		serviciosOficinas.clear();

		try {
			JSONObject Root = new JSONObject(pJsonString);

			JSONArray jRelatedRecordGroups = Root.getJSONArray("relatedRecordGroups");

			for (int i = 0; i < jRelatedRecordGroups.length(); i++) {
				try {
					// A new item and list are made for each group and added only after the whole
					// group has parsed. A failure anywhere in a group therefore leaves that group
					// out entirely, unlike the flat variant, which keeps partial groups.
					ServiciosOficinasItem oficina = new ServiciosOficinasItem();
					ArrayList<ServiciosItem> Servicios = new ArrayList<ServiciosItem>();
					Servicios.clear();
					JSONObject NodeGroup = (JSONObject) jRelatedRecordGroups.get(i);
					String objectId = NodeGroup.getString("objectId");
					oficina.setObjectId(objectId);
					
					JSONArray jServicios = NodeGroup.getJSONArray("relatedRecords");
					for (int k = 0; k < jServicios.length(); k++) {
						JSONObject Node = (JSONObject) jServicios.get(k);
						ServiciosItem NuevoServicio = GetServicioFromNode(Node);
						if (NuevoServicio != null) {
							Servicios.add(NuevoServicio);
						}
					}
					oficina.setServicios(Servicios);
					serviciosOficinas.add(oficina);
				} catch (Exception ex) {
					ex.getStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return serviciosOficinas;
	}
	
	/**
	 * Computes a bounding box over every ring vertex of every feature in "features". It also
	 * stores the COD_POSTAL of each feature in turn, so the last feature that parses that far
	 * decides the code. The area object is returned even when parsing fails, with whatever values
	 * were set before the failure.
	 */
	public AreaCodPostal getAreaCp(String jString) {
		double xMax = 0;
		double xMin = 0;
		double yMax = 0;
		double yMin = 0;
		AreaCodPostal area = new AreaCodPostal();
		
		try {
			JSONObject Root = new JSONObject(jString);

			JSONArray jFeatures = Root.getJSONArray("features");
			

			for (int i = 0; i < jFeatures.length(); i++) {
				try {
					JSONObject NodeGroup = (JSONObject) jFeatures.get(i);
					
					JSONObject Node = NodeGroup.getJSONObject("attributes");
					String codPostal =  Node.getString("COD_POSTAL");
					area.setCodigoPostal(codPostal);
					
					Node = NodeGroup.getJSONObject("geometry");
					// The rings are read as text and parsed by hand rather than walked as nested
					// JSON arrays.
					String jRings =  Node.getString("rings");
					// Trims the outer brackets, then strips the rest and splits into "x,y" pairs.
					// Example: "[[[1.5,2.5],[3.0,4.0]]]" becomes "[1.5,2.5],[3.0,4.0" here. After
					// removing "[" and splitting on "]," the pairs are "1.5,2.5" and "3.0,4.0".
					jRings = jRings.substring(2, jRings.length()-3);
					String [] coordenadas = jRings.replace("[", "").split("],");
					for (int k=0; k<coordenadas.length; k++) {
						String [] coordenadasActuales = coordenadas[k].split(",");
						// The first vertex of the first feature seeds all four bounds, so later
						// comparisons start from a real point. The area setters run only in the
						// else branch, so the area gets bounds only after a second vertex has been
						// compared.
						if (k==0 && i==0) {
							xMax = Double.parseDouble(coordenadasActuales[0]);
							xMin = Double.parseDouble(coordenadasActuales[0]);
							yMax = Double.parseDouble(coordenadasActuales[1]);
							yMin = Double.parseDouble(coordenadasActuales[1]);
						} else {
							double x = Double.parseDouble(coordenadasActuales[0]);
							double y = Double.parseDouble(coordenadasActuales[1]);
							
							// Widens the box one vertex at a time. With the vertices (1.5,2.5) and
							// (3.0,4.0), the result is xMin 1.5, xMax 3.0, yMin 2.5, yMax 4.0.
							if (x<xMin) xMin = x;
							if (x>xMax) xMax = x;
							if (y<yMin) yMin = y;
							if (y>yMax) yMax = y;
							
							// Bounds are stored as Double.toString text, e.g. "3.0", and rewritten
							// after every vertex, so the area always holds the box seen so far.
							area.setXmax(Double.toString(xMax));
							area.setYmax(Double.toString(yMax));
							area.setXmin(Double.toString(xMin));
							area.setYmin(Double.toString(yMin));
						}
					}
				} catch (Exception ex) {
					ex.getStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return area;
	}

	/**
	 * All three attributes are read with getString, so a record missing CODIRED, SERVICIO_ESPECIAL
	 * or COD_SERV_ESP makes the method return null and the caller skip it.
	 */
	private ServiciosItem GetServicioFromNode(JSONObject pServicioNode) {
		ServiciosItem NuevoServicio = new ServiciosItem();
		try {
			JSONObject attributes = pServicioNode.getJSONObject("attributes");
			String codired = attributes.getString("CODIRED");
			String servicioEspecial = attributes.getString("SERVICIO_ESPECIAL");
			String codServicioEspecial  = attributes.getString("COD_SERV_ESP");
			
			codired = TextHelper.CleanHttpText(codired);
			servicioEspecial = TextHelper.CleanHttpText(servicioEspecial);
			codServicioEspecial = TextHelper.CleanHttpText(codServicioEspecial);
			
			NuevoServicio.setCodired(codired);
			NuevoServicio.setServicioEspecial(servicioEspecial);
			NuevoServicio.setCodServicioEspecial(codServicioEspecial);
		} catch (Exception ex) {
			ex.printStackTrace();
			NuevoServicio = null;
		}
		return NuevoServicio;
	}
	
	
	/**
	 * Required and optional fields are split. The top-level keys and geometry x/y use getString,
	 * so any missing one makes the method return null. The attributes use optString, which gives
	 * an empty string for an absent key, so a sparse attributes object still yields an office.
	 */
	private OficinaItem GetOficinaFromNode(JSONObject pOficinaNode) {
		OficinaItem NuevaOficina = new OficinaItem();
		try {

			String layerId = pOficinaNode.getString("layerId");
			String layerName = pOficinaNode.getString("layerName");

			String value = pOficinaNode.getString("value");
			String displayFieldName = pOficinaNode.getString("displayFieldName");
			String geometryType = pOficinaNode.getString("geometryType");

			
			JSONObject geometry = pOficinaNode.getJSONObject("geometry");
			String x = geometry.getString("x");
			String y = geometry.getString("y");

			JSONObject attributes = pOficinaNode.getJSONObject("attributes");

			String codired = attributes.optString("CODIRED");
			String descripcion_tipo = attributes.optString("DESCRIPCION_TIPO");
			String cod_tipo = attributes.optString("COD_TIPO");
			String cod_estado = attributes.optString("COD_ESTADO");
			String telefono = attributes.optString("TELEFONO");
			String fax = attributes.optString("FAX");
			String ixlelio = attributes.optString("IXLELIO");
			String lunesAviernes = attributes.optString("LUNESAVIERNES");
			String sabados = attributes.optString("SABADOS");
			String festivos = attributes.optString("FESTIVOS");
			String horario = attributes.optString("HORARIO");
			String codigo_postal = attributes.optString("CODIGO_POSTAL");
			String domicilio = attributes.optString("DOMICILIO");
			String cod_municipio = attributes.optString("COD_MUNICIPIO");
			String cod_provincia = attributes.optString("COD_PROVINCIA");
			String nombre_provincia = attributes.optString("NOMBRE_PROVINCIA");
			String nombre_municipio = attributes.optString("NOMBRE_MUNICIPIO");
			String entrega_envio = attributes.optString("ENTREGA_ENVIO");
			// OBJECTID is read from the attributes object, not from the top level of the node.
			String objectId = attributes.optString("OBJECTID");
			String shape= attributes.optString("SHAPE");

			layerId = TextHelper.CleanHttpText(layerId);
			layerName = TextHelper.CleanHttpText(layerName);
			value = TextHelper.CleanHttpText(value);
			displayFieldName = TextHelper.CleanHttpText(displayFieldName);
			geometryType = TextHelper.CleanHttpText(geometryType);
			x = TextHelper.CleanHttpText(x);
			y = TextHelper.CleanHttpText(y);
			

			codired = TextHelper.CleanHttpText(codired);
			descripcion_tipo = TextHelper.CleanHttpText(descripcion_tipo);
			cod_tipo = TextHelper.CleanHttpText(cod_tipo);
			cod_estado = TextHelper.CleanHttpText(cod_estado);
			telefono = TextHelper.CleanHttpText(telefono );
			fax = TextHelper.CleanHttpText(fax);
			ixlelio = TextHelper.CleanHttpText(ixlelio);
			lunesAviernes = TextHelper.CleanHttpText(lunesAviernes);
			sabados = TextHelper.CleanHttpText(sabados);
			festivos = TextHelper.CleanHttpText(festivos);
			horario = TextHelper.CleanHttpText(horario);
			codigo_postal = TextHelper.CleanHttpText(codigo_postal);
			domicilio = TextHelper.CleanHttpText(domicilio);
			cod_municipio = TextHelper.CleanHttpText(cod_municipio);
			cod_provincia = TextHelper.CleanHttpText(cod_provincia);
			nombre_provincia = TextHelper.CleanHttpText(nombre_provincia);
			nombre_municipio = TextHelper.CleanHttpText(nombre_municipio);
			entrega_envio = TextHelper.CleanHttpText(entrega_envio);
			objectId = TextHelper.CleanHttpText(objectId);
			shape = TextHelper.CleanHttpText(shape);

			NuevaOficina.setLayerId(layerId);
			NuevaOficina.setLayerName(layerName);
			NuevaOficina.setValue(value);
			NuevaOficina.setDisplayFieldName(displayFieldName);

			NuevaOficina.setCodired(codired);
			NuevaOficina.setDescripcion_tipo(descripcion_tipo);
			NuevaOficina.setCod_tipo(cod_tipo);
			NuevaOficina.setCod_estado(cod_estado);
			NuevaOficina.setTelefono(telefono);
			NuevaOficina.setFax(fax);
			NuevaOficina.setIxlelio(ixlelio);
			NuevaOficina.setLunesAviernes(lunesAviernes);
			NuevaOficina.setSabados(sabados);
			NuevaOficina.setFestivos(festivos);
			NuevaOficina.setHorario(horario);
			NuevaOficina.setCodigo_postal(codigo_postal);
			NuevaOficina.setDomicilio(domicilio);
			NuevaOficina.setCod_municipio(cod_municipio);
			NuevaOficina.setCod_provincia(cod_provincia);
			NuevaOficina.setNombre_provincia(nombre_provincia);
			NuevaOficina.setNombre_municipio(nombre_municipio);
			NuevaOficina.setObjectId(objectId);
			NuevaOficina.setShape(shape);
			
			// The geometry type and coordinates are stored only as cleaned text; nothing here
			// converts them to numbers.
			NuevaOficina.setGeometryType(geometryType);
			NuevaOficina.setX(x);
			NuevaOficina.setY(y);
			NuevaOficina.setEntregaEnvio(entrega_envio);


		} catch (Exception ex) {
			ex.printStackTrace();
			NuevaOficina=null;
		}

		return NuevaOficina;
	}
	
	/**
	 * Same required/optional split as GetOficinaFromNode: top-level keys and geometry x/y are
	 * mandatory, and every attribute falls back to an empty string. Dates such as FECHA_ALTA stay
	 * as the service's text, unlike getMotivoCierre, which formats its dates.
	 */
	private BuzonItem GetBuzonFromNode(JSONObject pBuzonNode) {
		BuzonItem nuevoBuzon = new BuzonItem();
		try {
			String layerId = pBuzonNode.getString("layerId");
			String layerName = pBuzonNode.getString("layerName");

			String value = pBuzonNode.getString("value");
			String displayFieldName = pBuzonNode.getString("displayFieldName");
			String geometryType = pBuzonNode.getString("geometryType");

			
			JSONObject geometry = pBuzonNode.getJSONObject("geometry");
			String x = geometry.getString("x");
			String y = geometry.getString("y");

			JSONObject attributes = pBuzonNode.getJSONObject("attributes");

			String codigo_buz = attributes.optString("CODIGO_BUZ");
			String tipo = attributes.optString("TIPO");
			String uso = attributes.optString("USO");
			String fecha_alta = attributes.optString("FECHA_ALTA");
			String fecha_baja = attributes.optString("FECHA_BAJA");
			String direccion = attributes.optString("DIRECCION");
			String municipio = attributes.optString("MUNICIPIO");
			String provincia = attributes.optString("PROVINCIA");
			String shape = attributes.optString("SHAPE");
			String fech_actualizacion = attributes.optString("FECH_ACTUALIZACION");
			String desc_tipoBuzon = attributes.optString("DESCRIPCION_TIPOBUZON");
			String desc_usoBuzon = attributes.optString("DESCRIPCION_USOBUZON");
			String activo = attributes.optString("ACTIVO");
			String numero = attributes.optString("NUMERO");
			String letra = attributes.optString("LETRA");
			String orden = attributes.optString("ORDEN");
			String obsdireccion = attributes.optString("OBSDIRECCION");
			String codpostal = attributes.optString("CODPOSTAL");
			String etiqueta = attributes.optString("ETIQUETA");
			String ceco = attributes.optString("CECO");
			String bombin = attributes.optString("BOMBIN");
			String sacas = attributes.optString("SACAS");
			String localidad = attributes.optString("LOCALIDAD");
			
			layerId = TextHelper.CleanHttpText(layerId);
			layerName = TextHelper.CleanHttpText(layerName);
			value = TextHelper.CleanHttpText(value);
			displayFieldName = TextHelper.CleanHttpText(displayFieldName);
			geometryType = TextHelper.CleanHttpText(geometryType);
			x = TextHelper.CleanHttpText(x);
			y = TextHelper.CleanHttpText(y);
			
			codigo_buz = TextHelper.CleanHttpText(codigo_buz);
			tipo = TextHelper.CleanHttpText(tipo);
			uso = TextHelper.CleanHttpText(uso);
			fecha_alta = TextHelper.CleanHttpText(fecha_alta);
			fecha_baja = TextHelper.CleanHttpText(fecha_baja);
			direccion = TextHelper.CleanHttpText(direccion);
			municipio = TextHelper.CleanHttpText(municipio);
			provincia = TextHelper.CleanHttpText(provincia);
			shape = TextHelper.CleanHttpText(shape);
			fech_actualizacion = TextHelper.CleanHttpText(fech_actualizacion);
			desc_tipoBuzon = TextHelper.CleanHttpText(desc_tipoBuzon);
			desc_usoBuzon = TextHelper.CleanHttpText(desc_usoBuzon);
			activo = TextHelper.CleanHttpText(activo);
			numero = TextHelper.CleanHttpText(numero);
			letra = TextHelper.CleanHttpText(letra);
			orden = TextHelper.CleanHttpText(orden);
			obsdireccion = TextHelper.CleanHttpText(obsdireccion);
			codpostal = TextHelper.CleanHttpText(codpostal);
			etiqueta = TextHelper.CleanHttpText(etiqueta);
			ceco = TextHelper.CleanHttpText(ceco);
			bombin = TextHelper.CleanHttpText(bombin);
			sacas = TextHelper.CleanHttpText(sacas);
			localidad = TextHelper.CleanHttpText(localidad);

			nuevoBuzon.setLayerId(layerId);
			nuevoBuzon.setLayerName(layerName);
			nuevoBuzon.setValue(value);
			nuevoBuzon.setDisplayFieldName(displayFieldName);

			nuevoBuzon.setCodigo_buz(codigo_buz);
			nuevoBuzon.setTipo(tipo);
			nuevoBuzon.setUso(uso);
			nuevoBuzon.setFecha_alta(fecha_alta);
			nuevoBuzon.setFecha_baja(fecha_baja);
			nuevoBuzon.setDireccion(direccion);
			nuevoBuzon.setMunicipio(municipio);
			nuevoBuzon.setProvincia(provincia);
			nuevoBuzon.setShape(shape);
			nuevoBuzon.setFech_actualizacion(fech_actualizacion);
			nuevoBuzon.setDesc_tipoBuzon(desc_tipoBuzon);
			nuevoBuzon.setDesc_usoBuzon(desc_usoBuzon);
			nuevoBuzon.setActivo(activo);
			nuevoBuzon.setNumero(numero);
			nuevoBuzon.setLetra(letra);
			nuevoBuzon.setOrden(orden);
			nuevoBuzon.setObsdireccion(obsdireccion);
			nuevoBuzon.setCodpostal(codpostal);
			nuevoBuzon.setEtiqueta(etiqueta);
			nuevoBuzon.setCeco(ceco);
			nuevoBuzon.setBombin(bombin);
			nuevoBuzon.setSacas(sacas);
			nuevoBuzon.setLocalidad(localidad);

			nuevoBuzon.setGeometryType(geometryType);
			nuevoBuzon.setX(x);
			nuevoBuzon.setY(y);

		} catch (Exception ex) {
			ex.printStackTrace();
			nuevoBuzon = null;
		}

		return nuevoBuzon;
	}
	
	/**
	 * Reads only the first element of "features"; any later elements are ignored. An empty array
	 * makes getJSONObject(0) throw, and the method returns null, as it does for a missing
	 * attribute or a date that cannot be parsed.
	 */
	public CierreTemporalItem getMotivoCierre(String jsonString) {
		CierreTemporalItem cierre = new CierreTemporalItem();
		try {
			JSONObject j = new JSONObject(jsonString);
			JSONArray jfeatures =  j.getJSONArray("features");
			JSONObject attributes = jfeatures.getJSONObject(0).getJSONObject("attributes");
			String objectId = attributes.getString("OBJECTID");
			// The unit code is read from COD_UNID_OPERATIVA but stored through setCodired.
			String codired = attributes.getString("COD_UNID_OPERATIVA");
			String fec_inicio = attributes.getString("FEC_INICIO");
			String fec_fin = attributes.getString("FEC_FIN");
			
			String cod_uo_sust_giro = attributes.getString("COD_UO_SUST_GIRO");
			String cod_uo_sust_tl = attributes.getString("COD_UO_SUST_TL");
			String cod_uo_sust_fx = attributes.getString("COD_UO_SUST_FX");
			String cod_uo_sust_giro_urg = attributes.getString("COD_UO_SUST_GIRO_URG");
			String des_cierres = attributes.getString("DES_CIERRES");
			
			objectId = TextHelper.CleanHttpText(objectId);
			codired = TextHelper.CleanHttpText(codired);
			fec_inicio = TextHelper.CleanHttpText(fec_inicio);
			fec_fin = TextHelper.CleanHttpText(fec_fin);
			cod_uo_sust_giro = TextHelper.CleanHttpText(cod_uo_sust_giro);
			cod_uo_sust_tl = TextHelper.CleanHttpText(cod_uo_sust_tl);
			cod_uo_sust_fx = TextHelper.CleanHttpText(cod_uo_sust_fx);
			cod_uo_sust_giro_urg = TextHelper.CleanHttpText(cod_uo_sust_giro_urg);
			des_cierres = TextHelper.CleanHttpText(des_cierres);
			
			// A new formatter is created on each call, so no instance is shared between calls.
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			// The dates must be integer text and are read as milliseconds since the epoch, then
			// formatted in the JVM's default time zone. For example, "0" gives 01/01/1970 under
			// UTC but 31/12/1969 in any zone west of UTC. Text such as "12.5" throws
			// NumberFormatException, and the whole closure becomes null.
			fec_inicio = formatter.format(new Date(Long.parseLong(fec_inicio)));
			fec_fin = formatter.format(new Date(Long.parseLong(fec_fin)));
			
			cierre.setObjectId(objectId);
			cierre.setCodired(codired);
			cierre.setFec_inicio(fec_inicio);
			cierre.setFec_fin(fec_fin);
			cierre.setCod_uo_sust_giro(cod_uo_sust_giro);
			cierre.setCod_uo_sust_tl(cod_uo_sust_tl);
			cierre.setCod_uo_sust_fx(cod_uo_sust_fx);
			cierre.setCod_uo_sust_giro_urg(cod_uo_sust_giro_urg);
			cierre.setDesc_cierres(des_cierres);
		} catch (Exception ex) {
			ex.printStackTrace();
			cierre = null;
		}
		return cierre;
	}
}
