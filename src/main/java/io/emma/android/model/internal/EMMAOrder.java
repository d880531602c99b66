package io.emma.android.model.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Order model that flattens into the map sent with an order event. Products keep the order in
 * which they were added.
 */
public class EMMAOrder {
    private String orderId;
    private String customerId;
    private ArrayList<EMMAProduct> products;
    private String coupon;
    private String totalPrice;
    private Map<String, String> extras;
    private String currency;


    /**
     * Initializes a new order with the given parameters
     *
     * @param orderId  unique identifier of the order
     * @param buyerID  Current logged in user's (who placed the order) |CustomerID|
     * @param value    (total) value of the order
     * @param currency currency code of the order, "EUR" is used when null
     * @param coupon   if any was applied to calculate total price, pass it as |coupon|
     * @param extras   pass an optional map of additional information
     */
    public EMMAOrder(String orderId, String buyerID, float value, String currency, String coupon, Map<String, String> extras) {
        this.orderId = orderId;
        this.customerId = buyerID;
        // Stored as text through Float.toString, so 12.5f becomes "12.5" and 10000000f becomes
        // "1.0E7".
        this.totalPrice = Float.toString(value);
        this.coupon = coupon;
        this.extras = extras;
        this.currency = currency;

        // If the user does not pass the currency, we set the default one
        if (currency == null){
            this.currency = "EUR";
        }

        products = new ArrayList<>();
    }

    /**
     * Add a product to an order
     *
     * @param productId   the productId
     * @param productName the name of the product (title)
     * @param price       The price of the one product
     * @param qty         the quantity of the product added to this order
     * @param extras      pass an optional map of additional information
     */
    public void addProduct(String productId, String productName, float qty, float price, Map<String, String> extras) {
        // The product constructor takes price before qty, which is the reverse of this method's
        // parameter order.
        EMMAProduct product = new EMMAProduct(productId, productName, price, qty, extras);
        products.add(product);
    }

    /**
     * Unlike the constructor, this applies no "EUR" fallback. A null is stored and later put into
     * the map as null.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Builds a fresh map on each call. orderid, price, currency and products are always present,
     * while customerid, cupon and extras are left out when null. An order with no products sends
     * an empty array.
     */
    public Map<String, Object> toMap() {
        // Set products as JSONObjects
        ArrayList<JSONObject> events = new ArrayList<JSONObject>();
        for(EMMAProduct event : products) {
            events.add(new JSONObject(event.toMap()));
        }

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("orderid", orderId);
        if (customerId != null){
            jsonMap.put("customerid", customerId);
        }
        jsonMap.put("price", totalPrice);
        jsonMap.put("emma_currency_code", currency);
        jsonMap.put("products", new JSONArray(events));
        if (coupon != null) {
            jsonMap.put("cupon", coupon);
        }
        if (extras != null) {
            jsonMap.put("extras", new JSONObject(extras));
        }

        return jsonMap;
    }
}
