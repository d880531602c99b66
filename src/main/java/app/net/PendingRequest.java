/*
 * Holds a request's details, its parameter map and an attempt count in mutable public fields;
 * toString labels the request by the details' idws and tag.
 */
package app.net;

import app.ui.helpers.UiHelpers;

import io.emma.android.net.EMMARequestDetails;

import java.util.Map;

public class PendingRequest {
    public int attempts;
    public EMMARequestDetails details;
    public Map<String, Object> params;

    public PendingRequest(EMMARequestDetails details, Map<String, Object> params, int attempts) {
        this.details = details;
        this.params = params;
        this.attempts = attempts;
    }

    @Override
    public String toString() {
        return UiHelpers.appendIntString(UiHelpers.newBuilderWith("Request (ID=").append(details.idws).append(") (TAG="), details.tag, ")");
    }
}
