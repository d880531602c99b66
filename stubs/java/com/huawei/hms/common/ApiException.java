// Stand-in for Huawei HMS Base 5.x's ApiException (not served by the registry): an exception with its message.
package com.huawei.hms.common;

public class ApiException extends Exception {
	public ApiException(String message) {
		super(message);
	}
}
