/*
 * Glide target that, once an image has loaded, puts it into the ad ball view reached through the
 * token and switches that view to image mode. The token given to the constructor must be an
 * EMMAAdBallView.ImageLoadCallback, because onResourceReady casts it; any other Token type throws
 * ClassCastException there.
 */
package app.emma.features;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.Token;
import io.emma.android.messaging.EMMAAdBallView;

/**
 * Ad ball image target
 */
public final class AdBallImageTarget extends com.bumptech.glide.request.target.CustomTarget<Object> {
    public final Token token;
    public AdBallImageTarget(Token token) {
        super();
        this.token = token;
    }

    @Override
    public void onResourceReady(Object drawable, com.bumptech.glide.request.transition.Transition<? super Object> transition) {
        // Glide hands over the loaded resource as Object, and it is cast to a Drawable.
        Drawable drawable2 = (Drawable) drawable;
        EMMAAdBallView.ImageLoadCallback callback = (EMMAAdBallView.ImageLoadCallback) this.token;
        if (callback.ballView.ballImage != null) {
            callback.ballView.ballImage.setImageDrawable(drawable2);
            ImageView imageView = callback.ballView.ballImage;
            imageView.setVisibility(View.VISIBLE);
            callback.ballView.setVisibility(View.VISIBLE);
        }
        // The web view is hidden even when ballImage is null.
        EMMAAdBallView.applyWebViewVisibility(callback.ballView, View.GONE);
        TextView textView = callback.ballView.closeButton;
        // shadowView is hidden only when a close button exists, and in that case it is assumed to
        // be non-null.
        if (textView != null) {
            textView.setVisibility(View.GONE);
            callback.ballView.closeButton.clearAnimation();
            callback.ballView.shadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens when Glide clears the load, so the last drawable stays on the image view.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
