/*
 * Controller-bound module that holds a mutable list of CouponListener callbacks, which starts
 * empty.
 */
package app.emma.features;

import io.emma.android.controllers.EMMAController;

import java.util.ArrayList;
import java.util.List;

import app.callback.CouponListener;

public class CampaignQueue extends BaseModule {
    public List<CouponListener> pending = new ArrayList<>();

    public CampaignQueue(EMMAController emmaController) {
        super(emmaController);
    }
}
