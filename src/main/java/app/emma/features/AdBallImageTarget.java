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
public final class AdBallImageTarget extends y.c.a.n.f.g {
    public final Token token;
    public AdBallImageTarget(Token token) {
        super();
        this.token = token;
    }

    /**
     * The token must be an EMMAAdBallView.ImageLoadCallback, or the cast throws
     * ClassCastException.
     */
    @Override
    public void c(Object drawable, y.c.a.n.g.b transition) {
        Drawable drawable2 = (Drawable) drawable;
        EMMAAdBallView.ImageLoadCallback callback = (EMMAAdBallView.ImageLoadCallback) this.token;
        if (callback.ballView.ballImage != null) {
            callback.ballView.ballImage.setImageDrawable(drawable2);
            ImageView imageView = callback.ballView.ballImage;
            imageView.setVisibility(View.VISIBLE);
            callback.ballView.setVisibility(View.VISIBLE);
        }
        // Runs even when ballImage is null; the shadow is hidden only if a close button exists.
        EMMAAdBallView.applyWebViewVisibility(callback.ballView, View.GONE);
        TextView textView = callback.ballView.closeButton;
        if (textView != null) {
            textView.setVisibility(View.GONE);
            callback.ballView.closeButton.clearAnimation();
            callback.ballView.shadowView.setVisibility(View.GONE);
        }
    }
}
