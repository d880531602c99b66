/*
 * Turns a tracker response into an EMMAInAppResponse from one of three JSON shapes: a bare number,
 * an array of coupons, or an object carrying the response's own fields.
 */
package app.net;

import com.google.gson.JsonParseException;

import io.emma.android.model.EMMACoupon;
import io.emma.android.model.internal.EMMAInAppResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class InAppResponseDeserializer implements JsonDeserializer<EMMAInAppResponse> {
  @Override
  public EMMAInAppResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
    // Removing every quote lets both 7 and "7" pass the numeric test below.
    String replace = json.toString().replace("\"", "");
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
    // A fresh Gson without this adapter; deserializing EMMAInAppResponse through the context would
    // call this method again and recurse.
    Gson gson = gsonBuilder.create();
    EMMAInAppResponse response;
    // A plain number is the count of valid redeems, an array is a coupon list
    if ((replace != null && replace.matches("[-+]?\\d*\\.?\\d+")) == false) {
      if (json instanceof JsonArray) {
        Iterator<JsonElement> it = ((JsonArray) json).iterator();

        // An empty array gives a coupon response with an empty list.
        List couponList = new ArrayList<EMMACoupon>();
        while (it.hasNext()) {
          couponList.add(gson.fromJson(it.next(), EMMACoupon.class));
        }

        response = new EMMAInAppResponse();
        response.coupons = couponList;
        response.type = "coupon";
      } else {
        response = gson.fromJson(json, EMMAInAppResponse.class);
      }

    } else {

      response = new EMMAInAppResponse();
      // For example, "12" becomes validRedeems 12, with no coupons or type set.
      response.validRedeems = Integer.valueOf(replace);
    }
    return response;
  }
}
