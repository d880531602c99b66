// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package io.emma.android.model.internal;

import java.util.List;

/** The body of one tracker call: the objects waiting in the queue, sent together. */
public class EMMAOperation {
	private final List<EMMATransmitObject> operations;

	public EMMAOperation(List<EMMATransmitObject> operations) {
		this.operations = operations;
	}

	public List<EMMATransmitObject> getOperations() {
		return operations;
	}

	/** The object sent under this id, or null. */
	public EMMATransmitObject getResquestById(String id) {
		for (EMMATransmitObject object : operations) {
			if (object.getId().equals(id)) return object;
		}
		return null;
	}
}
