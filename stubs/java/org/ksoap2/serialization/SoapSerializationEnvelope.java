// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Writes the request SoapObject as a SOAP 1.1 Body and reads the answer's Body back into
 * SoapObject/SoapPrimitive nodes (an empty element reads as an empty SoapObject "anyType").
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;
	public Object bodyOut;
	public Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	/** The first child of the answer's response element, or null when it has none. */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) throw (SoapFault) bodyIn;
		SoapObject body = (SoapObject) bodyIn;
		return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	public String write() {
		SoapObject request = (SoapObject) bodyOut;
		String tag = dotNet ? request.getName() : "n0:" + request.getName();
		StringBuilder sb = new StringBuilder("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
		sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
		for (PropertyInfo p : request.properties) {
			sb.append('<').append(p.name).append('>');
			if (p.value != null) sb.append(escape(p.value.toString()));
			sb.append("</").append(p.name).append('>');
		}
		return sb.append("</").append(tag).append("></soap:Body></soap:Envelope>").toString();
	}

	/** Reads a whole envelope; a Fault in the Body is kept as bodyIn and thrown by getResponse. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		bodyIn = null;
		while (parser.next() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() != XmlPullParser.START_TAG || !"Body".equals(parser.getName())) continue;
			while (parser.next() != XmlPullParser.START_TAG) {
				if (parser.getEventType() == XmlPullParser.END_TAG) return;
			}
			Object body = read(parser);
			if ("Fault".equals(parser.getName()) && body instanceof SoapObject) {
				SoapObject fault = (SoapObject) body;
				bodyIn = new SoapFault(text(fault, "faultcode"), text(fault, "faultstring"));
			} else {
				bodyIn = body;
			}
			return;
		}
	}

	private static String text(SoapObject fault, String name) {
		for (PropertyInfo p : fault.properties) {
			if (p.name.equals(name)) return String.valueOf(p.value);
		}
		return null;
	}

	/** Reads the element at the parser's START_TAG up to its END_TAG. */
	private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject node = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				String name = parser.getName();
				node.addProperty(name, read(parser));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		if (node.getPropertyCount() > 0) return node;
		return text.length() > 0 ? new SoapPrimitive(text.toString()) : new SoapObject(node.getNamespace(), "anyType");
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}
