/*
 * Builds an attribution request that carries install-referrer data. Device fields are filled
 * through the base class, and its own payload is written under raw keys in the shared params map.
 */
package io.emma.android.model.internal;

import com.google.gson.JsonObject;

public class EMMAReferrerAttrRequest extends EMMATransmitObject {
    public EMMAReferrerAttrRequest(EMMADevice device, JsonObject attrData){
        setDevice(device);
        // The overrides below return constants, so these two calls copy "attribution" and "add"
        // into the base fields.
        setType(getType());
        setAction(getAction());

        prepareAttributionData(attrData);
    }

    public void prepareAttributionData(JsonObject attrData){
        getParams().put("type", "google_referrer_api");
        getParams().put("attribution_data", attrData);
    }

    @Override
    public String getAction() {
        return "add";
    }

    @Override
    public String getType() {
        return "attribution";
    }

    @Override
    public boolean removeOnError() {
        return false;
    }

    @Override
    public boolean isImmediateOperation() {
        return false;
    }
}
