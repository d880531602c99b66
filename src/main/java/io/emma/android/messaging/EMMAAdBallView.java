/*
 * Shows a draggable round ad image over the current activity's content. Tapping it expands it into
 * a dimmed web panel with the campaign page, and dropping it on a close target at the bottom
 * removes it. show builds the child views: close button, shadow strip, ball image, and a container
 * holding a tap area, arrow, separator and EMMAWebView. It then loads the image into Glide by
 * reflection, attaches itself to the content view and reports the impression. After that,
 * DragTouchListener moves the ball and on release expands it, collapses it, snaps it to a side or
 * sends it into the close button. The static helpers and the listener share the size, screen and
 * flag fields that show sets, and dismiss detaches everything and calls onClose on each listener.
 */
package io.emma.android.messaging;

import app.callback.Token;
import app.emma.features.AdBallImageTarget;
import app.emma.features.DeepLinkHandler;
import app.emma.features.InAppMessageManager;
import app.emma.internal.logging.Logger;
import app.ui.BallClickListener;
import app.emma.internal.ui.CloseAnimatorListener;
import app.nav.ViewExtensions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.emma.android.controllers.EMMAController;
import io.emma.android.interfaces.EMMAInAppMessageInterface;
import io.emma.android.model.EMMAAdBallCampaign;
import io.emma.android.net.EMMAWebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The type EMMA ad ball view.
 */
@SuppressLint("ViewConstructor")
public class EMMAAdBallView extends FrameLayout {

    /**
     * Read for the in-app message manager (tracking and listeners) and for the value of
     * d.getStatusBarHeight() used in layout offsets.
     */
    public final EMMAController controller;
    public EMMAWebView webView;
    public ImageView ballImage;
    public TextView closeButton;
    public View shadowView;
    public LinearLayout container;
    /**
     * Ball diameter in pixels, boxed and null until show computes it; the close button, shadow
     * height, arrow height and snap positions all derive from it.
     */
    public Integer ballSize;
    public Integer margin;
    /**
     * True while the ball sits expanded over the open web panel; the next touch-down hides the
     * panel and the next release collapses the ball instead of expanding it again.
     */
    public boolean animatingBack = false;
    /**
     * Ball position saved by expandBall, so collapseBall can animate back to where the ball was
     * tapped.
     */
    public float originalX;
    public float originalY;
    public final Activity activity;
    /**
     * Set once a move passes the 10 pixel threshold in DragTouchListener; a release with this
     * false counts as a tap.
     */
    public boolean dragged = false;
    /**
     * True while the dragged ball's center is inside the bottom shadow strip, which enlarges the
     * close button and makes a release drop the ball into it.
     */
    public boolean atBottom = false;
    /**
     * Shared layout params of the close button, resized in place during drags and reapplied with
     * updateViewLayout.
     */
    public FrameLayout.LayoutParams closeParams;
    public EMMAAdBallCampaign campaign;
    //Screen size
    public int screenWidth;
    /**
     * Pixel size of the default display, captured in show and used to center the ball, snap it to
     * an edge and detect the bottom zone.
     */
    public int screenHeight;

    /**
     * Instantiates a new EMMA ad ball view.
     *
     * @param controller the controller
     * @param activity   the activity
     * @param campaign   the campaign
     */
    public EMMAAdBallView(EMMAController controller, Activity activity, EMMAAdBallCampaign campaign) {
        // No child views exist yet: show creates them all, so the fields above stay null until it
        // runs.
        super(activity);

        this.controller = controller;
        this.campaign = campaign;
        this.activity = activity;
    }

    /**
     * Static bridge to the private setWebViewVisibility, so the touch listener can hide the panel
     * the same way the other static helpers do.
     */
    public static void applyWebViewVisibility(EMMAAdBallView self, int visible) {
        self.setWebViewVisibility(visible);
    }

