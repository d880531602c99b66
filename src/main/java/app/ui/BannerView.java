/*
 * Shows an image banner for an EMMABannerCampaign inside the activity's view tree and runs its
 * timed show and hide. addToParent or addToGroup must run first, because they set parent, which
 * display and close rely on. showRunnable reveals the image, records the impression and schedules
 * hideRunnable. close reports the banner hidden and removes it, and detaching cancels pending
 * runnables. handler and imageView are not set by the constructor and must be assigned before the
 * runnables or close run.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import es.mellania.widget.R;

import io.emma.android.controllers.EMMAController;
import io.emma.android.model.EMMABannerCampaign;
import io.emma.android.model.EMMABannerParams;

@SuppressLint("ViewConstructor")
public class BannerView extends FrameLayout {
    public final EMMABannerCampaign campaign;
    public Handler handler;
    public final Activity activity;
    public EMMAController controller;
    public ImageView imageView;
    public EMMABannerParams bannerParams;
    /** The banner's size in pixels, set before it is laid out. */
    public float bannerWidth;
    public float bannerHeight;
    public ViewGroup parent;
    public float startX;
    public float startY;
    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            imageView.setVisibility(View.VISIBLE);
            controller.c.trackImpression(5, campaign);
            controller.c.notifyShown(campaign);
            int bannerTime = campaign.getBannerTime();
            // Seconds become milliseconds: a banner time of 4 hides the banner after 4000 ms; a
            // time of 0 or less keeps it until close() is called elsewhere.
            if (bannerTime > 0) handler.postDelayed(hideRunnable, bannerTime * 1000);
        }
    };
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    public BannerView(Activity activity, EMMAController controller, EMMABannerCampaign campaign, EMMABannerParams params) {
        super(activity);
        this.controller = controller;
        this.campaign = campaign;
        this.activity = activity;
        this.bannerParams = params;
    }

    public final void addToParent(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        // Skip the strip view when it occupies the first child slot
        if ((viewGroup.findViewById(R.id.emma_strip_id) != null) == false) {
            addToGroup((ViewGroup) viewGroup.getChildAt(0), viewGroup, layoutParams);
        } else {
            addToGroup((ViewGroup) viewGroup.getChildAt(1), viewGroup, layoutParams);
        }
    }

    public final void display() {
        int i = 0;
        while (i < parent.getChildCount()) {
            parent.getChildAt(i).bringToFront();
            i++;
        }
        // Raising this view last puts it above the children raised before it.
        bringToFront();
    }

    /**
     * Uses child as parent when it or one of its direct children is a CoordinatorLayout; otherwise root
     * becomes the parent.
     */
    public final void addToGroup(ViewGroup child, ViewGroup root, ViewGroup.LayoutParams layoutParams) {
        boolean found = child instanceof androidx.coordinatorlayout.widget.CoordinatorLayout;
        int i = 0;
        while (true) {
            if (found) {
                break;
            } else if (i >= child.getChildCount()) {
                found = false;
                break;
            } else {
                if (child.getChildAt(i) instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
                    found = true;
                    break;
                }
                i = i + 1;
            }
        }
        if (found == false) {
            parent = root;
        } else {
            parent = child;
        }
        // Index 0 is drawn first, beneath the existing children, until display() brings the banner
        // forward.
        parent.addView(this, 0, layoutParams);
    }

    public void close() {
        controller.c.notifyHidden(campaign);
        imageView.setVisibility(View.GONE);
        // The null check lets close run on a banner that was never added; removing the banner also
        // detaches it, which cancels pending runnables.
        if (parent != null) parent.removeView(this);
    }

    /**
     * Depth-first search for the first AppBarLayout or Toolbar, matched by exact class name, so
     * subclasses with other names are not matched; returns null when none is found.
     */
    public final ViewGroup findToolbar(ViewGroup viewGroup) {
        int i = 0;
        int childCount = viewGroup.getChildCount();
        ViewGroup toolbar = null;
        while (true) {
            if (i >= childCount) {
                break;
            }
            boolean isToolbar = false;
            View childAt = viewGroup.getChildAt(i);
            if (!(childAt.getClass().getName().equals("com.google.android.material.appbar.AppBarLayout"))) {
                if (childAt.getClass().getName().equals("androidx.appcompat.widget.Toolbar") || childAt.getClass().getName().equals("android.widget.Toolbar")) {
                    isToolbar = true;
                }
                if (isToolbar) {
                    toolbar = (ViewGroup) childAt;
                } else if (childAt instanceof ViewGroup) {
                    toolbar = findToolbar((ViewGroup) childAt);
                }
            } else {
                // An AppBarLayout is returned as it is, without searching inside it.
                toolbar = (ViewGroup) childAt;
            }
            if (toolbar != null) {
                break;
            }
            i = i + 1;
        }
        return toolbar;
    }

    @Override
    public void onDetachedFromWindow() {
        if (handler != null) {
            // Stops a pending show or hide from running on a view that has left the window.
            handler.removeCallbacks(hideRunnable);
            handler.removeCallbacks(showRunnable);
        }
        super.onDetachedFromWindow();
    }
}
