package es.mellania.widget.stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in server for the backends that can't be had here (the classic SOAP tracking and postcode
 * services, the ArcGIS office and mailbox finders, the banner images), used by the start command
 * and the tests. It answers from the small data files in stubs/data.
 * A plain socket server: the app sends ArcGIS geometries unencoded ({'xmin':...}) in the query
 * string, which com.sun.net.httpserver refuses with 400.
 */
public final class StubServer {

	static final class Request {
		String method, path;
		Map<String, String> query = new HashMap<>();
		Map<String, String> headers = new HashMap<>(); // names in lower case
		byte[] body = new byte[0];
	}

	static final class Response {
		final int status;
		final String type;
		final byte[] body;

		Response(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Response text(int status, String type, String body) {
			return new Response(status, type, body.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static final Pattern BANNER = Pattern.compile(".*/banners/(\\d+)\\.jpg");
	private static ServerSocket server;

	private StubServer() {
	}

	public static synchronized void start() {
		if (server != null) return;
		int port = Integer.parseInt(System.getProperty("stubs.port", "8765"));
		try {
			ServerSocket s = new ServerSocket();
			s.setReuseAddress(true);
			s.bind(new InetSocketAddress("127.0.0.1", port));
			server = s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		daemon(StubServer::acceptLoop, "stub-server");
		AppSettings.pointAt(url());
	}

	/** The server's base URL, http://127.0.0.1:<stubs.port>/. */
	static String url() {
		return "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/";
	}

	private static void daemon(Runnable r, String name) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		t.start();
	}

	private static void acceptLoop() {
		while (true) {
			try {
				Socket socket = server.accept();
				daemon(() -> serve(socket), "stub-server-conn");
			} catch (IOException e) {
				return;
			}
		}
	}

	private static void serve(Socket socket) {
		try (Socket s = socket) {
			InputStream in = s.getInputStream();
			Request req = read(in);
			if (req == null) return;
			Response resp;
			try {
				resp = route(req);
			} catch (Exception e) {
				e.printStackTrace();
				resp = Response.text(500, "text/plain; charset=utf-8", "Error interno: " + e);
			}
			OutputStream out = s.getOutputStream();
			// Every response closes its connection, so keep-alive is never offered. The reason
			// phrase is only OK below 400 and Error otherwise, not the standard phrase for each
			// status code.
			String head = "HTTP/1.1 " + resp.status + (resp.status < 400 ? " OK" : " Error") + "\r\nContent-Type: " + resp.type
					+ "\r\nContent-Length: " + resp.body.length + "\r\nConnection: close\r\n\r\n";
			out.write(head.getBytes(StandardCharsets.ISO_8859_1));
			if (!"HEAD".equals(req.method)) out.write(resp.body);
			out.flush();
		} catch (IOException e) {
			// the client went away
		}
	}

	private static Request read(InputStream in) throws IOException {
		String line = readLine(in);
		if (line == null || line.isEmpty()) return null;
		Request req = new Request();
		int a = line.indexOf(' '), b = line.lastIndexOf(' ');
		req.method = line.substring(0, a);
		String target = b > a ? line.substring(a + 1, b) : line.substring(a + 1);
		int q = target.indexOf('?');
		req.path = decode(q < 0 ? target : target.substring(0, q));
		if (q >= 0) {
			for (String pair : target.substring(q + 1).split("&")) {
				int e = pair.indexOf('=');
				if (e > 0) req.query.put(decode(pair.substring(0, e)), decode(pair.substring(e + 1)));
			}
		}
		int length = 0;
		boolean chunked = false;
		// Expect: 100-continue is not answered. A header line without a colon is stored under an
		// empty name with the whole line as its value.
		for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
			String name = h.substring(0, Math.max(h.indexOf(':'), 0)).trim().toLowerCase(Locale.ROOT);
			String value = h.substring(h.indexOf(':') + 1).trim();
			req.headers.put(name, value);
			if (name.equals("content-length")) length = Integer.parseInt(value);
			if (name.equals("transfer-encoding")) chunked = value.toLowerCase(Locale.ROOT).contains("chunked");
		}
		if (chunked) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// After the zero-size chunk, trailer lines are not read; this does no harm, since the
			// connection is closed after the response.
			for (int n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); n > 0; n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
				body.write(in.readNBytes(n));
				readLine(in);
			}
			req.body = body.toByteArray();
		} else {
			req.body = in.readNBytes(length);
		}
		return req;
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0) return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
			if (c != '\r') line.write(c);
		}
		return line.toString(StandardCharsets.ISO_8859_1);
	}

	private static String decode(String s) {
		try {
			// URLDecoder also turns '+' into a space in the path, where the URI syntax treats it
			// as a literal plus.
			return URLDecoder.decode(s, "UTF-8");
		} catch (IllegalArgumentException | IOException e) {
			return s;
		}
	}

	private static Response route(Request req) throws IOException {
		String p = req.path.toLowerCase(Locale.ROOT);
		if (p.endsWith("/wslocalizadorenvios.asmx")) return SoapServices.handle(req, SoapServices.TRACKING);
		if (p.endsWith("/seguimientoenviopublico")) return SoapServices.handle(req, SoapServices.EXPRESS);
		if (p.endsWith("/codigopostal.asmx")) return SoapServices.handle(req, SoapServices.POSTCODES);
		if (p.endsWith("/buscadoroficinas/mapserver/identify")) return ArcGisServices.identify(req, "oficinas", "Oficinas", "CODIRED");
		if (p.endsWith("/bbuzonesinternet/mapserver/identify")) return ArcGisServices.identify(req, "buzones", "Buzones", "CODIGO_BUZ");
		if (p.endsWith("/buscadoroficinas/mapserver/0/queryrelatedrecords")) return ArcGisServices.relatedServices(req);
		if (p.endsWith("/buscadoroficinas/mapserver/1/query")) return ArcGisServices.postcodeAreas(req);
		if (p.endsWith("/buscadoroficinas/mapserver/4/query")) return ArcGisServices.closures(req);
		if (p.startsWith("/firebase/") && p.endsWith(".json")) return FirebaseServices.handle(req);
		if (p.endsWith("/v1/notifications/status")) return NotificationServices.status(req);
		if (p.endsWith("/v1/notifications/subscribe") || p.endsWith("/v1/notifications/unsubscribe")) return NotificationServices.subscription(req);
		if (p.endsWith("/v1/notifications")) return NotificationServices.list(req);
		if (p.contains("/v1/notifications/")) return NotificationServices.change(req);
		if (p.endsWith("/v1/master/config") && "POST".equals(req.method)) return SessionServices.masterConfig(req);
		if (p.endsWith("/v1/master/data")) return SessionServices.masterData();
		if (p.endsWith("/v1/profile/getprivatekey")) return SessionServices.privateKey(req);
		// account
		if (p.endsWith("/v1/login/publickey") || p.endsWith("/v1/password/publickey")) return AccountServices.publicKey(req);
		if (p.endsWith("/v1/login/signin")) return AccountServices.signIn(req);
		if (p.endsWith("/v1/register/code/phone") || p.endsWith("/v1/register/code/email")) return AccountServices.sendCode(req);
		if (p.endsWith("/v1/register/verifycode")) return AccountServices.verifyCode(req);
		if (p.endsWith("/v1/password/reset")) return AccountServices.resetPassword(req);
		if (p.endsWith("/v1/profile/updateuserdata")) return AccountServices.updateUserData(req);
		if (p.endsWith("/v1/register/emailinuse")) return AccountServices.emailInUse(req);
		if (p.endsWith("/v1/register/phoneinuse")) return AccountServices.phoneInUse(req);
		if (p.endsWith("/v1/register") && "POST".equals(req.method)) return AccountServices.register(req);
		if (p.endsWith("/v1/profile/addverifiedphone")) return AccountServices.addVerifiedPhone(req);
		if (p.endsWith("/v1/termsandconditions/acceptlogin")) return AccountServices.acceptLoginTerms(req);
		if (p.contains("/v1/appointments")) return AppointmentServices.handle(req);
		if (p.endsWith("/v1/banners")) return HomeServices.banners(req);
		if (p.endsWith("/v1/locations/pois")) return HomeServices.pois(req);
		// search: suggestions, tracking, postcode areas and recent searches
		if (p.endsWith("/v1/locations/suggestions")) return SearchServices.suggestions(req);
		if (p.endsWith("/v1/locations/candidates")) return SearchServices.candidates(req);
		if (p.endsWith("/v1/shipments/tracking")) return SearchServices.tracking(req);
		if (p.endsWith("/v1/locations/boundary")) return SearchServices.boundary(req);
		if (p.endsWith("/v1/userdata/recents") || p.endsWith("/v1/userdata/recents/sync")) return SearchServices.recents(req);
		// locator: the favourites API and the office of an event
		if (p.contains("/v1/userdata/favourites")) return FavouritesServices.handle(req);
		if (p.contains("/v1/locations/offices/")) return FavouritesServices.office(req);
		if (p.endsWith("/v1/termsandconditions")) return TermsServices.pending();
		if (p.endsWith("/v1/termsandconditions/accept")) return TermsServices.accept(req);
		// simple shipment and payment gateway
		if (p.endsWith("/v1/shipments/simple/rates")) return ShipmentServices.rates(req);
		if (p.endsWith("/v1/shipments/simple/preregister")) return ShipmentServices.preRegister(req);
		if (p.endsWith("/v1/payment/xml")) return ShipmentServices.paymentForm(req);
		if (p.contains("/gateway/pay/") || p.contains("/gateway/response/")) return ShipmentServices.gateway(req);
		if (p.endsWith("/v1/shipments/burofax/paymentconfirmation")) return ShipmentServices.confirm(req);
		// history and managed shipments
		if (p.contains("/v1/belnero/")) return BelneroServices.handle(req);
		if (p.contains("/v1/shipments/historical") || p.endsWith("/v1/shipments/document")) return HistoryServices.handle(req);
		if (p.startsWith("/ws/")) return p.equals("/ws/tracker") ? TrackerServices.tracker(req) : TrackerServices.form(req, req.path.substring(4));
		// closer card and help
		if (p.contains("/v1/branolor/")) return BranoLorServices.handle(req);
		if (p.endsWith("/v1/faqs")) return FaqsServices.faqs();
		if (p.endsWith("/v1/shipments/ixlelio/registration")) return BurofaxServices.register(req);
		if (p.endsWith("/v1/shipments/officeform/registration") || p.contains("/v1/shipments/prerecord") || p.endsWith("/v1/locations/cities")) return OfficeFormServices.handle(req);
		if (p.contains("/formalities/customs/") || p.contains("/customsformalities/")) return CustomsServices.handle(req);
		Matcher m = BANNER.matcher(p);
		if (m.matches() && Integer.parseInt(m.group(1)) >= 1 && Integer.parseInt(m.group(1)) <= 8) return banner(Integer.parseInt(m.group(1)));
		return Response.text(404, "text/plain; charset=utf-8", "No encontrado: " + req.path);
	}

	/** A solid-colour JPEG, a different hue for each banner number. */
	private static Response banner(int n) throws IOException {
		BufferedImage img = new BufferedImage(320, 80, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((n - 1) / 8f, 0.6f, 0.9f);
		for (int y = 0; y < img.getHeight(); y++)
			for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", out);
		return new Response(200, "image/jpeg", out.toByteArray());
	}

	// ---- data files -------------------------------------------------------------------------

	private static final Map<String, List<Map<String, String>>> TABLES = new HashMap<>();

	/** A file of stubs/data (under -Dstubs.dir when set). */
	static Path dataFile(String name) {
		String dir = System.getProperty("stubs.dir") != null ? System.getProperty("stubs.dir") + "/data" : "stubs/data";
		return Paths.get(dir, name);
	}

	/** Rows of stubs/data/<name>.csv (';'-separated, first non-comment line is the header). */
	static synchronized List<Map<String, String>> table(String name) {
		return TABLES.computeIfAbsent(name, n -> {
			List<Map<String, String>> rows = new ArrayList<>();
			String[] header = null;
			try {
				for (String line : Files.readAllLines(dataFile(n + ".csv"), StandardCharsets.UTF_8)) {
					if (line.isBlank() || line.startsWith("#")) continue;
					String[] cells = line.split(";", -1);
					if (header == null) {
						header = cells;
						continue;
					}
					Map<String, String> row = new LinkedHashMap<>();
					for (int i = 0; i < header.length; i++) row.put(header[i], i < cells.length ? cells[i].trim() : "");
					rows.add(row);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return rows;
		});
	}

	// ---- text helpers -----------------------------------------------------------------------

	/** Upper case without accents, for lenient comparisons. */
	static String norm(String s) {
		return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT).trim();
	}

	/** XML text or attribute value; non-ASCII as character references, so any charset reads it. */
	static String xml(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '<') sb.append("&lt;");
			else if (c == '>') sb.append("&gt;");
			else if (c == '&') sb.append("&amp;");
			else if (c == '"') sb.append("&quot;");
			else if (c > 126) sb.append("&#").append((int) c).append(';');
			else sb.append(c);
		}
		return sb.toString();
	}

	private static final Pattern TOKEN_USER = Pattern.compile("\"user_id\"\\s*:\\s*\"([^\"]*)\"");

	/** The account in the token's claims (an unsigned JWT after "Bearer "), or null. */
	static String account(Request req) {
		// The token's signature and expiry are not checked; only the user_id claim of the payload
		// is read. A payload that is not valid URL-safe Base64 makes decode throw
		// IllegalArgumentException, which serve turns into a 500.
		String[] parts = req.headers.getOrDefault("authorization", "").replaceFirst("^Bearer ", "").split("\\.");
		if (parts.length < 2) return null;
		Matcher m = TOKEN_USER.matcher(new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
		return m.find() ? m.group(1) : null;
	}

	/** A JSON string literal; non-ASCII as \\u escapes. */
	static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') sb.append('\\').append(c);
			else if (c < 32 || c > 126) sb.append(String.format("\\u%04x", (int) c));
			else sb.append(c);
		}
		return sb.append('"').toString();
	}
}
