// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2.serialization;

/** Name, type and value of one SOAP property. */
public class PropertyInfo {
	public static final Class<?> STRING_CLASS = String.class;

	public String name;
	public Object type;
	public Object value;

	public String getName() {
		return name;
	}
}
