/*
 * Hosts an in-app campaign's web page. onCreate reads the campaign, a close flag and an optional
 * client from the intent, prepares the WebView data directory, wires up the close button and
 * deep-link handling, and loads the campaign URL. The close button, the back key and a deep link
 * all end the activity; the button and the back key also notify the inherited close listeners
 * first. Start-view campaigns also report an impression, notify shown listeners and report taps as
 * clicks, all through the inherited CommunicationActivity methods.
 */
package io.emma.android.activities;

import emma.sdk.core.log.Logger;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import es.mellania.widget.R;

import io.emma.android.messaging.EMMAWebView;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAStartViewCampaign;
import io.emma.android.net.EMMAWebViewClient;

import java.util.List;

/**
 * This Activity shows the web content of an in-app campaign.
 */
public class EMMAWebViewActivity extends CommunicationActivity {

    /**
     * Communication id sent with this activity's impression and click events.
     */
    private static final int communicationId = 2;
    private EMMACampaign campaign;
    private EMMAWebViewClient client;
    private boolean canClose;

    /**
     * From API 28 on, WebView will not share its data directory between processes. When the
     * current process, found by matching its pid, is not the one named after the package, a suffix
     * made from the process name is set. This has to happen before any WebView exists in the
     * process, which is why it runs before setContentView.
     */
    private void addWebViewDataDirectory() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = null;
                List<ActivityManager.RunningAppProcessInfo> processInfos = ((ActivityManager) this
                        .getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                        break;
                    }
                }

                String basePackageName = this.getApplicationContext().getPackageName();

                if (!basePackageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            // Failures are only logged, and the page still loads.
            Logger.error("Error adding multiprocess webview data directory", null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addWebViewDataDirectory();
        setContentView(R.layout.emma_activity_webview);
        final EMMAWebView webView = findViewById(R.id.emma_main_webview);
        this.campaign = (EMMACampaign) getIntent().getExtras().get("campaign");
        this.canClose = getIntent().getBooleanExtra("can_close", true);
        // makeIntent does not put this extra, so the client stays null unless the caller added it.
        this.client = (EMMAWebViewClient) getIntent().getSerializableExtra("webViewClient");

        String urlToLoad;
        if (campaign instanceof EMMAStartViewCampaign) {
            treatStartView(webView, campaign);
            urlToLoad = campaign.getCampaignUrl();
            Logger.debug(new StringBuilder().append("Showing startView with url:").append(campaign.getCampaignUrl()).append(" and id ").append(campaign.getCampaignID()).toString());
        } else {
            urlToLoad = campaign.getCampaignUrl();
            Logger.debug("Showing webView with url:" + urlToLoad);
        }

        webView.setEMMAWebViewClient(new WebViewClient(this));
        ImageButton closeButton = findViewById(R.id.close_button);
        // Three density-independent pixels converted to pixels; for example, a density of 2.0
        // gives an elevation of 6.
        float elevation = getResources().getDisplayMetrics().density * 3;
        closeButton.setElevation(elevation);
        // INVISIBLE hides the button but keeps its space in the layout.
        closeButton.setVisibility(this.canClose ? View.VISIBLE : View.INVISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeCloseListener(EMMAWebViewActivity.this.campaign);
                closeWebView(closeButton);
            }
        });

        webView.loadUrl(urlToLoad, true);
    }

    /**
     * Runs before the URL is loaded, so the impression event and the shown listeners fire when the
     * activity is created, not when the page finishes loading.
     */
    private void treatStartView(EMMAWebView webView, EMMACampaign campaign) {
        webView.setInteractionClick(new EMMAWebView.InteractionListener() {
            @Override
            public void onClick() {
                // a tap on the start view's content is its click
                EMMAWebViewActivity.this.onClick(communicationId, String.valueOf(campaign.getCampaignID()));
            }
        });

        EMMAWebViewActivity.this.onImpression(communicationId, String.valueOf(campaign.getCampaignID()));
        invokeShownListeners(campaign);
    }

    public void closeWebView(View v) {
        // The fade transition is set before finish so that it applies to this activity's exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        this.finish();
    }

    public static Intent makeIntent(Context context, final EMMACampaign campaign, boolean canClose) {
        Intent i = new Intent(context, EMMAWebViewActivity.class);
        i.putExtra("campaign", campaign);
        i.putExtra("can_close", canClose);
        return i;
    }

    @Override
    public void onBackPressed() {
        // When closing is not allowed, the back key is ignored and no close listener runs.
        if (!canClose) {
            return;
        }

        invokeCloseListener(campaign);
        super.onBackPressed();
    }

    /**
     * On a deep link this closes the activity, then forwards the event to the client passed in the
     * intent when there is one.
     */
    public class WebViewClient extends EMMAWebViewClient {

        public WebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onDeepLinkOpened() {
            closeWebView(null);
            if (client != null) {
                client.onDeepLinkOpened();
            }
        }
    }
}
