/*
 * Callback that is handed a single EMMAPushCampaign through onPushCampaign.
 */
package app.callback;

import io.emma.android.model.EMMAPushCampaign;

public interface PushListener {
    void onPushCampaign(EMMAPushCampaign campaign);
}
