/*
 * Carries the data for one event request: a required token fixed at construction, plus optional
 * attributes, custom ID and listener. Each optional value stays null until its setter is called.
 */
package io.emma.android.model;

import app.callback.UrlListener;

import java.util.Map;

public class EMMAEventRequest
{
    private Map<String, Object> attributes;
    private String customId;
    private UrlListener requestListener;
    private String token;

    /**
     * The token has no setter, so it is the only value a request cannot change after creation.
     */
    public EMMAEventRequest(String token)
    {
        this.token = token;
    }

    public Map<String, Object> getAttributes()
    {
        return attributes;
    }

    public String getCustomId()
    {
        return customId;
    }

    public UrlListener getRequestListener()
    {
        return requestListener;
    }

    public String getToken()
    {
        return token;
    }

    public void setAttributes(Map<String, Object> attributes)
    {
        this.attributes = attributes;
    }

    public void setCustomId(String customId)
    {
        this.customId = customId;
    }

    public void setRequestListener(UrlListener requestListener)
    {
        this.requestListener = requestListener;
    }
}
