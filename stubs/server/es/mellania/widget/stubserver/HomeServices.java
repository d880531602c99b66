/*
 * Builds the home and map answers by joining strings cut from CSV tables that StubServer.table
 * gives; text cells are quoted with StubServer.json, while ORDEN, LAT and LON go in raw. banners
 * joins three parts: the ad rows sorted by their integer ORDEN, the user's booked appointments
 * (each read as Europe/Madrid local time for its epoch millis and looked up in the office table,
 * where an unknown CODIRED makes orElseThrow fail the request), and BelneroServices.home. pois
 * sends each table through near. near takes a haversine distance on a 6371 km sphere, drops rows
 * beyond the radius (15 km by default) and sorts the rest nearest first. It then passes each row
 * and its km to a formatter for that kind of point, and place rounds the km to metres: 1.2345 km
 * gives 1235.
 */
package es.mellania.widget.stubserver;

import java.time.LocalDateTime;
import java.util.AbstractMap;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The home screen's banners ({@code GET v1/banners?active=}): the ads of stubs/data/anuncios.csv (only the active ones when asked),
 * ordered by ORDEN, with their images on this server; the signed-in user's appointments (AppointmentServices) joined to their office in oficinas.csv.
 * The paqbooks are the managed shipments the signed-in user shows in the home (BelneroServices); the anonymous user has none.
 * The nearest points ({@code GET v1/locations/pois?latitude=&longitude=&radius=}): the offices still in service, the mailboxes and the
 * CityPaq lockers of the data files within the radius (km), nearest first, with their distance in metres, and (animals=true) the
 * campaign animals of animales.csv within it.
 */
final class HomeServices {
	private HomeServices() {
	}

