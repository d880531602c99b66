/*
 * Any click on the attached view collapses the captured EMMAAdBallView, which need not be the view
 * that was clicked.
 */
package app.ui;

import android.view.View;

import io.emma.android.messaging.EMMAAdBallView;

public class BallClickListener implements View.OnClickListener {
    public final EMMAAdBallView view;

    public BallClickListener(EMMAAdBallView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        EMMAAdBallView.collapseBall(view);
    }
}
