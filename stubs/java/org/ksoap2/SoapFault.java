// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault answered by the service. */
public class SoapFault extends IOException {
	public String faultcode;
	public String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
