/*
 * Holds one campaign, chosen by the rule's type string. createFromResponse picks the campaign
 * class and leaves the field mapping to that class's fromRuleResponse.
 */
package io.emma.android.model.internal;

import io.emma.android.model.EMMAAdBallCampaign;
import io.emma.android.model.EMMABannerCampaign;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAStartViewCampaign;
import io.emma.android.model.EMMAStripCampaign;

public class EMMARule<T extends EMMACampaign> {
    private T campaign;

    /**
     * Creates a campaign object for the specified rule from the listener response
     *
     * @param response Rule from the listener response
     */
    public static EMMARule createFromResponse(EMMARuleResponse response) {
        EMMARule wrapper = null;

        // A missing type yields null rather than an exception, so callers must check the result.
        String type = response.type;

        if (type == null) {
            return null;
        }

        // Matching uses String.equals, so it is case-sensitive. For example, "Banner" falls to the
        // default branch and throws UnsupportedOperationException instead of returning null.
        switch (type) {
            case "banner":
                EMMABannerCampaign banner = EMMABannerCampaign.fromRuleResponse(response);
                // Raw types are used, so the generic parameter is not checked here, and callers of
                // getCampaign decide the concrete class themselves.
                wrapper = new EMMARule();
                wrapper.setCampaign(banner);
                break;
            case "strip":
                EMMAStripCampaign strip = EMMAStripCampaign.fromRuleResponse(response);
                wrapper = new EMMARule();
                wrapper.setCampaign(strip);
                break;
            case "startview":
                EMMAStartViewCampaign startView = EMMAStartViewCampaign.fromRuleResponse(response);
                wrapper = new EMMARule();
                wrapper.setCampaign(startView);
                break;
            case "adball":
                EMMAAdBallCampaign adBall = EMMAAdBallCampaign.fromRuleResponse(response);
                wrapper = new EMMARule();
                wrapper.setCampaign(adBall);
                break;
            default:
                throw new UnsupportedOperationException();
        }

        return wrapper;
    }

    public T getCampaign() {
        return campaign;
    }

    public void setCampaign(T campaign) {
        this.campaign = campaign;
    }
}
