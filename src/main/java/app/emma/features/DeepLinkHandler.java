/*
 * Opens deep links and turns their query parameters into attribution and tag tracking. handleUri
 * collects the query parameters, then either records a referral campaign (ecid, aw and rt=true)
 * through the attribution controller and its campaign store, or reports a basic click event when
 * entw is present; afterwards, whichever branch ran, it tries to launch the activity named in the
 * app's manifest metadata. openUrl instead hands the URL to any app that can view it, after
 * trackTagParams reports the pwlact/pwlval tag pairs.
 */
package app.emma.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.emma.android.controllers.EMMAController;
import io.emma.android.controllers.EMMADeepLinkActionsController$1;
import io.emma.android.exceptions.EMMADeepLinkException;
import io.emma.android.exceptions.EMMADeepLinkNotFoundException;
import io.emma.android.model.AttributionCampaign;
import io.emma.android.model.EMMAEventRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.nav.ViewExtensions;
import app.sdk.EventManager;
import app.sdk.logging.Logger2;
import app.ui.helpers.UiHelpers;

/*
 * Manager for Deeplinks
 */
public class DeepLinkHandler extends BaseModule {
    public Context context;

    public DeepLinkHandler(Context context) {
        this.context = context;
    }

    public void openUrl(String url) {
        try {
            Intent it = null;
            Uri uri = Uri.parse(url);
            it = new Intent(Intent.ACTION_VIEW, uri);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
            if (!(this.context instanceof Activity))
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Tags are reported before the launch, so they are tracked even when no app can open
            // the URL.
            this.trackTagParams(url);
            this.context.startActivity(it);
        } catch (Exception e) {
            Logger2.debug("Detected a deeplink URL but can't open it: " + url);
        }
    }