    /**
     * Show.
     */
    public void show() {
        //return if the activity can't show the ad ball
        if(!ViewExtensions.isValidContext(activity)) {
            Logger.info("The adball will not be shown in a null context or in activity finished or destroyed");
            return;
        }

        // Keeps the whole frame hidden while it is being built and attached.
        setVisibility(GONE);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        this.screenWidth = outMetrics.widthPixels;
        this.screenHeight = outMetrics.heightPixels;


        /**
         * Creates the close button
         */
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts 66 and 15 density-independent units to pixels; at densityDpi 480 the factor is
        // 3, giving a 198 pixel ball and a 45 pixel margin.
        ballSize = (int)((metrics.densityDpi / 160f) * 66);
        margin = (int)((metrics.densityDpi / 160f) * 15);

        closeButton = new TextView(activity);
        closeButton.setText("x");
        closeButton.setTypeface(Typeface.SANS_SERIF);
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
        closeButton.setTextColor(Color.BLACK);
        closeButton.setGravity(Gravity.CENTER);
        // The tag records the close button state for setBallExpanded: 1 means normal size, 0 means
        // enlarged.
        closeButton.setTag(1);

        int closeColor = Color.argb(221, 238, 238, 238);
        GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {closeColor, closeColor, Color.argb(238, 255, 255, 255)});
        // A radius of half the button's side makes the square button draw as a circle, e.g. 99 for
        // a 198 pixel button.
        gd2.setCornerRadius(ballSize / 2);
        setDrawableAsBackground(gd2);

