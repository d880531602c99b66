/*
 * Reports in-app communication impressions and clicks as automatic events, and passes close, hide
 * and shown notifications to every in-app message listener that the EventManager singleton holds.
 * Subclasses that show a communication call onImpression, onClick and the invoke methods. Each of
 * these goes through the shared EventManager instance, so the activity keeps no state of its own.
 */
package io.emma.android.activities;

import app.sdk.EventManager;

import android.app.Activity;
import android.os.Bundle;

import io.emma.android.interfaces.CommunicationCallback;
import io.emma.android.interfaces.EMMAInAppMessageInterface;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAEventRequest;

import java.util.HashMap;

/**
 * This Activity sends the internal impression and click events of an in-app communication
 * and notifies the registered in-app message listeners.
 */
public class CommunicationActivity extends Activity implements CommunicationCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the attributes sent with every automatic in-app event: the type string, the
     * communication id turned into text (2 becomes "2") and the campaign id. They are wrapped in
     * an event named emma_auto_event and handed to the EventManager for tracking.
     */
    private void sendInAppAutoEvent(String type, int communicationId, String campaignID) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("e_inapp_type", type);
        attributes.put("e_inapp_communication_id", String.valueOf(communicationId));
        attributes.put("e_inapp_campaign_id", campaignID);

        EMMAEventRequest eventRequest = new EMMAEventRequest("emma_auto_event");
        eventRequest.setAttributes(attributes);
        EventManager.getInstance().trackEvent(eventRequest);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onImpression(int communicationId, String campaignID) {
        sendInAppAutoEvent("e_impression", communicationId, campaignID);
    }

    @Override
    public void onClick(int communicationId, String campaignID) {
        sendInAppAutoEvent("e_click", communicationId, campaignID);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void invokeCloseListener(EMMACampaign campaign) {
        // Null entries in the listener collection are skipped instead of breaking the loop. The
        // hide and shown methods below follow the same pattern with onHide and onShown.
        for (EMMAInAppMessageInterface listener: EventManager.getInstance().getInAppMessages()) {
            if (listener != null) {
                listener.onClose(campaign);
            }
        }
    }

    @Override
    public void invokeHideListeners(EMMACampaign campaign) {
        for (EMMAInAppMessageInterface listener: EventManager.getInstance().getInAppMessages()) {
            if (listener != null) {
                listener.onHide(campaign);
            }
        }
    }

    @Override
    public void invokeShownListeners(EMMACampaign campaign) {
        for (EMMAInAppMessageInterface listener: EventManager.getInstance().getInAppMessages()) {
            if (listener != null) {
                listener.onShown(campaign);
            }
        }
    }
}
