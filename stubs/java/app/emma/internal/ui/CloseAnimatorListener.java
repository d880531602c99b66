// Stand-in for the EMMA SDK 4.x (io.emma:eMMaSDK, not served by the registry): only the members this app calls.
package app.emma.internal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import io.emma.android.messaging.EMMAAdBallView;

/** Ends the ad ball dropped on its close button: once the ball is there, it is dismissed. */
public class CloseAnimatorListener extends AnimatorListenerAdapter {
	private final EMMAAdBallView ballView;

	public CloseAnimatorListener(EMMAAdBallView ballView) {
		this.ballView = ballView;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ballView.dismiss();
	}
}
