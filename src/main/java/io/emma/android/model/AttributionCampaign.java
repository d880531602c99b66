/*
 * Holds one attribution campaign record and renders it as a small JSON object in two library
 * flavours. getDate picks the last update time and falls back to the creation time. Both
 * serializers emit the same three keys from the hash source, that date formatted with a fixed
 * pattern, and the attribution window.
 */
package io.emma.android.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import app.nav.ViewExtensions;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonObject;

public class AttributionCampaign implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int attributionWindow;
    private Date created;
    private String hashSource;
    private Map<String, String> params;
    private Date updated;

    public int getAttributionWindow()
    {
        return attributionWindow;
    }

    public Date getCreated()
    {
        return created;
    }

    /**
     * Prefers the update time, so a campaign that was never updated reports its creation time. It
     * is null only when both times are unset.
     */
    public Date getDate()
    {
        return getUpdated() != null ? getUpdated() : getCreated();
    }

    public String getHashSource()
    {
        return hashSource;
    }

    public Map<String, String> getParams()
    {
        return params;
    }

    public Date getUpdated()
    {
        return updated;
    }

    public void setAttributionWindow(int attributionWindow)
    {
        this.attributionWindow = attributionWindow;
    }

    public void setCreated(Date created)
    {
        this.created = created;
    }

    public void setHashSource(String hashSource)
    {
        this.hashSource = hashSource;
    }

    public void setParams(Map<String, String> params)
    {
        this.params = params;
    }

    public void setUpdated(Date updated)
    {
        this.updated = updated;
    }

    /**
     * Gson variant. A null hash source becomes an explicit JSON null here, because addProperty
     * records null values.
     */
    public JsonObject toJson()
    {
        JsonObject object = new JsonObject();
        object.addProperty("hash", getHashSource());
        object.addProperty("date", ViewExtensions.formatDate(getDate(), "yyyy-MM-dd HH:mm:ss"));
        object.addProperty("attrw", getAttributionWindow());
        return object;
    }

    /**
     * org.json variant with the same keys and date pattern. Unlike the Gson one, put removes a key
     * whose value is null, so a null hash source leaves "hash" out.
     */
    public JSONObject toJsonLegacy() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("hash", getHashSource());
        object.put("date", ViewExtensions.formatDate(getDate(), "yyyy-MM-dd HH:mm:ss"));
        object.put("attrw", getAttributionWindow());
        return object;
    }
}
