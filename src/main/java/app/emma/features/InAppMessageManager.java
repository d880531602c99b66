/*
 * Shows in-app campaigns of several formats and reports their lifecycle. The constructor builds
 * one sub-controller per format, and showCampaign dispatches on the campaign's runtime type: start
 * views launch a web view activity, while banners, strips and ad balls first remove the view their
 * sub-controller already holds, then build a new one on the controller's activity p only when that
 * activity is alive. notifyShown and notifyHidden pass events to the registered listeners,
 * trackClick and trackImpression send an emma_auto_event through the controller's i, and
 * dismissCampaign clears activeRule.
 */
package app.emma.features;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import es.mellania.widget.R;

import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.controllers.EMMAController;
import io.emma.android.interfaces.EMMAInAppMessageInterface;
import io.emma.android.messaging.EMMAAdBallView;
import io.emma.android.model.EMMAAdBallCampaign;
import io.emma.android.model.EMMABannerCampaign;
import io.emma.android.model.EMMABannerParams;
import io.emma.android.model.EMMACampaign;
import io.emma.android.model.EMMAStartViewCampaign;
import io.emma.android.model.EMMAStripCampaign;
import io.emma.android.model.internal.EMMARule;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import app.callback.Hook;
import app.nav.ViewExtensions;
import app.sdk.logging.Logger2;
import app.ui.BannerClickListener;
import app.ui.BannerView;
import app.ui.ScrollTextTask;
import app.ui.StripDismissTask;
import app.ui.StripView;
import app.ui.helpers.UiHelpers;

/*
 * Controller for in app messages
 */
public class InAppMessageManager extends BaseModule implements Hook {

    /**
     * The rule whose campaign is taken as the one on screen; dismissCampaign reads it and sets it
     * back to null.
     */
    public EMMARule activeRule;
    public BannerController bannerController;
    public ComponentHolder stripController;
    public AdBallController adBallController;
    public CampaignQueue campaignQueue;
    public NativeAdManager popupController;
    public StartViewController startViewController;

    /**
     * The copy-on-write set lets the notify loops iterate over a snapshot, so listeners added or
     * removed during a notification do not break the loop.
     */
    public CopyOnWriteArraySet<EMMAInAppMessageInterface> listeners;

    /**
     * Created on first use by getCustomParams, under the instance lock.
     */
    public HashMap<String, String> customParams;

    public InAppMessageManager(EMMAController emmaController) {
        super(emmaController);
        // Every sub-controller shares this manager's controller; listeners is not created here,
        // which is why the notify methods check it for null.
        bannerController = new BannerController(emmaController);
        stripController = new ComponentHolder(emmaController);
        adBallController = new AdBallController(emmaController);
        campaignQueue = new CampaignQueue(emmaController);
        popupController = new NativeAdManager(emmaController);
        startViewController = new StartViewController(emmaController);
    }

    public void dismissCampaign() {
        EMMARule emmaRule = this.activeRule;
        // With no active rule, nothing is dismissed.
        if (emmaRule != null) {
            EMMACampaign emmaCampaign = emmaRule.getCampaign();
            if (emmaCampaign instanceof EMMAStartViewCampaign) {
                Objects.requireNonNull(this.startViewController);
            }
            if (emmaCampaign instanceof EMMAAdBallCampaign) {
                AdBallController adBalls = this.adBallController;
                EMMAAdBallView adBallView = adBalls.adBallView;
                // The reference is dropped after dismissal, so a later showCampaign finds no old
                // ad ball to dismiss again.
                if (adBallView != null) {
                    adBallView.dismiss();
                    adBalls.adBallView = null;
                }
            }
            this.activeRule = null;
        }
    }

    public synchronized Map<String, String> getCustomParams() {
        // The synchronized method makes concurrent first callers share one map; the field itself
        // is returned, so changes made by callers persist.
        if (this.customParams == null) {
            this.customParams = new HashMap();
        }
        return this.customParams;
    }

