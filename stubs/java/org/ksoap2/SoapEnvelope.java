// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2;

/** A SOAP envelope of a given version; VER11 is SOAP 1.1. */
public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
