package app.net;

import com.google.gson.JsonParseException;

import io.emma.android.model.EMMACoupon;
import io.emma.android.model.internal.EMMAInAppResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import y.g.d.j;
import y.g.d.k;
import y.g.d.m_2;
import y.g.d.n;
import y.g.d.o;
import y.g.d.p;

public class InAppResponseDeserializer implements o {
  @Override
  public Object a(p json, Type type, n context) throws JsonParseException {
    // Quotes are stripped first, so a quoted number such as "3" also counts as a redeem count.
    String replace = json.toString().replace("\"", "");
    // A fresh Gson without this deserializer, so the fallback parse below cannot recurse back into
    // this method.
    k gsonBuilder = new k();
    gsonBuilder.h = "yyyy-MM-dd hh:mm:ss";
    j gson = gsonBuilder.a();
    EMMAInAppResponse response;
    // A plain number is the count of valid redeems, an array is a coupon list
    if ((replace != null && replace.matches("[-+]?\\d*\\.?\\d+")) == false) {
      // An array becomes a coupon response with type "coupon"; any other non-numeric JSON uses
      // default Gson mapping.
      if (json instanceof m_2) {
        Iterator<p> it = ((m_2) json).iterator();

        List couponList = new ArrayList<EMMACoupon>();
        while (it.hasNext()) {
          couponList.add(gson.b(it.next(), EMMACoupon.class));
        }

        response = new EMMAInAppResponse();
        response.coupons = couponList;
        response.type = "coupon";
      } else {
        response = gson.b(json, EMMAInAppResponse.class);
      }

    } else {

      response = new EMMAInAppResponse();
      response.validRedeems = Integer.valueOf(replace);
    }
    return response;
  }
}
