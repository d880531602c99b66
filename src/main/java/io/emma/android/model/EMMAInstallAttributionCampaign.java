/*
 * Immutable record of the campaign an install is attributed to: its ID, name, source and click
 * parameters. All four are given to the constructor and exposed only through getters.
 */
package io.emma.android.model;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class EMMAInstallAttributionCampaign {

    private int id;

    private String name;

    private EMMAInstallAttributionSource source;

    /**
     * Gson binds this to the JSON key click_params; the other fields use their own names as keys.
     */
    @SerializedName("click_params")
    private Map<String, String> clickParams;

    public EMMAInstallAttributionCampaign(int id, String name, EMMAInstallAttributionSource source, Map<String, String> clickParams) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.clickParams = clickParams;
    }

    public Map<String, String> getClickParams() {
        return clickParams;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EMMAInstallAttributionSource getSource() {
        return source;
    }
}
