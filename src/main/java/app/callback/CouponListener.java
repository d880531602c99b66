/*
 * Callbacks for coupon results: the list, an error code, initialisation success and a state flag.
 */
package app.callback;

import io.emma.android.model.EMMACoupon;

import java.util.List;

public interface CouponListener {
    void onCoupons(List<EMMACoupon> list);

    void onError(int code);

    void onInit(boolean success);

    void onState(boolean state);
}
