/*
 * Entry point for VIEW intents. A short-link URI is handled by enqueueing a short-URL request and
 * reopening the app's launch activity, and any other URI is passed to DeepLinkHandler. A host
 * counts as short when it contains the built-in domain or one from the configured domain set. The
 * activity finishes itself at the end of onCreate whatever the outcome.
 */
package app.sdk.deeplink;

import app.emma.features.ConfigStore;
import app.emma.features.DeepLinkHandler;
import app.sdk.log.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.emma.android.controllers.EMMAController;
import io.emma.android.model.internal.EMMAInternalShortUrlRequest;

import java.util.List;
import java.util.Set;

public class DeepLinkActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only VIEW actions that carry data are handled; any other intent just leads to finish.
        if (this.getIntent() != null && this.getIntent().getAction() != null && this.getIntent().getAction().equals("android.intent.action.VIEW")) {
            Uri data = this.getIntent().getData();
            if (data != null) {
                Context applicationContext = this.getApplicationContext();
                String[] defaultDomains = new String[]{"pwlnk.io"};
                Set<String> stringSet = ConfigStore.getInstance(applicationContext).preferences.getStringSet("configurations_short_powlink_domains", null);
                String[] customDomains;
                if (stringSet != null) {
                    customDomains = stringSet.toArray(new String[stringSet.size()]);
                } else {
                    customDomains = null;
                }
                // A null host leaves isShortPowlink false, so the URI goes to DeepLinkHandler.
                String host = data.getHost();
                boolean isShortPowlink = false;
                if (host != null) {
                    for (String domain : defaultDomains) {
                        if (host.contains(domain)) {
                            isShortPowlink = true;
                            break;
                        }
                    }
                    if (!isShortPowlink && customDomains != null) {
                        for (String domain : customDomains) {
                            if (host.contains(domain)) {
                                isShortPowlink = true;
                                break;
                            }
                        }
                    }
                }
                if (isShortPowlink) {
                    List<String> pathSegments = data.getPathSegments();
                    // The first path segment holds the id, so a URI with no path segments is
                    // logged as invalid.
                    if (pathSegments.size() != 0 && data.getHost() != null) {
                        String shortUrlHost = data.getHost();
                        String segment = pathSegments.get(0);
                        if (segment.length() == 0) {
                            Logger.warning("STU powlink without id", null);
                        } else {
                            // A leading '~' is not part of the short url id
                            String id = segment.charAt(0) == '~' ? new StringBuilder(segment).deleteCharAt(0).toString() : segment;
                            EMMAInternalShortUrlRequest request = new EMMAInternalShortUrlRequest(id, shortUrlHost);
                            // A new controller is built from the application context just to
                            // enqueue this request.
                            new EMMAController(applicationContext).a.enqueue(request);
                            try {
                                // If the launch intent is null or starting it fails, the resulting
                                // exception is caught and only logged.
                                Intent launchIntent = applicationContext.getPackageManager().getLaunchIntentForPackage(applicationContext.getPackageName());
                                launchIntent.addFlags(536870912);
                                applicationContext.startActivity(launchIntent);
                            } catch (Exception exception) {
                                Logger.info("The main activity can not be opened");
                            }
                        }
                    } else {
                        Logger.info("Short powlink url with invalid format");
                    }
                } else {
                    new DeepLinkHandler(this.getApplicationContext()).handleUri(data);
                }
            }
        }
        // Reached on every path, so the activity closes right after dispatching the link.
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