        /**
         * Creates a shadow view for the ball
         */
        shadowView = new View(activity);
        GradientDrawable shadowGradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {Color.argb(102, 0, 0, 0), Color.argb(51, 0, 0, 0), Color.argb(0, 0, 0, 0)});
        shadowGradient.setCornerRadius(0f);
        shadowView.setBackground(shadowGradient);

        closeParams = new LayoutParams(ballSize, ballSize, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // With a 45 pixel margin the close button sits 90 pixels above the bottom edge, inside the
        // shadow strip.
        closeParams.bottomMargin = margin * 2;

        // Full width and ballSize plus four margins tall (198 + 180 = 378 pixels in the example);
        // its height also marks the bottom zone tested during drags.
        LayoutParams shadowParams = new LayoutParams(-1, ballSize + margin * 4,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        addView(shadowView,shadowParams);
        addView(closeButton, closeParams);

        /**
         * Creates the ball
         */
        ballImage = new ImageView(activity);
        ballImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ballImage.setOnTouchListener(new DragTouchListener());

        // Horizontal location 1 places the ball on the right and any other value on the left;
        // vertical location 0 means top, 2 means bottom and any other value centers it vertically.
        LayoutParams params = new LayoutParams(ballSize,ballSize,
                ((campaign.getHorizontalLocation() != 0 && campaign.getHorizontalLocation() == 1) ? Gravity.RIGHT : Gravity.LEFT)
                        | (campaign.getVerticalLocation() != 0 ? campaign.getVerticalLocation() == 2 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL : Gravity.TOP));
        // Pushes a top-placed ball down by the value of getStatusBarHeight(), matching the
        // vertical offset used when the ball is expanded.
        params.topMargin = controller.d.getStatusBarHeight();

        addView(ballImage, params);

        /**
         * Creates the web view opened when the ball is touched
         */
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);


        View containerOutside = new View(activity);
        containerOutside.setOnClickListener(new BallClickListener(this));
        // Transparent strip above the arrow that takes clicks outside the web page. Its height
        // equals the ball, that same offset and two thirds of the margin (45 / 3 * 2 = 30 with
        // integer division), matching where expandBall parks the ball.
        container.addView(containerOutside, -1, ballSize + controller.d.getStatusBarHeight()
                + margin / 3 * 2);

        //adds the arrow
        ArrowView arrow = new ArrowView(activity);
        // Arrow height is a fifth of the ball, 39 pixels for a 198 pixel ball.
        container.addView(arrow, -1, ballSize / 5);

        View containerSeparator = new View(activity);
        containerSeparator.setBackgroundColor(Color.argb(255, 221, 221, 221));
        container.addView(containerSeparator, -1, 3);

        webView = new EMMAWebView(activity);
        // The client must be set before loading. EMMAWebView.loadUrl calls onDeepLinkOpened on it
        // for a URL it cannot load, and this client then dismisses the ad ball.
        webView.setEMMAWebViewClient(new EMMAAdBallWebViewClient(activity));
        container.addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The panel, ball, close button and shadow all start hidden; the listener later shows the
        // close button and shadow on touch-down.
        setWebViewVisibility(View.GONE);
        ballImage.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        shadowView.setVisibility(View.GONE);

        /**
         * Load the Image with Glide
         */

        String imageURL = campaign.getImageURL();

        // Passed to AdBallImageTarget so the loaded image can reach this view.
        Token token = new ImageLoadCallback(this);
        try {

            Object requestManager = ViewExtensions.createGlideRequest(activity, imageURL);
            Object requestBuilder;

            // Uses circleCrop on the request when present; otherwise builds
            // RequestOptions.circleCropTransform() and passes it through apply. Both paths end
            // with a circular image request.
            if (ViewExtensions.hasMethod(requestManager, "circleCrop")) {
                Method circleCropMethod = requestManager.getClass().getMethod("circleCrop");
                requestBuilder = circleCropMethod.invoke(requestManager);
            } else {
                Class<?> transformClass = Class.forName("com.bumptech.glide.request.RequestOptions");

                Method requestOptionsMethod = transformClass.getMethod("circleCropTransform");
                Object requestOptions = requestOptionsMethod.invoke(null);

                Method asBitmapMethod = requestManager.getClass().getMethod("apply", transformClass);
                requestBuilder = asBitmapMethod.invoke(requestManager, requestOptions);
            }

            Method intoMethod;

                // Both branches call into(Target) with an AdBallImageTarget. Any reflection or
                // load failure below is only logged, and show still attaches the view and tracks
                // the impression.
                Class<?> adBallImageTarget = Class.forName("com.bumptech.glide.request.target.Target");
                intoMethod = requestBuilder.getClass().getMethod("into", adBallImageTarget);
                intoMethod.invoke(requestBuilder, new AdBallImageTarget(token));
            }
        catch (ClassNotFoundException e) {
            Logger.error("Glide library not found", e);
        } catch (NoSuchMethodException e) {
            Logger.error("Glide library exits but methods do not. Check version", e);
        } catch (InvocationTargetException e) {
            Logger.error("Invocation error", e);
        } catch (IllegalAccessException e) {
            Logger.error("Illegal access error", e);
        } catch (Exception e) {
            Logger.error("Cannot load image: ", e);
        }

        ViewGroup parent = activity.findViewById(android.R.id.content);
        // Inserted at index 0 of the content view and sized to match it.
        parent.addView(this, 0, new ViewGroup.LayoutParams(-1, -1));
        // In a LinearLayout, child order sets position rather than drawing order, so moving the
        // view to the front there would change the layout.
        if(!(parent instanceof LinearLayout)) {
            //keep the ad ball above the rest of the content
            bringToFront();
        }

        //Track the impression
        controller.inAppMessageManager.notifyShown(campaign);
        // Reported as soon as the view is attached, whether or not the image load above succeeded.
        controller.inAppMessageManager.trackImpression(4, campaign);

        Logger.info("Showing adball with url:" + campaign.getCampaignUrl() + " and id "
                + campaign.getCampaignID());
    }

    /**
     * Called on a tap. For a URL that isValidUrl accepts, it saves the ball position and animates
     * the ball to the horizontal center at the status bar height plus a third of the margin. It
     * then loads the page and shows the panel (0 is View.VISIBLE). Example: screen 1080, ball 198
     * gives x = 441. Other URLs go to DeepLinkHandler and the ball is dismissed.
     */
    public static void expandBall(EMMAAdBallView self, View ball) {
        if (ViewExtensions.isValidUrl(self.campaign.getCampaignUrl())) {
            self.animatingBack = true;
            self.originalX = ball.getX();
            self.originalY = ball.getY();
            int centeredX = (self.screenWidth - self.ballSize) / 2;
            ball.animate().translationXBy(centeredX - ball.getX());
            ball.animate().translationYBy(self.controller.d.getStatusBarHeight() + self.margin / 3 - ball.getY());
            self.webView.loadUrl(self.campaign.getCampaignUrl(), true);
            self.setWebViewVisibility(0);
        } else {
            new DeepLinkHandler(self.getContext()).openUrl(self.campaign.getCampaignUrl());
            self.dismiss();
        }
    }

    /**
     * Restyles the close button as the ball enters or leaves the bottom zone. The tag check runs
     * the 200 ms scale animation only when the state actually changes, because ACTION_MOVE calls
     * this on every event in the zone. cornerRadius should be half the current button size so it
     * stays round.
     */
    public static void setBallExpanded(EMMAAdBallView self, boolean toExapanded, int cornerRadius) {

        int closeTag = (int) self.closeButton.getTag();
        if (toExapanded) {

            if (closeTag == 1) {
                ScaleAnimation anim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setFillAfter(true);
                anim.setDuration(200);
                self.closeButton.startAnimation(anim);
            }

            self.closeButton.setTag(0);
            self.closeButton.setTextColor(Color.WHITE);

            int closeColor = Color.argb(255, 0, 0, 0);
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{closeColor, Color.argb(170, 0, 0, 0), Color.argb(102, 0, 0, 0)});
            gd.setCornerRadius(cornerRadius);
            self.setDrawableAsBackground(gd);


        } else {
            if (closeTag == 0) {
                ScaleAnimation anim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setFillAfter(true);
                anim.setDuration(200);
                self.closeButton.startAnimation(anim);
            }

            self.closeButton.setTag(1);
            self.closeButton.setTextColor(Color.BLACK);

            int closeColor = Color.argb(255, 255, 255, 255);
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{Color.argb(187, 255, 255, 255), Color.argb(221, 255, 255, 255),
                            closeColor});
            gd.setCornerRadius(cornerRadius);
            self.setDrawableAsBackground(gd);

        }
    }

    /**
     * Undoes expandBall: clears the expanded flag, animates the ball back to the saved position
     * and hides the panel without removing it.
     */
    public static void collapseBall(EMMAAdBallView self) {
        self.animatingBack = false;
        self.ballImage.animate().translationXBy(self.originalX - self.ballImage.getX());
        self.ballImage.animate().translationYBy(self.originalY - self.ballImage.getY());
        self.setWebViewVisibility(View.INVISIBLE);
    }



    private void setDrawableAsBackground(Drawable drawable) {
      closeButton.setBackground(drawable);
    }

    /**
     * Applies the visibility to the container and to each of its children. When shown, the ball is
     * raised above the container so it draws over the dimmed backdrop.
     */
    private void setWebViewVisibility(int visible) {

        if(this.container != null){
            this.container.setVisibility(visible);
            for (int i = 0; i < container.getChildCount(); i++) {
                this.container.getChildAt(i).setVisibility(visible);
            }

            if (visible == View.VISIBLE) {
                this.ballImage.bringToFront();
                this.container.setBackgroundColor(Color.argb(170, 0, 0, 0));
            } else {
                this.container.setBackgroundColor(Color.TRANSPARENT);
            }

        } else {
            // Without a container (before show or after dismiss) only the ball, if it exists, is
            // hidden.
            if (this.ballImage != null)
                this.ballImage.setVisibility(GONE);
        }
    }

    /**
     * Removes the ad ball and notifies the close listeners.
     */

    public void dismiss(){

        setVisibility(GONE);

        // The view was attached to the content view in show, so it is removed from there first; a
        // null parent is skipped.
        ViewGroup parent = (ViewGroup) this.activity.findViewById(android.R.id.content);
        if(parent != null) {
            parent.removeView(this);
        }

        if(ballImage != null){
            removeView(ballImage);
        }

        if(closeButton != null){
            removeView(closeButton);
        }

        if(shadowView != null) {
            removeView(shadowView);
        }

        if(container != null) {
            removeView(container);
        }

        // Nulling the fields makes later setWebViewVisibility calls take the null-container branch
        // instead of touching removed views.
        ballImage  = null;
        closeButton = null;
        shadowView = null;
        container =null;

        removeAllViews();

        //notify the callback for ad ball closed
        InAppMessageManager manager = controller.inAppMessageManager;
        // Listeners are notified only after the view is gone. The copy-on-write set lets a
        // listener register or unregister during the loop without breaking iteration.
        CopyOnWriteArraySet<EMMAInAppMessageInterface> listeners = manager.listeners;
        if (listeners != null) {
            for (EMMAInAppMessageInterface listener : listeners) {
                if (listener != null) {
                    listener.onClose(campaign);
                }
            }
        }
    }

    public class EMMAAdBallWebViewClient extends EMMAWebViewClient{

        /**
         * Instantiates a new EMMA ad ball web view client.
         *
         * @param context the context
         */
        public EMMAAdBallWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onDeepLinkOpened(){
            // Called when EMMAWebView.loadUrl could not load the URL in place and handed it to
            // DeepLinkHandler, so the ad ball is closed.
            dismiss();
        }
    }

    public class DragTouchListener implements OnTouchListener {

        /**
         * View position in parent coordinates and raw screen touch position, both captured on
         * ACTION_DOWN; moves are applied as deltas from them.
         */
        public int viewStartX;
        public int viewStartY;
        public float touchStartX;
        public float touchStartY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // Positions are tracked in parent coordinates, and moves are applied relative
                    // to this start.
                    this.viewStartX = (int) view.getX();
                    this.viewStartY = (int) view.getY();

                    this.touchStartX = event.getRawX();
                    this.touchStartY = event.getRawY();

                    EMMAAdBallView.this.closeButton.setVisibility(View.VISIBLE);
                    EMMAAdBallView.this.shadowView.setVisibility(View.VISIBLE);

                    if (EMMAAdBallView.this.animatingBack) {
                        // 4 is View.INVISIBLE: touching an expanded ball hides its panel, and the
                        // release then collapses the ball.
                        applyWebViewVisibility(EMMAAdBallView.this, 4);
                    }

                    EMMAAdBallView.this.dragged = false;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // While over the close target the button stays visible so the ball can be
                    // animated into it.
                    if (!EMMAAdBallView.this.atBottom) {
                        EMMAAdBallView.this.closeButton.setVisibility(View.INVISIBLE);
                        EMMAAdBallView.this.closeButton.clearAnimation();
                        EMMAAdBallView.this.shadowView.setVisibility(View.INVISIBLE);
                    }

                    // Priority order: collapse if expanded, else a tap expands, else a drop in the
                    // bottom zone closes, else the ball snaps to a side.
                    if (EMMAAdBallView.this.animatingBack) {
                        collapseBall(EMMAAdBallView.this);
                    } else if (!EMMAAdBallView.this.dragged) {
                        controller.inAppMessageManager.trackClick(
                                4, EMMAAdBallView.this.campaign);
                        expandBall(EMMAAdBallView.this, view);
                    } else if (EMMAAdBallView.this.atBottom) {
                        // Half the absolute size gap centers the ball in the enlarged button, e.g.
                        // a 257 pixel button and 198 pixel ball give 59, so the ball lands 29
                        // pixels in on each axis.
                        int difference = EMMAAdBallView.this.closeButton.getWidth()
                                - EMMAAdBallView.this.ballSize;
                        if (difference < 0) {
                            difference *= -1;
                        }

                        ViewPropertyAnimator animator = view.animate();
                        float x = EMMAAdBallView.this.closeButton.getX();
                        float diff = difference / 2;
                        animator.translationXBy(x + diff - view.getX()).setListener(
                                new CloseAnimatorListener(EMMAAdBallView.this));
                        view.animate().translationYBy(EMMAAdBallView.this.closeButton.getY()
                                + diff - view.getY());
                    } else {
                        float x = view.getX();
                        // Snaps to the nearer side. With screen 1080 and ball 198 the midpoint is
                        // 441: x = 300 moves by -300 to 0, and x = 600 moves by 282 to 882.
                        if (x <= (EMMAAdBallView.this.screenWidth
                                - EMMAAdBallView.this.ballSize) / 2) {
                            x = -view.getX();
                        } else {
                            x = EMMAAdBallView.this.screenWidth - EMMAAdBallView.this.ballSize
                                    - view.getX();
                        }

                        view.animate().translationXBy(x);
                    }

                    EMMAAdBallView.this.dragged = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The view follows the finger by the raw screen delta added to its starting
                    // position.
                    float xDiff = event.getRawX() - this.touchStartX;
                    float yDiff = event.getRawY() - this.touchStartY;

                    float x = this.viewStartX + xDiff;
                    float y = this.viewStartY + yDiff;
                    view.setX((int) x);
                    view.setY((int) y);

                    // Movement counts as a drag once the summed distance exceeds 10 pixels; for
                    // example 6 right plus 5 down gives 11.
                    if (Math.abs(xDiff) + Math.abs(yDiff) > 10F) {
                        EMMAAdBallView.this.dragged = true;
                        // The bottom zone starts where the ball's center passes above the shadow
                        // strip's height from the screen bottom.
                        if (view.getY() + ballSize / 2 > EMMAAdBallView.this.screenHeight - EMMAAdBallView.this.shadowView.getHeight()) {
                            EMMAAdBallView.this.atBottom = true;
                            // Enlarges the close target to 1.3 times the ball, e.g. 198 becomes
                            // 257 with a radius of 128.
                            int size = (int)((float)EMMAAdBallView.this.ballSize * 1.3F);
                            EMMAAdBallView.this.closeParams.width = size;
                            EMMAAdBallView.this.closeParams.height = size;
                            setBallExpanded(EMMAAdBallView.this, true, size / 2);
                            EMMAAdBallView.this.updateViewLayout(EMMAAdBallView.this.closeButton, EMMAAdBallView.this.closeParams);
                        } else if (EMMAAdBallView.this.atBottom) {
                            EMMAAdBallView.this.atBottom = false;
                            EMMAAdBallView.this.closeParams.width = EMMAAdBallView.this.ballSize;
                            EMMAAdBallView.this.closeParams.height = EMMAAdBallView.this.ballSize;
                            setBallExpanded(EMMAAdBallView.this, false, EMMAAdBallView.this.ballSize / 2);
                            EMMAAdBallView.this.updateViewLayout(EMMAAdBallView.this.closeButton, EMMAAdBallView.this.closeParams);
                        }

                        // A drag cancels the expanded state, so the release is handled as a drop
                        // rather than a collapse.
                        EMMAAdBallView.this.animatingBack = false;
                    }

                    return true;
                }
                default:
                    // Other actions, including cancel, are not consumed.
                    return false;
            }
            return true;
        }
    }

    public class ArrowView extends View {

        public Paint paint = new Paint();
        public Path path = new Path();

        public ArrowView(Context context) {
            super(context);
            paint.setColor(Color.argb(255,221,221,221));
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
        }

        @Override
        public void onDraw(Canvas canvas) {

            super.onDraw(canvas);
            // Draws a filled triangle with its apex at the top center and a base twice the view
            // height wide. For example, a height of 39 spans from 39 left to 39 right of center at
            // the bottom.
            int x = canvas.getWidth();
            int y = canvas.getHeight();
            int halfX = x / 2;

            path.moveTo(halfX, 0);
            path.lineTo(halfX + y, y);
            path.lineTo(halfX - y, y);
            path.close();
            canvas.drawPath(path,paint);
        }
    }

    /**
     * The ball's image load: AdBallImageTarget shows the loaded image in this ball.
     */
    public static class ImageLoadCallback implements Token {
        /**
         * Back-reference to the ball the loaded image belongs to.
         */
        public final EMMAAdBallView ballView;

        public ImageLoadCallback(EMMAAdBallView ballView) {
            this.ballView = ballView;
        }
    }
}