    public void openDeepLinkActivity(String url) throws EMMADeepLinkException {
        Class<?> deeplinkActivityClass;
        String activityName = null;
        Bundle bundle = ViewExtensions.getMetaData(this.context);
        // With no metadata, or no activity named in it, the method returns without launching or
        // throwing.
        if (bundle != null) {
            activityName = bundle.getString("io.emma.DEEPLINK_OPEN_ACTIVITY");
        }
        if (activityName != null) {
            try {
                deeplinkActivityClass = Class.forName(activityName);
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url), this.context, deeplinkActivityClass);
                i.addFlags(268435456);
                i.putExtra("from_emma_sdk", true);
                this.context.startActivity(i);
            } catch (ActivityNotFoundException e2) {
                String msg = "Tried to open a deeplink but not activity to handle it. <" + url + ">";
                Logger2.debug(msg);
                throw new EMMADeepLinkNotFoundException(msg);
            } catch (Exception e) {
                Logger2.error("Unknown error trying to open Deeplink", null);
                throw new EMMADeepLinkException("Unknown error trying to open Deeplink");
            }
        }
    }

    public final void trackTagParams(String url) {
        Uri uri = Uri.parse(url);
        String pwlAct = uri.getQueryParameter("pwlact");
        String pwlVal = uri.getQueryParameter("pwlval");
        if (pwlAct == null || pwlVal == null) {
            return;
        }
        // Keys and values pair by position: for pwlact=tag[color],other and pwlval=red,5, index 0
        // yields tag "color" with value "red", and index 1 is skipped because its key lacks the
        // "tag[" prefix.
        String[] keyStr = pwlAct.split(",");
        String[] valueStr = pwlVal.split(",");
        final TagParams params = new TagParams();
        int a = 0;
        while (a < keyStr.length) {
            // Keys without a value at the same index are skipped, and surplus values are ignored.
            if (valueStr.length > a) {
                final String key = keyStr[a];
                final String value = valueStr[a];
                if (key.startsWith("tag[")) {
                    int firstIdx;
                    int lastIdx;
                    String tagIndex = null;
                    // the tag name is the text between the brackets
                    firstIdx = key.indexOf("[");
                    // The pre-increment moves past '[' so both the search for ']' and the
                    // substring begin after it; "tag[]" gives an empty name, and a key with no ']'
                    // is dropped.
                    if (firstIdx != -1 && (lastIdx = key.indexOf("]", ++firstIdx)) != -1) {
                        tagIndex = key.substring(firstIdx, lastIdx);
                    }
                    if (tagIndex != null && value != null) {
                        // Each action built here shares the single TagParams created above.
                        EMMADeepLinkActionsController$1 action = new EMMADeepLinkActionsController$1(params, tagIndex, value);
                        EventManager.getInstance().trackExtraInfo(action);
                    }
                }
            }
            ++a;
        }
    }

    public void handleUri(Uri uri) {
        // A fresh controller is built from the stored context, and its attribution controller k
        // supplies the URL checks, key removal, event sending and the campaign store.
        EMMAController emmaController = new EMMAController(context);
        AttributionController deepLinkActionsController = emmaController.k;
        Objects.requireNonNull(deepLinkActionsController);

        HashMap<String, String> params = new HashMap<String, String>();
        // A URI without a query leaves the map empty, which skips both attribution branches and
        // goes straight to opening the activity.
        if (uri.getQuery() != null) {
            Set<String> keystmp = uri.getQueryParameterNames();
            for (String k : keystmp) {
                String val = uri.getQueryParameter(k);
                if (val == null) continue;
                params.put(k, val);
            }
        }
        if (params.size() > 0) {
            // Referral attribution needs ecid, aw and rt, with rt exactly "true".
            boolean isDeepLinkAttr = params.containsKey("ecid") && params.containsKey("aw") && params.containsKey("rt") && params.get("rt").equals("true");
            // A tracked link qualifies only when it is also a powlink URL; an untracked link that
            // carries the referral keys qualifies.
            if (isDeepLinkAttr && !(ViewExtensions.isTrackedLink(uri.toString()) && !deepLinkActionsController.isPowlinkUrl(uri))) {
                try {
                    AttributionCampaign aCampaign = new AttributionCampaign();
                    aCampaign.setHashSource((String) params.get("ecid"));
                    // A non-numeric aw throws here, so nothing is sent or stored, and the catch
                    // below logs it.
                    aCampaign.setAttributionWindow(Integer.parseInt((String) params.get("aw")));
                    // Runs before setParams so the campaign is given the map as it stands after
                    // the removal.
                    deepLinkActionsController.removeAttributionKeys(params);
                    aCampaign.setParams(params);
                    deepLinkActionsController.sendAttributionEvent(aCampaign);
                    // A campaign already stored under the same hash source keeps its original
                    // created date and gets an updated date; a new one gets only a created date.
                    AttributionCampaign previousAttr = (AttributionCampaign) deepLinkActionsController.getCampaignMap().get(aCampaign.getHashSource());
                    if (previousAttr != null) {
                        aCampaign.setCreated(previousAttr.getCreated());
                        aCampaign.setUpdated(ViewExtensions.currentDate());
                        deepLinkActionsController.campaignStore.saveAttributionCampaign(aCampaign);
                    } else {
                        aCampaign.setCreated(ViewExtensions.currentDate());
                        deepLinkActionsController.campaignStore.saveAttributionCampaign(aCampaign);
                    }
                } catch (NumberFormatException e) {
                    Logger2.error("Invalid attribution window", null);
                }
            } else {
                boolean isClickBasic;
                // Reads as: entw present and not (tracked and not powlink); an untracked link with
                // entw=abc reports a click for hash source abc, while a tracked non-powlink link
                // reports nothing.
                isClickBasic = ViewExtensions.isTrackedLink(uri.toString()) && !deepLinkActionsController.isPowlinkUrl(uri) || !params.containsKey("entw") ? false : true;
                if (isClickBasic) {
                    AttributionCampaign attributionCampaign = new AttributionCampaign();
                    attributionCampaign.setHashSource((String) params.get("entw"));
                    deepLinkActionsController.removeAttributionKeys(params);
                    attributionCampaign.setParams(params);
                    HashMap<String, Object> metrics = new HashMap<String, Object>();
                    metrics.put("e_attribution_type", "e_click_basic");
                    metrics.put("e_ecid", attributionCampaign.getHashSource());
                    Map<String, String> attributionCampaignParams = attributionCampaign.getParams();
                    if (attributionCampaignParams == null) {
                        attributionCampaignParams = new HashMap<String, String>();
                    }
                    // Parameters go into the event as one JSON string, "{}" when the campaign has
                    // none.
                    metrics.put("e_params", new com.google.gson.Gson().toJson(attributionCampaignParams));
                    EMMAEventRequest eventRequest = new EMMAEventRequest("emma_auto_event");
                    eventRequest.setAttributes(metrics);
                    EventManager.getInstance().trackEvent(eventRequest);
                }
            }
        }
        try {
            // Runs whichever branch ran above, and also when the URI had no parameters.
            this.openDeepLinkActivity(uri.toString());
        } catch (EMMADeepLinkException e) {
            Logger2.error(UiHelpers.newBuilderWith("Error trying open deeplink ").append(e.getMessage()).toString(), null);
        }
    }
}
