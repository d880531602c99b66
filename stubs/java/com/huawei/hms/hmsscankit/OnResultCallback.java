// Stand-in for Huawei HMS Scan Kit 1.x (not served by the registry): only the members this app calls.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
	void onResult(HmsScan[] results);
}
