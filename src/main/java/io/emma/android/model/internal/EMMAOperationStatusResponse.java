/*
 * Wraps one operation's result with its action, id and type, and classifies the nested response's
 * text status as a server error (500 and up) or a success (200 to 299).
 */
package io.emma.android.model.internal;

import io.emma.android.model.EMMAResponse;

import app.sdk.core.logging.Logger2;

/**
 *
 * EMMAOperationStatusResponse
 */

public class EMMAOperationStatusResponse {

    public String         action;
    public String         id;
    public EMMAResponse response;
    public String         type;

    /**
     * @return true if the response status is 500 or greater
     */
    public boolean isServerError() {
        if (this.response != null) {
            try {
                // A null or non-numeric status such as "ok" throws here; the catch logs it and
                // reports false, as does a missing response, while "503" gives true and "404"
                // false.
                int status = Integer.parseInt(response.status);
                if (status >= 500) {
                    return true;
                }
            } catch (Exception e) {
                Logger2.logError(new StringBuilder("Transmitted object status error: ").append(e.getMessage()).toString(), null);
                return false;
            }
        }
        return false;
    }

    /**
     * @return true if the response status is in the 2xx range
     */
    public boolean isTransmittedOk() {
        if (this.response != null) {
            try {
                int status = Integer.parseInt(response.status);
                // "204" gives true, while "302" or "404" give false.
                return (status >= 200 && status < 300);
            } catch (Exception e) {
                Logger2.logError(new StringBuilder("Transmitted object status error: ").append(e.getMessage()).toString(), null);
                return false;
            }
        }
        return false;
    }
}
