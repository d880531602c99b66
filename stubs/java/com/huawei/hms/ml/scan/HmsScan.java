// Stand-in for Huawei HMS Scan Kit 1.x (not served by the registry): only the members this app calls.
package com.huawei.hms.ml.scan;

public class HmsScan {
	private final String originalValue;

	public HmsScan(String originalValue) {
		this.originalValue = originalValue;
	}

	public String getOriginalValue() {
		return originalValue;
	}
}
