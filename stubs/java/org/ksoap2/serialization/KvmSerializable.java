// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2.serialization;

import java.util.Hashtable;

/** An object whose values are read and written as indexed SOAP properties. */
public interface KvmSerializable {
	Object getProperty(int index);

	int getPropertyCount();

	void setProperty(int index, Object value);

	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
