/*
 * Handles a tap on a BannerView: it records the click, then opens the campaign either in
 * EMMAWebViewActivity or through an ACTION_VIEW intent. The in-app web view path also closes the
 * banner; the browser path leaves it on screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.emma.features.BaseModule;
import app.emma.features.StartViewController;
import app.nav.ViewExtensions;

import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.model.EMMABannerCampaign;

import java.util.Objects;

public class BannerClickListener implements View.OnClickListener {
    public final BannerView owner;

    public BannerClickListener(BannerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Uses the same 5 that BannerView passes when it tracks the impression.
        owner.controller.c.trackClick(5, owner.campaign);
        // An invalid URL goes to the web view even when showOnWebview is false.
        if (owner.campaign.showOnWebview() || !ViewExtensions.isValidUrl(owner.campaign.getCampaignUrl())) {
            BaseModule m = owner.controller.c.startViewController;
            EMMABannerCampaign campaign = owner.campaign;
            Activity activity = m.controller.p;
            activity.startActivity(EMMAWebViewActivity.makeIntent(activity, campaign, true));
            owner.close();
            return;
        }
        StartViewController viewController = owner.controller.c.startViewController;
        Context context = owner.getContext();
        String campaignUrl = owner.campaign.getCampaignUrl();
        // Throws NullPointerException here if startViewController is null.
        Objects.requireNonNull(viewController);
        // Prefer opening the URL in Chrome, falling back to any browser
        Uri uri = Uri.parse("googlechrome://navigate?url=" + campaignUrl);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // If no app handles the googlechrome scheme, the same intent is reused with the plain URL,
        // so any handler for it can open it.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse(campaignUrl));
        }
        context.startActivity(intent);
    }
}
