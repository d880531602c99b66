// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2.serialization;

/** A SOAP element holding only text. */
public class SoapPrimitive {
	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