	static StubServer.Response banners(StubServer.Request req) {
		boolean onlyActive = Boolean.parseBoolean(req.query.getOrDefault("active", "false"));
		String base = StubServer.url();
		String ads = StubServer.table("anuncios").stream()
				.filter(r -> !onlyActive || "S".equals(r.get("ACTIVO")))
				.sorted(Comparator.comparingInt(r -> Integer.parseInt(r.get("ORDEN"))))
				.map(r -> "{\"adIdentifier\":" + StubServer.json(r.get("ID")) + ",\"adImageUrl\":" + StubServer.json(base + "banners/" + r.get("IMAGEN") + ".jpg")
						+ ",\"clickActionUrl\":" + StubServer.json(r.get("ENLACE")) + ",\"order\":" + r.get("ORDEN") + "}")
				.collect(Collectors.joining(","));
		String appointments = AppointmentServices.booked(SessionServices.user(req)).stream().map(HomeServices::appointment).collect(Collectors.joining(","));
		return StubServer.Response.text(200, "application/json; charset=utf-8",
				"{\"result\":{\"banners\":[" + ads + "],\"appointments\":[" + appointments + "],\"paqbooks\":[" + BelneroServices.home(req) + "]}}");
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

	static StubServer.Response pois(StubServer.Request req) {
		double lat = Double.parseDouble(req.query.get("latitude")), lon = Double.parseDouble(req.query.get("longitude"));
		double radius = Double.parseDouble(req.query.getOrDefault("radius", "15"));
		String offices = near(StubServer.table("oficinas").stream().filter(o -> !"1".equals(o.get("COD_ESTADO")) && !"4".equals(o.get("COD_ESTADO"))),
				lat, lon, radius, (o, d) -> "{\"officeId\":" + StubServer.json(o.get("CODIRED")) + place(o.get("DOMICILIO"), o.get("NOMBRE_MUNICIPIO"), o.get("NOMBRE_PROVINCIA"),
						o.get("CODIGO_POSTAL"), o.get("LAT"), o.get("LON"), d) + ",\"appointments\":" + AppointmentServices.offers(o.get("CODIRED"))
						+ ",\"timetables\":{" + days(o) + "},\"statusCode\":" + o.get("COD_ESTADO")
						+ ",\"temporaryClosedDescription\":" + ("3".equals(o.get("COD_ESTADO")) ? StubServer.json("Cerrada temporalmente") : "null") + "}");
		String mailboxes = near(StubServer.table("buzones").stream().filter(b -> "S".equals(b.get("ACTIVO"))), lat, lon, radius,
				(b, d) -> "{\"mailboxId\":" + StubServer.json(b.get("CODIGO_BUZ")) + place(b.get("DIRECCION") + " " + b.get("NUMERO"), b.get("MUNICIPIO"),
						b.get("PROVINCIA"), b.get("CODPOSTAL"), b.get("LAT"), b.get("LON"), d) + "}");
		String citypaqs = near(StubServer.table("citypaqs").stream(), lat, lon, radius,
				(c, d) -> "{\"citypaqId\":" + StubServer.json(c.get("CODIGO")) + place(c.get("DIRECCION"), c.get("MUNICIPIO"), c.get("PROVINCIA"), c.get("CP"),
						c.get("LAT"), c.get("LON"), d) + ",\"openingDescription\":" + StubServer.json(c.get("HORARIO")) + ",\"isPrivate\":" + "N".equals(c.get("PUBLICO"))
						+ ",\"channelDetail\":null,\"is24h\":" + "S".equals(c.get("H24")) + ",\"isNight\":" + "S".equals(c.get("H24")) + "}");
		// search: the campaign's animals near the point, when asked for
		String animals = !Boolean.parseBoolean(req.query.getOrDefault("animals", "false")) ? "" : near(StubServer.table("animales").stream(), lat, lon, radius,
				(a, d) -> "{\"name\":" + StubServer.json(a.get("NOMBRE")) + ",\"scientificName\":" + StubServer.json(a.get("CIENTIFICO")) + ",\"latitude\":" + a.get("LAT")
						+ ",\"longitude\":" + a.get("LON") + ",\"image\":" + StubServer.json(StubServer.url() + "banners/" + a.get("IMAGEN") + ".jpg")
						+ ",\"poi\":\"\",\"poiSelected\":\"\",\"realImage\":" + StubServer.json(StubServer.url() + "banners/" + a.get("FOTO") + ".jpg")
						+ ",\"urlWeb\":" + StubServer.json(a.get("WEB")) + ",\"information\":[" + Stream.of(a.get("INFO").split("~")).map(i -> i.split("\\|", 2))
						.map(i -> "{\"title\":" + StubServer.json(i[0]) + ",\"description\":" + StubServer.json(i[1]) + "}").collect(Collectors.joining(",")) + "]}");
		return StubServer.Response.text(200, "application/json; charset=utf-8",
				"{\"offices\":[" + offices + "],\"mailboxes\":[" + mailboxes + "],\"citypaqs\":[" + citypaqs + "],\"animals\":[" + animals + "]}");
	}

	private static String near(Stream<Map<String, String>> rows, double lat, double lon, double radius, BiFunction<Map<String, String>, Double, String> json) {
		return rows.map(r -> new AbstractMap.SimpleEntry<>(r, km(lat, lon, Double.parseDouble(r.get("LAT")), Double.parseDouble(r.get("LON")))))
				.filter(e -> e.getValue() <= radius)
				.sorted(Map.Entry.comparingByValue())
				.map(e -> json.apply(e.getKey(), e.getValue()))
				.collect(Collectors.joining(","));
	}

	private static String place(String address, String city, String province, String postalCode, String lat, String lon, double km) {
		return ",\"address\":" + StubServer.json(address) + ",\"cityName\":" + StubServer.json(city) + ",\"provinceName\":" + StubServer.json(province)
				+ ",\"postalCode\":" + StubServer.json(postalCode) + ",\"latitude\":" + lat + ",\"longitude\":" + lon + ",\"distancia\":" + Math.round(km * 1000);
	}

	private static String days(Map<String, String> office) {
		String weekday = StubServer.json(office.get("LUNESAVIERNES"));
		return "\"desMonday\":" + weekday + ",\"desTuesday\":" + weekday + ",\"desWednesday\":" + weekday + ",\"desThursday\":" + weekday + ",\"desFriday\":" + weekday
				+ ",\"desSaturday\":" + StubServer.json(office.get("SABADOS")) + ",\"desHoliday\":" + StubServer.json(office.get("FESTIVOS"));
	}

	/** Great-circle distance in km. */
	private static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static Map<String, String> office(String codired) {
		List<Map<String, String>> offices = StubServer.table("oficinas");
		return offices.stream().filter(o -> codired.equals(o.get("CODIRED"))).findFirst().orElseThrow();
	}
}
