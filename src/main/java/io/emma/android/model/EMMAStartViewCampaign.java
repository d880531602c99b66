/*
 * Builds start-view campaigns from either an in-app response or a rule response, copying URL, id,
 * close flag, display count and params into a campaign created with the STARTVIEW type.
 */
package io.emma.android.model;

import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.model.internal.EMMARuleResponse;

/**
 * EMMAStartViewCampaign
 */
public class EMMAStartViewCampaign extends EMMACampaign {

    public EMMAStartViewCampaign() {
        super(EMMACampaign.Type.STARTVIEW);
    }

    public static EMMAStartViewCampaign fromResponse(EMMAInAppResponse inAppResponse) {
        EMMAStartViewCampaign startViewCampaign = new EMMAStartViewCampaign();
        startViewCampaign.setCampaignUrl(inAppResponse.url);
        // The in-app id arrives as text, so Integer.valueOf parses it; a null or non-numeric id
        // such as "abc" throws NumberFormatException and no campaign is returned.
        startViewCampaign.setCampaignID(Integer.valueOf(inAppResponse.id));
        // Only a canClose of exactly 1 makes the campaign closable; 0, 2 or -1 all give false.
        startViewCampaign.setCanClose(inAppResponse.canClose == 1 ? true : false);
        startViewCampaign.setTimes(inAppResponse.times);
        startViewCampaign.setParams(inAppResponse.params);

        return startViewCampaign;
    }

    public static EMMAStartViewCampaign fromRuleResponse(EMMARuleResponse ruleResponse) {
        EMMAStartViewCampaign startViewCampaign = new EMMAStartViewCampaign();
        startViewCampaign.setCampaignUrl(ruleResponse.url);
        startViewCampaign.setCampaignID(ruleResponse.id);
        startViewCampaign.setCanClose(ruleResponse.canClose==1 ? true : false);
        startViewCampaign.setTimes(ruleResponse.times);
        startViewCampaign.setParams(ruleResponse.params);

        return startViewCampaign;
    }
}
