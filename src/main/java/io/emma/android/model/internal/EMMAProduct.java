/*
 * Holds one product line of an order and turns it into a key/value map for JSON output. The
 * numbers are stored as strings from the start, so toMap needs no conversion.
 */
package io.emma.android.model.internal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EMMAProduct {
    private String productId;
    private String productName;
    private String qty;
    private String price;
    private Map<String, String> extras;

    public EMMAProduct(String productId, String productName, float price, float qty, Map<String, String> extras) {
        this.productId = productId;
        this.productName = productName;
        // Float.toString keeps the decimal form, so a price of 9.99f becomes "9.99" and a quantity
        // of 2f becomes "2.0".
        this.price = Float.toString(price);
        this.qty = Float.toString(qty);
        this.extras = extras;
    }

    public Map<String, Object> toMap() {
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("product_name", productName);
        jsonMap.put("product_id", productId);
        jsonMap.put("quantity", qty);
        jsonMap.put("price", price);
        if (extras != null) {
            jsonMap.put("extras", new JSONObject(extras));
        }
        return jsonMap;
    }
}
