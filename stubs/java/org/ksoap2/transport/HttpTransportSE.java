// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts a SOAP 1.1 envelope over HTTP and parses the answer into the same envelope. */
public class HttpTransportSE {
	public boolean debug;
	public String requestDump;
	public String responseDump;

	private final String url;
	private final int timeout;
	private String xmlVersionTag = "";

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void setXmlVersionTag(String tag) {
		xmlVersionTag = tag;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
		String request = xmlVersionTag + env.write();
		byte[] body = request.getBytes(StandardCharsets.UTF_8);
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		// In this stub the action is always wrapped in quotes, unlike ksoap2, which sends it as
		// given.
		conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		conn.setFixedLengthStreamingMode(body.length);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body);
		}
		int status = conn.getResponseCode();
		InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
		if (in == null) throw new IOException("HTTP " + status);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream is = in) {
			byte[] buf = new byte[4096];
			for (int n; (n = is.read(buf)) != -1; ) bytes.write(buf, 0, n);
		}
		String response = bytes.toString("UTF-8");
		if (debug) {
			requestDump = request;
			responseDump = response;
		}
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(new StringReader(response));
		env.parse(parser);
		if (status >= 400 && !(env.bodyIn instanceof IOException)) throw new IOException("HTTP " + status);
	}
}
