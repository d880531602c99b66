package app.json;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The active attribution campaigns an event carries (AttributionCampaign.toJson), sent as a JSON
 * array.
 */
public class AttributionList {
    public final List<JsonObject> elements = new ArrayList<>();

    public void add(JsonObject campaign) {
        elements.add(campaign);
    }
}