    public void notifyHidden(EMMACampaign campaign) {
        if (this.listeners != null) {
            Iterator<EMMAInAppMessageInterface> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                EMMAInAppMessageInterface emmaInAppMessageInterface = iterator.next();
                // Listeners are called in the order they were added, and null entries are skipped.
                if (emmaInAppMessageInterface == null) continue;
                emmaInAppMessageInterface.onHide(campaign);
            }
        }
    }

    public void notifyShown(EMMACampaign campaign) {
        if (this.listeners != null) {
            Iterator<EMMAInAppMessageInterface> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                EMMAInAppMessageInterface emmaInAppMessageInterface = iterator.next();
                if (emmaInAppMessageInterface == null) continue;
                emmaInAppMessageInterface.onShown(campaign);
            }
        }
    }

    public void trackClick(int communicationID, EMMACampaign emmaCampaign) {
        // Click and impression events differ only in e_inapp_type; both ids are sent as strings,
        // so communication 6 and campaign 42 become "6" and "42".
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("e_inapp_type", "e_click");
        parameters.put("e_inapp_communication_id", String.valueOf(communicationID));
        parameters.put("e_inapp_campaign_id", String.valueOf(emmaCampaign.getCampaignID()));
        this.emmaController.i.trackEvent("emma_auto_event", parameters, false);
    }

    public void trackImpression(int communicationID, EMMACampaign emmaCampaign) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("e_inapp_type", "e_impression");
        parameters.put("e_inapp_communication_id", String.valueOf(communicationID));
        parameters.put("e_inapp_campaign_id", String.valueOf(emmaCampaign.getCampaignID()));
        this.emmaController.i.trackEvent("emma_auto_event", parameters, false);
    }

    public void showCampaign(EMMACampaign emmaCampaign) {
        // Each format is tested by its own if, and each branch works only with the sub-controller
        // for that format.
        if (emmaCampaign instanceof EMMAStartViewCampaign) {
            BaseModule startViews = this.startViewController;
            EMMAStartViewCampaign startViewCampaign = (EMMAStartViewCampaign) emmaCampaign;
            Activity activity = startViews.emmaController.p;
            // Without an activity, the start view is only logged at level 4 and is not launched.
            if (activity == null) {
                Logger2.log(4, "EMMA", "No activity found for startview", null);
            } else {
                activity.startActivity(EMMAWebViewActivity.makeIntent(activity, startViewCampaign, startViewCampaign.getCanClose().booleanValue()));
            }
        }
        if (emmaCampaign instanceof EMMABannerCampaign) {
            BannerController banners = this.bannerController;
            EMMABannerCampaign bannerCampaign = (EMMABannerCampaign) emmaCampaign;
            // When checkTimes refuses, nothing happens for the banner, and a banner already on
            // screen stays in place.
            if (bannerCampaign.checkTimes(banners.emmaController.q, Boolean.TRUE)) {
                BannerView previousBanner = banners.bannerView;
                // An older banner is closed before the activity check, so it is cleared even when
                // that check then fails.
                if (previousBanner != null) {
                    previousBanner.close();
                    banners.bannerView = null;
                }
                if (!ViewExtensions.isActivityAlive(banners.emmaController.p)) {
                    Logger2.debug("The banner will not be shown in a null context or in activity finished or destroyed");
                } else {
                    EMMABannerParams bannerParams = new EMMABannerParams.Builder().build();
                    EMMAController controller = banners.emmaController;
                    BannerView banner = new BannerView(controller.p, controller, bannerCampaign, bannerParams);
                    // The new view is stored on the controller before the second activity check,
                    // so it stays referenced even if that check fails.
                    banners.bannerView = banner;
                    if (!ViewExtensions.isActivityAlive(banner.activity)) {
                        Logger2.debug("The banner will not be shown in a null context or in activity finished or destroyed");
                    } else {
                        banner.setId(R.id.emma_banner_id);
                        // 320 by 55 is only a starting point: its ratio is what survives, since
                        // the width is replaced by the screen width below.
                        banner.bannerWidth = 320.0F;
                        banner.bannerHeight = 55.0F;
                        Activity activity = banner.activity;
                        boolean isTablet = false;
                        // xlarge screen layout with one of the usual densities uses the tablet banner size
                        if ((activity.getResources().getConfiguration().screenLayout & 0xf) == 4) {
                            DisplayMetrics metrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int densityDpi = metrics.densityDpi;
                            // Only densities 160, 213, 240, 320 and 480 count; any other, such as
                            // 640, keeps the phone size even on an xlarge screen.
                            isTablet = densityDpi == 160 || densityDpi == 240 || densityDpi == 160 || densityDpi == 213
                                    || densityDpi == 320 || densityDpi == 480;
                        }
                        if (isTablet) {
                            banner.bannerWidth = 768.0F;
                            banner.bannerHeight = 90.0F;
                        }
                        // keep the aspect ratio while stretching to the screen width
                        float ratio = banner.bannerHeight / banner.bannerWidth;
                        Display display = banner.activity.getWindowManager().getDefaultDisplay();
                        Point screenSize = new Point();
                        display.getSize(screenSize);
                        banner.bannerWidth = screenSize.x;
                        // For a phone the ratio is 55/320 = 0.171875, so a 1080-pixel-wide screen
                        // gives a height of 185.625, cast to 185 in the layout params; the tablet
                        // ratio 90/768 on a 1536-pixel screen gives 180.
                        banner.bannerHeight = banner.bannerWidth * ratio;
                        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int) banner.bannerWidth, (int) banner.bannerHeight);
                        banner.imageView = new ImageView(banner.activity);
                        banner.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        banner.imageView.setMinimumWidth((int) banner.bannerWidth);
                        banner.imageView.setMinimumHeight((int) banner.bannerHeight);
                        // Transparent background, and the image view starts GONE with its click
                        // handler already attached.
                        banner.imageView.setBackgroundColor(0);
                        banner.imageView.setVisibility(View.GONE);
                        banner.imageView.setOnClickListener(new BannerClickListener(banner));
                        banner.addView(banner.imageView, imageParams);
                        Context applicationContext = banner.activity.getApplicationContext();
                        String imageURL = banner.campaign.getImageURL();
                        ImageView target = banner.imageView;
                        try {
                            // the image is loaded through Glide by reflection
                            Object request = ViewExtensions.glideLoad(applicationContext, imageURL);
                            // into(ImageView) is looked up at runtime; each failure below is only
                            // logged, and the banner is still attached, just without its image.
                            request.getClass().getMethod("into", ImageView.class).invoke(request, target);
                        } catch (ClassNotFoundException ex) {
                            Logger2.error("Glide library not found", ex);
                        } catch (NoSuchMethodException ex) {
                            Logger2.error("Glide library exits but methods do not. Check version", ex);
                        } catch (InvocationTargetException ex) {
                            Logger2.error("Invocation error", ex);
                        } catch (IllegalAccessException ex) {
                            Logger2.error("Illegal access error", ex);
                        } catch (Exception ex) {
                            Logger2.error("Cannot load image: ", ex);
                        }
                        // new Handler() binds to the calling thread's Looper and throws on a
                        // thread without one, so this path must run on a Looper thread such as the
                        // main one.
                        banner.handler = new Handler();
                        banner.handler.post(banner.showRunnable);
                        boolean hasParentView = false;
                        // A negative parent id means no parent was requested; otherwise the id
                        // must name a ViewGroup under the content view.
                        if (banner.bannerParams.getParentViewId() >= 0) {
                            View candidate = banner.activity.findViewById(android.R.id.content)
                                    .findViewById(banner.bannerParams.getParentViewId());
                            hasParentView = candidate != null && candidate instanceof ViewGroup;
                        }
                        if (hasParentView) {
                            View parentView = banner.activity.findViewById(android.R.id.content).findViewById(banner.bannerParams.getParentViewId());
                            if (parentView != null && parentView instanceof ViewGroup) {
                                // Inside a custom parent, the offsets become top and bottom
                                // padding, the image is pinned by gravity, and the banner is
                                // inserted at getIndexIntoParent.
                                banner.setPadding(0, banner.bannerParams.getOffsetTop(), 0, banner.bannerParams.getOffsetBottom());
                                if (banner.campaign.showOnTop()) {
                                    ((FrameLayout.LayoutParams) banner.imageView.getLayoutParams()).gravity = Gravity.TOP;
                                } else {
                                    ((FrameLayout.LayoutParams) banner.imageView.getLayoutParams()).gravity = Gravity.BOTTOM;
                                }
                                ((ViewGroup) parentView).addView(banner, banner.bannerParams.getIndexIntoParent());
                            } else {
                                Logger2.error("Error showing banner: parent id invalid or not is instance of ViewGroup", null);
                            }
                        } else {
                            ViewGroup content = (ViewGroup) banner.activity.findViewById(android.R.id.content);
                            // -1 on both sides is MATCH_PARENT, so the banner frame covers the
                            // whole content view, and padding plus gravity place the image inside
                            // it.
                            ViewGroup.LayoutParams fullParams = new ViewGroup.LayoutParams(-1, -1);
                            View topView = banner.findToolbar(content);
                            if (banner.campaign.showOnTop()) {
                                // A negative top offset with a toolbar found pads by the toolbar
                                // height, placing the banner below it; offset -1 and a 168-pixel
                                // toolbar give padding 168. Without a toolbar the offset is used
                                // as it is.
                                int paddingTop = banner.bannerParams.getOffsetTop() < 0 && topView != null ? topView.getHeight()
                                        : banner.bannerParams.getOffsetTop();
                                ((FrameLayout.LayoutParams) banner.imageView.getLayoutParams()).gravity = Gravity.TOP;
                                banner.setPadding(0, paddingTop, 0, 0);
                                banner.addToParent(content, fullParams);
                                banner.display();
                            } else {
                                int offsetBottom;
                                // Bottom offsets of zero or less are treated as 0, which pins the
                                // image to the bottom by gravity alone.
                                if (banner.bannerParams.getOffsetBottom() > 0) {
                                    offsetBottom = banner.bannerParams.getOffsetBottom();
                                } else {
                                    offsetBottom = 0;
                                }
                                if (offsetBottom == 0) {
                                    ((FrameLayout.LayoutParams) banner.imageView.getLayoutParams()).gravity = Gravity.BOTTOM;
                                    banner.addToParent(content, fullParams);
                                    banner.display();
                                } else {
                                    Display bottomDisplay = banner.activity.getWindowManager().getDefaultDisplay();
                                    Point bottomSize = new Point();
                                    bottomDisplay.getSize(bottomSize);
                                    // Top padding is the screen height minus banner height, status
                                    // bar height and offset: a 1920-pixel screen, banner height
                                    // 185.625, status bar 63 and offset 100 give (int)(1920 -
                                    // 348.625) = 1571.
                                    banner.setPadding(0, (int) (bottomSize.y - (banner.bannerHeight + banner.controller.d.getStatusBarHeight() + offsetBottom)), 0, 0);
                                    banner.addToParent(content, fullParams);
                                    banner.display();
                                }
                            }
                        }
                        // Logged after all three placement paths, including the one that reported
                        // an invalid parent.
                        Logger2.debug(UiHelpers.newBuilderWith("Showing banner with url:").append(banner.campaign.getCampaignUrl())
                                .append(" and id ").append(banner.campaign.getCampaignID()).toString());
                    }
                }
            }
        }
        if (emmaCampaign instanceof EMMAStripCampaign) {
            ComponentHolder strips = this.stripController;
            EMMAStripCampaign stripCampaign = (EMMAStripCampaign) emmaCampaign;
            StripView previousStrip = strips.stripView;
            // Only one strip is kept: the old one is dismissed before any check.
            if (previousStrip != null) {
                previousStrip.dismiss();
                strips.stripView = null;
            }
            if (!ViewExtensions.isActivityAlive(strips.emmaController.p)) {
                Logger2.debug("The strip will not be shown in a null context or in activity finished or destroyed");
            } else {
                EMMAController controller = strips.emmaController;
                StripView strip = new StripView(controller, controller.p, stripCampaign);
                strips.stripView = strip;
                if (!ViewExtensions.isActivityAlive(strip.activity)) {
                    Logger2.debug("The strip will not be shown in a null context or in activity finished or destroyed");
                } else {
                    View rootChild = strip.rootChild;
                    // The content's root child must exist and take margin layout params (or none
                    // yet), because its top margin is set below; otherwise only a warning is
                    // logged.
                    if (rootChild != null && (rootChild.getLayoutParams() == null
                            || strip.rootChild.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                        strip.setId(R.id.emma_strip_id);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        strip.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse, and nothing here catches it.
                        strip.setBackgroundColor(Color.parseColor(strip.campaign.getBackgroundColor()));
                        String message = strip.campaign.getMessage();
                        float textWidth = new TextView(strip.activity).getPaint().measureText(message);
                        Display display = strip.activity.getWindowManager().getDefaultDisplay();
                        Point screenSize = new Point();
                        display.getSize(screenSize);
                        TextView textView;
                        // messages wider than the screen scroll
                        if (textWidth >= screenSize.x - 52.0F) {
                            // The threshold leaves 52 pixels of margin: on a 1080-pixel screen, a
                            // message 1028 pixels wide or more scrolls, starting after a
                            // one-second delay.
                            textView = new StripView.ScrollingText(strip.activity);
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            textView.setText(strip.campaign.getMessage());
                            new Handler().postDelayed(new ScrollTextTask(strip, textView), 1000L);
                        } else {
                            textView = new TextView(strip.activity);
                            textView.setGravity(Gravity.CENTER);
                        }
                        String textColor = strip.campaign.getTextColor();
                        String text = strip.campaign.getMessage();
                        // The text row is as tall as the status bar, the same amount by which the
                        // root child is pushed down below.
                        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, strip.emmaController.d.getStatusBarHeight()));
                        textView.setTextColor(Color.parseColor(textColor));
                        textView.setSingleLine(true);
                        textView.setText(text);
                        textView.setSelected(true);
                        // 0x400: fullscreen window flag
                        if ((strip.activity.getWindow().getAttributes().flags & 0x400) == 0) {
                            // When the window was not fullscreen, fullscreen is switched on (1024
                            // is the same 0x400 flag), and strip.fullscreen records that it had
                            // been off.
                            strip.fullscreen = false;
                            strip.activity.getWindow().setFlags(1024, 1024);
                        }
                        if (strip.rootChild.getLayoutParams() == null) {
                            strip.rootChild.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
                        }
                        ((ViewGroup.MarginLayoutParams) strip.rootChild.getLayoutParams()).topMargin = strip.emmaController.d.getStatusBarHeight();
                        strip.addView(textView);
                        strip.container.addView(strip, 0);
                        // A positive shown time, in milliseconds, schedules dismissal on the main
                        // looper; zero or less leaves the strip until something else dismisses it.
                        if (strip.campaign.getShownTime() > 0L) {
                            StripDismissTask dismissTask = new StripDismissTask(strip);
                            new Handler(strip.activity.getMainLooper()).postDelayed(dismissTask, strip.campaign.getShownTime());
                        }
                        // The strip reports shown and impression itself, with 6 as the
                        // communication id, right after adding its view.
                        strip.emmaController.c.notifyShown(strip.campaign);
                        strip.emmaController.c.trackImpression(6, strip.campaign);
                        Logger2.debug("Showing strip with url:" + strip.campaign.getCampaignUrl() + " and id "
                                + strip.campaign.getCampaignID());
                    } else {
                        Logger2.warn("Strip cannot be loaded: problems with root direct child", null);
                    }
                }
            }
        }
        if (emmaCampaign instanceof EMMAAdBallCampaign) {
            AdBallController adBalls = this.adBallController;
            EMMAAdBallCampaign adBallCampaign = (EMMAAdBallCampaign) emmaCampaign;
            EMMAAdBallView previousAdBall = adBalls.adBallView;
            // As with banners and strips, the old ad ball is dismissed first, so at most one is
            // held.
            if (previousAdBall != null) {
                previousAdBall.dismiss();
                adBalls.adBallView = null;
            }
            if (!ViewExtensions.isActivityAlive(adBalls.emmaController.p)) {
                Logger2.debug("The adball will not be shown in a null context or in activity finished or destroyed");
            } else {
                EMMAController controller = adBalls.emmaController;
                // The new ad ball is stored and shown at once, with no frequency check like the
                // banner's checkTimes.
                adBalls.adBallView = new EMMAAdBallView(controller, controller.p, adBallCampaign);
                adBalls.adBallView.show();
            }
        }
    }
}
