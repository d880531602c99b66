// Stand-in for ksoap2-android (not served by the registry): only the members this app calls.
package org.ksoap2.serialization;

import java.util.ArrayList;

/** A SOAP element with named child properties, in document order. */
public class SoapObject {
	private final String namespace;
	private final String name;
	final ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getName() {
		return name;
	}

	/**
	 * In this stub the property's type stays null, unlike ksoap2, which sets it from the value's
	 * class.
	 */
	public SoapObject addProperty(String name, Object value) {
		PropertyInfo info = new PropertyInfo();
		info.name = name;
		info.value = value;
		properties.add(info);
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index).value;
	}

	public Object getProperty(String name) {
		for (PropertyInfo info : properties) {
			if (info.name.equals(name)) return info.value;
		}
		throw new RuntimeException("illegal property: " + name);
	}

	public void getPropertyInfo(int index, PropertyInfo info) {
		PropertyInfo p = properties.get(index);
		info.name = p.name;
		info.type = p.type;
		info.value = p.value;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name).append('{');
		for (PropertyInfo info : properties) {
			sb.append(info.name).append('=').append(info.value).append("; ");
		}
		return sb.append('}').toString();
	}
}
