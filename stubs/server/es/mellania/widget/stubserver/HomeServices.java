package es.mellania.widget.stubserver;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The home screen's banners ({@code GET v1/banners?active=}): the ads of stubs/data/anuncios.csv (only the active ones when asked),
 * ordered by ORDEN, with their images on this server; the appointments of citas.csv joined to their office in oficinas.csv.
 * The anonymous user follows no parcels, so paqbooks is empty.
 */
final class HomeServices {
	private HomeServices() {
	}

	static StubServer.Response banners(StubServer.Request req) {
		boolean onlyActive = Boolean.parseBoolean(req.query.getOrDefault("active", "false"));
		String base = "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/";
		String ads = StubServer.table("anuncios").stream()
				.filter(r -> !onlyActive || "S".equals(r.get("ACTIVO")))
				.sorted(Comparator.comparingInt(r -> Integer.parseInt(r.get("ORDEN"))))
				.map(r -> "{\"adIdentifier\":" + StubServer.json(r.get("ID")) + ",\"adImageUrl\":" + StubServer.json(base + "banners/" + r.get("IMAGEN") + ".jpg")
						+ ",\"clickActionUrl\":" + StubServer.json(r.get("ENLACE")) + ",\"order\":" + r.get("ORDEN") + "}")
				.collect(Collectors.joining(","));
		String appointments = StubServer.table("citas").stream().map(HomeServices::appointment).collect(Collectors.joining(","));
		return StubServer.Response.text(200, "application/json; charset=utf-8",
				"{\"result\":{\"banners\":[" + ads + "],\"appointments\":[" + appointments + "],\"paqbooks\":[]}}");
	}

	private static String appointment(Map<String, String> cita) {
		Map<String, String> office = office(cita.get("CODIRED"));
		long millis = LocalDateTime.parse(cita.get("FECHA") + "T" + cita.get("HORA")).atZone(ZoneId.of("Europe/Madrid")).toInstant().toEpochMilli();
		return "{\"officeId\":" + StubServer.json(cita.get("CODIRED")) + ",\"appointmentDate\":" + StubServer.json(cita.get("FECHA"))
				+ ",\"appointmentTime\":" + StubServer.json(cita.get("HORA")) + ",\"office\":" + StubServer.json(office.get("OBJECTID"))
				+ ",\"appointmentCode\":" + StubServer.json(cita.get("CODIGO")) + ",\"appointmentAddress\":" + StubServer.json(office.get("DOMICILIO"))
				+ ",\"appointmentLatitude\":" + StubServer.json(office.get("LAT")) + ",\"appointmentLongitude\":" + StubServer.json(office.get("LON"))
				+ ",\"appointmentCityName\":" + StubServer.json(office.get("NOMBRE_MUNICIPIO")) + ",\"appointmentTimestamp\":" + StubServer.json(String.valueOf(millis))
				+ ",\"order\":" + cita.get("ORDEN") + "}";
	}

	private static Map<String, String> office(String codired) {
		List<Map<String, String>> offices = StubServer.table("oficinas");
		return offices.stream().filter(o -> codired.equals(o.get("CODIRED"))).findFirst().orElseThrow();
	}
}
