/*
 * Answers ArcGIS REST identify, queryRelatedRecords, find and query calls from CSV tables rather
 * than a feature service. Unlike ArcGIS, it never evaluates SQL in where or layerDefs: only quoted
 * literals are picked out by pattern. Geometry always goes out in wkid 102100, because outSR is
 * not read.
 */
package es.mellania.widget.stubserver;

import static es.mellania.widget.stubserver.StubServer.json;
import static es.mellania.widget.stubserver.StubServer.table;

import es.mellania.widget.utils.GeoUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The ArcGIS REST finders (JSON): offices, their services, postcode areas, closures, mailboxes. */
final class ArcGisServices {

	private static final Pattern NUMBER = Pattern.compile("'?\"?(xmin|ymin|xmax|ymax|x|y)'?\"?\\s*:\\s*(-?[0-9.]+(?:[eE][-+]?[0-9]+)?)");
	private static final Pattern QUOTED = Pattern.compile("'((?:[^']|'')*)'");
	private static final String SR = "\"spatialReference\":{\"wkid\":102100}";

	private ArcGisServices() {
	}

	/** Web Mercator (wkid 102100) metres of a latitude/longitude, by the app's GeoUtils. */
	static double[] mercator(String lat, String lon) {
		return new GeoUtils().ToWebMercator(Double.parseDouble(lon), Double.parseDouble(lat));
	}

	/** {xmin, ymin, xmax, ymax} of an envelope or point geometry, whatever order its corners come in. */
	private static double[] envelope(String geometry) {
		Map<String, Double> v = new HashMap<>();
		Matcher m = NUMBER.matcher(geometry == null ? "" : geometry);
		while (m.find()) v.put(m.group(1), Double.parseDouble(m.group(2)));
		if (v.containsKey("x") && v.containsKey("y")) return new double[] { v.get("x"), v.get("y"), v.get("x"), v.get("y") };
		if (v.size() < 4) return null;
		return new double[] { Math.min(v.get("xmin"), v.get("xmax")), Math.min(v.get("ymin"), v.get("ymax")), Math.max(v.get("xmin"), v.get("xmax")),
				Math.max(v.get("ymin"), v.get("ymax")) };
	}

	private static StubServer.Response ok(String body) {
		return StubServer.Response.text(200, "text/plain; charset=utf-8", body);
	}

	private static StubServer.Response error(String message) {
		return StubServer.Response.text(200, "text/plain; charset=utf-8", "{\"error\":{\"code\":400,\"message\":" + json(message) + ",\"details\":[]}}");
	}

	private static String num(double d) {
		return String.format(Locale.ROOT, "%.3f", d);
	}

	/**
	 * The features whose point falls in the geometry, widened by the tolerance in pixels of the
	 * image (mapExtent drawn at imageDisplay). layerDefs "0:..." keeps the offices that offer every
	 * service code quoted in it.
	 */
	static StubServer.Response identify(StubServer.Request req, String tableName, String layerName, String displayField) {
		double[] box = envelope(req.query.get("geometry"));
		if (box == null) return error("Invalid or missing input parameters.");
		double[] extent = envelope(req.query.get("mapExtent"));
		String[] image = req.query.getOrDefault("imageDisplay", "").split(",");
		double tolerance = 0;
		if (extent != null && image.length >= 2 && req.query.getOrDefault("tolerance", "").matches("\\d+(\\.\\d+)?"))
			tolerance = Double.parseDouble(req.query.get("tolerance"))
					* Math.max((extent[2] - extent[0]) / Double.parseDouble(image[0]), (extent[3] - extent[1]) / Double.parseDouble(image[1]));
		List<String> required = new ArrayList<>();
		// ArcGIS reads layerDefs as an SQL definition expression for each layer. Here, every
		// quoted literal after "0:" must appear in the office's SERVICIOS list, and definitions
		// for other layers are ignored.
		String defs = req.query.getOrDefault("layerDefs", "");
		if (defs.startsWith("0:")) {
			Matcher m = QUOTED.matcher(defs);
			while (m.find()) required.add(m.group(1).replace("''", "'"));
		}
		StringBuilder sb = new StringBuilder("{\"results\":[");
		// Unlike ArcGIS identify, the layers parameter is not read, so every match is reported as
		// layer 0.
		for (Map<String, String> row : table(tableName)) {
			double[] p = mercator(row.get("LAT"), row.get("LON"));
			if (p[0] < box[0] - tolerance || p[0] > box[2] + tolerance || p[1] < box[1] - tolerance || p[1] > box[3] + tolerance) continue;
			if (!Arrays.asList(row.getOrDefault("SERVICIOS", "").split(",")).containsAll(required)) continue;
			if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
			sb.append("{\"layerId\":0,\"layerName\":").append(json(layerName)).append(",\"displayFieldName\":").append(json(displayField))
					.append(",\"value\":").append(json(row.get(displayField))).append(",\"attributes\":{");
			for (Map.Entry<String, String> a : row.entrySet())
				if (!a.getKey().equals("LAT") && !a.getKey().equals("LON") && !a.getKey().equals("SERVICIOS"))
					sb.append(json(a.getKey())).append(':').append(json(a.getValue())).append(',');
			sb.append("\"SHAPE\":\"Point\"},\"geometryType\":\"esriGeometryPoint\",\"geometry\":{\"x\":").append(num(p[0])).append(",\"y\":")
					.append(num(p[1])).append(',').append(SR).append("}}");
		}
		return ok(sb.append("]}").toString());
	}

