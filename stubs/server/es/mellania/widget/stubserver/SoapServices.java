/*
 * Answers SOAP 1.1 calls for shipment tracking, express tracking and postcode lookup from the
 * envios, eventos and calles tables. handle parses the envelope and picks the operation by the
 * namespace and local name of the Body's first element. It collects that element's children as
 * parameters, then wraps the result in a response envelope, or in a soap:Client fault sent with
 * status 500. The SOAPAction header is not read, and the envelope's own namespace is never
 * checked, so a SOAP 1.2 envelope is read the same way.
 */
package es.mellania.widget.stubserver;

import static es.mellania.widget.stubserver.StubServer.norm;
import static es.mellania.widget.stubserver.StubServer.table;
import static es.mellania.widget.stubserver.StubServer.xml;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The SOAP 1.1 services: shipment tracking, express tracking and postcodes. */
final class SoapServices {

	static final String TRACKING = "WSlocalizadorEnvios";
	static final String EXPRESS = "messages.seguimientoEnvioPublico.ws.chx.es";
	static final String POSTCODES = "WebServiceCodigoPostal/";
	private static final String NOT_FOUND = "No se han encontrado resultados";

	private SoapServices() {
	}

	static StubServer.Response handle(StubServer.Request req, String ns) {
		Element call;
		try {
			Element env = parse(new String(req.body, "UTF-8"));
			call = first(child(env, "Body"));
		} catch (Exception e) {
			return fault("soap:Client", "Petición SOAP no válida: " + e.getMessage());
		}
		// The namespace chosen from the request path must match the call's, so an operation posted
		// to another service's path is refused.
		if (call == null || !ns.equals(call.getNamespaceURI())) return fault("soap:Client", "Operación no reconocida");
		Map<String, String> p = new HashMap<>();
		for (Element e = first(call); e != null; e = next(e)) p.put(e.getLocalName(), e.getTextContent());
		String method = call.getLocalName(), result;
		if (ns.equals(TRACKING) && method.equals("SeguimientoLocalizadorEnvios")) result = tracking(p.getOrDefault("CodigoEnvio", ""));
		else if (ns.equals(EXPRESS) && method.equals("seguimientoEnvioPublico")) result = express(p.getOrDefault("envio", ""), p.getOrDefault("cpostal", ""));
		else if (ns.equals(POSTCODES) && (method.equals("ConsultarDireccionesPA") || method.equals("ConsultarCodigosMultiPA")))
			result = xml(postcodes(method, p.getOrDefault("xmlIN", "")));
		else return fault("soap:Client", "Operación no reconocida: " + method);
		return StubServer.Response.text(200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\"" + xml(ns) + "\"><" + method
				+ "Result>" + result + "</" + method + "Result></" + method + "Response>"));
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>" + body
				+ "</soap:Body></soap:Envelope>";
	}

	private static StubServer.Response fault(String code, String text) {
		return StubServer.Response.text(500, "text/xml; charset=utf-8",
				envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + xml(text) + "</faultstring></soap:Fault>"));
	}

	// ---- tracking ---------------------------------------------------------------------------

	private static Map<String, String> shipment(String code, String company) {
		for (Map<String, String> s : table("envios"))
			if (s.get("CODIGO").equalsIgnoreCase(code.trim()) && s.get("EMPRESA").equals(company)) return s;
		return null;
	}

	private static List<Map<String, String>> events(String code) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> e : table("eventos")) if (e.get("CODIGO").equals(code)) list.add(e);
		return list;
	}

	private static String tracking(String code) {
		Map<String, String> s = shipment(code, "C");
		StringBuilder sb = new StringBuilder("<Envio><Codigo>");
		el(sb, "CodigoEnvio", s == null ? code : s.get("CODIGO"));
		el(sb, "CodigoInternoApp", s == null ? "" : "1");
		sb.append("</Codigo>");
		el(sb, "Duplicado", s == null ? "" : "N");
		el(sb, "Producto", s == null ? "" : s.get("PRODUCTO"));
		el(sb, "CP", s == null ? "" : s.get("CP"));
		el(sb, "Provincia", s == null ? "" : s.get("PROVINCIA"));
		el(sb, "Pais", s == null ? "" : s.get("PAIS"));
		el(sb, "NumGiro", "");
		el(sb, "CodError", s == null ? "3" : "0");
		el(sb, "DesError", s == null ? "Envío no encontrado" : "");
		if (s != null) {
			sb.append("<ListaEventos>");
			for (Map<String, String> e : events(s.get("CODIGO"))) {
				sb.append("<Evento>");
				el(sb, "Fecha", e.get("FECHA"));
				el(sb, "Hora", e.get("HORA"));
				el(sb, "CodigoEventoApp", e.get("CODIGO_EVENTO"));
				el(sb, "CodigoMotivoApp", "");
				el(sb, "CodigoEvento", e.get("CODIGO_EVENTO"));
				el(sb, "Evento", e.get("EVENTO"));
				el(sb, "CodigoMotivo", "");
				el(sb, "Motivo", "");
				el(sb, "CodigoDespacho", "");
				el(sb, "Unidad", e.get("UNIDAD"));
				el(sb, "Codired", e.get("CODIRED"));
				el(sb, "Provincia", e.get("PROVINCIA"));
				el(sb, "Pais", s.get("PAIS"));
				el(sb, "Link", e.get("LINK"));
				el(sb, "DescripcionLink", e.get("DESCRIPCION_LINK"));
				el(sb, "DescripcionWeb", e.get("DESCRIPCION_WEB"));
				el(sb, "CodigoWeb", e.get("CODIGO_EVENTO"));
				sb.append("</Evento>");
			}
			sb.append("</ListaEventos>");
		}
		return sb.append("</Envio>").toString();
	}

	/** Found only when the postcode matches the shipment's destination; otherwise return code 1. */
	private static String express(String code, String cp) {
		Map<String, String> s = shipment(code, "X");
		StringBuilder sb = new StringBuilder();
		// The postcode must equal the shipment's CP exactly after trimming; there is no case or
		// leading-zero leniency.
		if (s == null || !s.get("CP").equals(cp.trim())) {
			el(sb, "codigoRetorno", "1");
			el(sb, "mensajeRetorno", "Envío no encontrado");
			return sb.toString();
		}
		el(sb, "codigoRetorno", "0");
		el(sb, "mensajeRetorno", "");
		for (Map<String, String> e : events(s.get("CODIGO"))) {
			sb.append("<historicoEstados>");
			el(sb, "codEstado", e.get("CODIGO_EVENTO"));
			el(sb, "descEstado", e.get("EVENTO"));
			el(sb, "fechaEstado", e.get("FECHA").replace("/", ""));
			el(sb, "horaEstado", e.get("HORA").replace(":", ""));
			sb.append("</historicoEstados>");
		}
		return sb.toString();
	}

	// ---- postcodes --------------------------------------------------------------------------

	/** Runs the query in xmlIN and answers the xmlOUT document that the app's XmlParser reads. */
	private static String postcodes(String method, String xmlIn) {
		Element q;
		try {
			q = parse(xmlIn);
		} catch (Exception e) {
			return error("Consulta no válida");
		}
		List<Map<String, String>> rows = new ArrayList<>();
		if (method.equals("ConsultarDireccionesPA")) {
			String cp = text(q, "CodigoPostal");
			for (Map<String, String> r : table("calles")) if (r.get("CP").equalsIgnoreCase(cp)) rows.add(r);
			return rows.isEmpty() ? error(NOT_FOUND) : xmlOut(rows, true);
		}
		String pais = norm(text(q, "Pais")), prov = text(q, "Provincia"), calle = norm(text(q, "Calle")), numero = text(q, "Numero");
		Element loc = child(q, "Localidad");
		String localidad = norm(loc == null ? "" : loc.getTextContent());
		boolean exact = loc == null || !"A".equals(loc.getAttribute("t"));
		// Disp caps the rows returned, with 50 when it is missing or not all digits.
		int max = text(q, "Disp").matches("\\d+") ? Integer.parseInt(text(q, "Disp")) : 50;
		for (Map<String, String> r : table("calles")) {
			String l = norm(r.get("LOCALIDAD"));
			if (!norm(r.get("PAIS")).startsWith(pais) || (!prov.isEmpty() && !prov.equals(r.get("CPROV")))) continue;
			if (exact ? !l.equals(localidad) : !l.contains(localidad)) continue;
			if (!calle.isEmpty() && !(words(norm(r.get("CALLE")), calle) && inRange(r, numero))) continue;
			if (rows.size() < max) rows.add(r);
		}
		return rows.isEmpty() ? error(NOT_FOUND) : xmlOut(rows, !calle.isEmpty());
	}

	private static boolean words(String street, String query) {
		for (String w : query.split("[\\s,.]+")) if (!street.contains(w)) return false;
		return true;
	}

	private static boolean inRange(Map<String, String> r, String numero) {
		if (!numero.matches("\\d+")) return true;
		int n = Integer.parseInt(numero);
		String[] range = r.get(n % 2 == 0 ? "PARES" : "IMPARES").split("-");
		return range.length == 2 && n >= Integer.parseInt(range[0].trim()) && n <= Integer.parseInt(range[1].trim());
	}

	private static String error(String text) {
		return "<xmlOUT><resultado>" + xml(text) + "</resultado></xmlOUT>";
	}

	/**
	 * pais > provincia > localidad, with one direccion per street row; or, for a search by locality
	 * alone, an empty localidad whose codpostal is its only postcode or asks to narrow by street.
	 */
	private static String xmlOut(List<Map<String, String>> rows, boolean streets) {
		Map<String, List<Map<String, String>>> byLocality = new LinkedHashMap<>();
		for (Map<String, String> r : rows)
			byLocality.computeIfAbsent(r.get("PAIS") + "|" + r.get("CPROV") + "|" + r.get("LOCALIDAD"), k -> new ArrayList<>()).add(r);
		StringBuilder sb = new StringBuilder("<xmlOUT><resultado>");
		String pais = null, prov = null;
		for (List<Map<String, String>> group : byLocality.values()) {
			Map<String, String> f = group.get(0);
			if (!f.get("PAIS").equals(pais)) {
				if (prov != null) sb.append("</provincia>");
				if (pais != null) sb.append("</pais>");
				pais = f.get("PAIS");
				prov = null;
				sb.append("<pais nombre=\"").append(xml(pais)).append("\">");
			}
			if (!f.get("CPROV").equals(prov)) {
				if (prov != null) sb.append("</provincia>");
				prov = f.get("CPROV");
				sb.append("<provincia nombre=\"").append(xml(f.get("PROVINCIA"))).append("\" cprov=\"").append(xml(prov)).append("\">");
			}
			Set<String> cps = new LinkedHashSet<>();
			for (Map<String, String> r : table("calles"))
				if (r.get("PAIS").equals(pais) && r.get("CPROV").equals(prov) && r.get("LOCALIDAD").equals(f.get("LOCALIDAD"))) cps.add(r.get("CP"));
			String cp = cps.size() == 1 ? cps.iterator().next() : streets ? "" : "Delimitar por calle";
			sb.append("<localidad nombre=\"").append(xml(f.get("LOCALIDAD"))).append("\" codpostal=\"").append(xml(cp)).append("\" tipovia=\"\"");
			if (!streets) {
				sb.append("/>");
				continue;
			}
			sb.append('>');
			for (Map<String, String> r : group) {
				sb.append("<direccion>");
				el(sb, "calle", r.get("CALLE"));
				el(sb, "pares", r.get("PARES"));
				el(sb, "impares", r.get("IMPARES"));
				el(sb, "cp", r.get("CP"));
				sb.append("</direccion>");
			}
			sb.append("</localidad>");
		}
		return sb.append("</provincia></pais></resultado></xmlOUT>").toString();
	}

	// ---- XML helpers ------------------------------------------------------------------------

	private static void el(StringBuilder sb, String name, String value) {
		if (value == null || value.isEmpty()) sb.append('<').append(name).append("/>");
		else sb.append('<').append(name).append('>').append(xml(value)).append("</").append(name).append('>');
	}

	private static Element parse(String text) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new ByteArrayInputStream(text.trim().getBytes("UTF-8"))).getDocumentElement();
	}

	private static Element first(Node parent) {
		if (parent == null) return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
		return null;
	}

	private static Element next(Element e) {
		for (Node n = e.getNextSibling(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
		return null;
	}

	private static Element child(Element parent, String localName) {
		for (Element e = first(parent); e != null; e = next(e))
			if (localName.equals(e.getLocalName() != null ? e.getLocalName() : e.getTagName())) return e;
		return null;
	}

	private static String text(Element parent, String localName) {
		Element e = child(parent, localName);
		return e == null ? "" : e.getTextContent().trim();
	}
}