	/** The special services of each office in objectIds (relationship 0), one group per office. */
	static StubServer.Response relatedServices(StubServer.Request req) {
		// The relationshipId parameter is not read, so the offices-to-services relationship is
		// always the one answered.
		List<String> ids = Arrays.asList(req.query.getOrDefault("objectIds", "").split(","));
		StringBuilder sb = new StringBuilder("{\"relatedRecordGroups\":[");
		for (String id : ids) {
			for (Map<String, String> office : table("oficinas")) {
				if (!office.get("OBJECTID").equals(id.trim()) || office.get("SERVICIOS").isEmpty()) continue;
				if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
				sb.append("{\"objectId\":").append(Long.parseLong(id.trim())).append(",\"relatedRecords\":[");
				String sep = "";
				for (String code : office.get("SERVICIOS").split(",")) {
					for (Map<String, String> s : table("servicios")) {
						if (!s.get("COD_SERV_ESP").equals(code)) continue;
						sb.append(sep).append("{\"attributes\":{\"CODIRED\":").append(json(office.get("CODIRED"))).append(",\"SERVICIO_ESPECIAL\":")
								.append(json(s.get("SERVICIO_ESPECIAL"))).append(",\"COD_SERV_ESP\":").append(json(code)).append("}}");
						sep = ",";
					}
				}
				sb.append("]}");
			}
		}
		return ok(sb.append("]}").toString());
	}

	/** Layer 1: the postcode areas whose code contains the text, as rectangular rings. */
	static StubServer.Response postcodeAreas(StubServer.Request req) {
		String text = req.query.getOrDefault("text", "").trim();
		StringBuilder sb = new StringBuilder("{\"displayFieldName\":\"COD_POSTAL\",\"geometryType\":\"esriGeometryPolygon\"," + SR + ",\"features\":[");
		for (Map<String, String> a : table("areas")) {
			// The search is always a substring match on COD_POSTAL, because the searchFields and
			// contains parameters of ArcGIS find are not read.
			if (text.isEmpty() || !a.get("COD_POSTAL").contains(text)) continue;
			double[] lo = mercator(a.get("LAT_MIN"), a.get("LON_MIN")), hi = mercator(a.get("LAT_MAX"), a.get("LON_MAX"));
			if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
			sb.append("{\"attributes\":{\"COD_POSTAL\":").append(json(a.get("COD_POSTAL"))).append("},\"geometry\":{\"rings\":[[");
			double[][] ring = { { lo[0], lo[1] }, { lo[0], hi[1] }, { hi[0], hi[1] }, { hi[0], lo[1] }, { lo[0], lo[1] } };
			for (int i = 0; i < ring.length; i++) sb.append(i == 0 ? "" : ",").append('[').append(num(ring[i][0])).append(',').append(num(ring[i][1])).append(']');
			sb.append("]]}}");
		}
		return ok(sb.append("]}").toString());
	}

	/**
	 * Layer 4: temporary closures matching a where clause of the form the app sends,
	 * COD_UNID_OPERATIVA='x' AND FEC_FIN>='dd/MM/yyyy' AND FEC_INICIO<='dd/MM/yyyy'. Dates go out
	 * as epoch milliseconds.
	 */
	static StubServer.Response closures(StubServer.Request req) {
		String where = req.query.getOrDefault("where", "");
		String codired = clause(where, "COD_UNID_OPERATIVA\\s*=\\s*"), finFrom = clause(where, "FEC_FIN\\s*>=\\s*"),
				inicioTo = clause(where, "FEC_INICIO\\s*<=\\s*");
		DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		StringBuilder sb = new StringBuilder("{\"displayFieldName\":\"DES_CIERRES\",\"features\":[");
		try {
			for (Map<String, String> c : table("cierres")) {
				LocalDate inicio = date(c.get("FEC_INICIO")), fin = date(c.get("FEC_FIN"));
				if (codired != null && !codired.equals(c.get("COD_UNID_OPERATIVA"))) continue;
				if (finFrom != null && fin.isBefore(LocalDate.parse(finFrom, dmy))) continue;
				if (inicioTo != null && inicio.isAfter(LocalDate.parse(inicioTo, dmy))) continue;
				if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
				String sep = "{\"attributes\":{";
				for (Map.Entry<String, String> a : c.entrySet()) {
					String k = a.getKey(), v = k.equals("OBJECTID") ? a.getValue()
							: k.startsWith("FEC_") ? String.valueOf(date(a.getValue()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
							: json(a.getValue());
					sb.append(sep).append(json(k)).append(':').append(v);
					sep = ",";
				}
				sb.append("}}");
			}
		} catch (RuntimeException e) {
			return error("Unable to perform query. Please check your parameters.");
		}
		return ok(sb.append("]}").toString());
	}

	private static String clause(String where, String left) {
		Matcher m = Pattern.compile(left + QUOTED.pattern(), Pattern.CASE_INSENSITIVE).matcher(where);
		return m.find() ? m.group(1).replace("''", "'") : null;
	}

	/** yyyy-MM-dd, or a number of days from today such as -3 or +30. */
	private static LocalDate date(String s) {
		return s.matches("[-+]\\d+") ? LocalDate.now().plusDays(Long.parseLong(s)) : LocalDate.parse(s);
	}
}
